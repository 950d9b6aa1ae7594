/*
 * Looks up messages in the oracle.dbtools.CpatResources bundle by key and fills their {0}-style
 * placeholders through MessageFormat.
 */
package oracle.dbtools;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The migrate advisor's messages, from CpatResources.properties.
 */
public class CpatResources {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("oracle.dbtools.CpatResources");

	public static String getString(String key) {
		// A key that is not in the bundle throws MissingResourceException rather than returning
		// null.
		return BUNDLE.getString(key);
	}

	public static String format(String key, Object... args) {
		return MessageFormat.format(getString(key), args);
	}
}
