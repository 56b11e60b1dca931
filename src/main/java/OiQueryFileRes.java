import java.util.ResourceBundle;

/**
 * This class returns the resource bundle for error messages
 *
 */
public class OiQueryFileRes
{
/**
 * This method accepts the error key as an argument and returns the
 * desired error message from the resource bundle
 *
 * @param key   Key lookup in resource bundle of exceptions
 *
 * @return      The translated error message corresponding to the error key
 */

	static ResourceBundle rb = ResourceBundle.getBundle("resources/libExceptions");

	/**
	 * The bundle loads once, at class initialization. An absent key throws
	 * MissingResourceException.
	 */
	public static String getString(String key)
	{
	    return rb.getString(key);
	}

}
