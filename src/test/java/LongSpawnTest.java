/*
 * Checks LongSpawn, which takes a String[] under the "commandList" input element and returns the
 * program's exit code, both from performQuery and from what main prints.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import org.junit.jupiter.api.Test;

public class LongSpawnTest {
	@Test
	void argumentsReachTheProgramWhole() throws Exception {
		Vector V = new Vector();
		// "exit 3" is one element, so sh returns 3; split into two arguments, sh would run a bare
		// exit and return 0.
		V.addElement(new OiilActionInputElement("commandList", new String[] {"sh", "-c", "exit 3"}));
		assertEquals(3, new LongSpawn().performQuery(V));
		V.setElementAt(new OiilActionInputElement("commandList", new String[] {"sh", "-c", "head -c 1000000 /dev/zero >&2; exit 5"}), 0);
		// After a megabyte on stderr, the call must still return 5 within 20 seconds.
		assertEquals(5, assertTimeoutPreemptively(Duration.ofSeconds(20), () -> new LongSpawn().performQuery(V)));
	}

	@Test
	void mainRunsItsArguments() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// System.out is captured for main's output and restored in finally, so later tests print
		// normally.
		System.setOut(new PrintStream(out));
		try {
			LongSpawn.main(new String[] {"sh", "-c", "exit 4"});
		} finally {
			System.setOut(stdout);
		}
		assertTrue(out.toString().contains("Return Values: 4"));
	}
}
