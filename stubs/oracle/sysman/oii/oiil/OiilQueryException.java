package oracle.sysman.oii.oiil;

/**
 * Stand-in for the installer's OiilQueryException: a query's error,
 * its message carrying the error's name and description.
 */
public class OiilQueryException extends Exception {
	public OiilQueryException(String name, String desc) {
		super(name + ": " + desc);
	}
}
