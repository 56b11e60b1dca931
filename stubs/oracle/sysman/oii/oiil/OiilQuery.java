package oracle.sysman.oii.oiil;

import java.util.Vector;

/**
 * Stand-in for the installer's OiilQuery: a query that the installer
 * creates and runs with a Vector of input elements.
 */
public interface OiilQuery {
	public Object performQuery(Vector VinputParams) throws OiilQueryException;
}
