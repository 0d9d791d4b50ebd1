/*
 * Reads localized strings for this package from one resource bundle loaded when the class is first
 * used, returning a visible placeholder for a missing key and, in the one-parameter form, filling
 * the string in as a MessageFormat pattern.
 */
package de.melsatix.system;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Shell for ResourceBundle
 */

class Helper
{
    private static final boolean DEBUG = false;

    /**
     * resources are the ResourceBundles we need.
     */
    static final ResourceBundle resources = ResourceBundle
            .getBundle("de.melsatix.system.resources.system");

    private Helper()
    {
    }

    /* ------------------------------ getResourceString ------------------------------ */
    static String GRS(final String key)
    {
        String value = null;
        try
        {
            value = resources.getString(key);
        }
        catch (MissingResourceException e)
        {
            System.err.println(e.getLocalizedMessage() + ": '" + key + "'");
            // The key is printed and a placeholder returned, so a missing entry shows in the text
            // instead of throwing.
            value = "MISSING RESOURCE: " + key;
        }
        return value;
    }

    /* ------------------------------ getResourceString ------------------------------ */
    static String GRS(final String key, final String parameter)
    {
        String value = GRS(key);
        try
        {
            // {0} is filled in, e.g. "Cannot open {0}" with "a.txt" gives "Cannot open a.txt"; a
            // malformed pattern throws, is printed, and the unformatted string is returned.
            value = MessageFormat.format(value, parameter);
        }
        catch (Exception e)
        {
            System.err.println(e);
        }
        return value;
    }

}
