/*
 * Checks Spawn, which runs one command string given under the "command" input element.
 * performQuery returns the exit code, and failures are thrown as OiilQueryException with the error
 * name and its OiQueryFileRes text in the message.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQueryException;
import org.junit.jupiter.api.Test;

public class SpawnTest {
	static Object spawn(String command) throws OiilQueryException {
		Vector V = new Vector();
		V.addElement(new OiilActionInputElement("command", command));
		return new Spawn().performQuery(V);
	}

	@Test
	void returnsTheCommandsExitCode() throws Exception {
		assertEquals(1, spawn("false"));
		// dd writes 1 MiB to stderr and exits 0, and the test fails if the call takes over 20
		// seconds.
		assertEquals(0, assertTimeoutPreemptively(Duration.ofSeconds(20), () -> spawn("dd if=/dev/zero of=/dev/stderr bs=1M count=1")));
	}

	@Test
	void errorsCarryTheirNameAndBundleText() {
		// An empty Vector has no "command" element, so Spawn reports InvalidInputException.
		OiilQueryException e = assertThrows(OiilQueryException.class, () -> new Spawn().performQuery(new Vector()));
		assertTrue(e.getMessage().contains("InvalidInputException"));
		assertTrue(e.getMessage().contains(OiQueryFileRes.getString("InvalidInputException_desc")));
		// A program that cannot be started comes back as RuntimeException.
		e = assertThrows(OiilQueryException.class, () -> spawn("no-such-program"));
		assertTrue(e.getMessage().contains("RuntimeException"));
		assertTrue(e.getMessage().contains(OiQueryFileRes.getString("RuntimeException_desc")));
	}
}
