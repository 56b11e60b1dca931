import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

/**
 * SpawnExample.java - Run Spawn as the installer does: the arguments,
 * joined with spaces, are the "command" input element.
 */
public class SpawnExample {
	public static void main(String[] args) {
		Vector V = new Vector();
		// Joining with single spaces loses argument boundaries, so an argument holding spaces
		// becomes several words.
		V.addElement(new OiilActionInputElement("command", String.join(" ", args)));
		try {
			System.out.println("Return Values: " + new Spawn().performQuery(V));
		} catch (Exception e) { System.out.println(e.getMessage());}
	}
}
