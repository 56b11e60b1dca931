import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import org.junit.jupiter.api.Test;

public class LongSpawnTest {
	@Test
	void argumentsReachTheProgramWhole() throws Exception {
		Vector V = new Vector();
		V.addElement(new OiilActionInputElement("commandList", new String[] {"sh", "-c", "exit 3"}));
		assertEquals(3, new LongSpawn().performQuery(V));
	}

}
