/*
 * Fetches strings from the demo resource bundle, returning a marked placeholder for missing keys.
 */
package de.melsatix.demo;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

class Helper {
    final static ResourceBundle resources=ResourceBundle.getBundle("de.melsatix.demo.resources.demo");

    private Helper() {
    }

    static String GRS(String key) {
        String result = null;

        try {
            result = resources.getString(key);
        } catch (MissingResourceException e) {
            System.err.println(e.getLocalizedMessage() + ": '" + key + "'");
            // For key "x" this yields "MISSING RESOURCE: x".
            result = "MISSING RESOURCE: " + key;
        }

        return result;
    }

    static String GRS(String key, String value) {
        String result = GRS(key);

        try {
            // Fills {0} with value; on a format error the unformatted string is returned.
            result = MessageFormat.format(result, value);
        } catch(Exception e) {
            System.err.println(e);
        }

        return result;
    }
}
