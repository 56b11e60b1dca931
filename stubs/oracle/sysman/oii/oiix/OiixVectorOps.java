package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

/**
 * Stand-in for the installer's OiixVectorOps.
 */
public class OiixVectorOps {
	/**
	 * Returns the index of the first input element with that name, -1 if none
	 */
	public static int vectIndexOf(Vector V, String name) {
		for (int i = 0; i < V.size(); i++) {
			Object o = V.elementAt(i);
			if (o instanceof OiilActionInputElement && name.equals(((OiilActionInputElement) o).getName())) {
				return i;
			}
		}
		return -1;
	}
}
