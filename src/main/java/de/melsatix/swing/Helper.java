/*
 * Looks up localized strings for this package in one resource bundle loaded when the class is
 * initialized, and can fill a {0} placeholder through MessageFormat.
 */
package de.melsatix.swing;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

//----------------------------------------------------------------------------------------
class Helper
{
	private static final boolean DEBUG = false;
	//----------------------------------------------------------------------------------
	static final ResourceBundle resources =
		ResourceBundle.getBundle("de.melsatix.swing.resources.swing");
	//----------------------------------------------------------------------------------
	static String GRS(String key)
	{
		try
		{
			return (resources.getString(key));
		}
		catch(MissingResourceException exc)
		{
			System.err.println(exc.getLocalizedMessage() + ": '" + key + "'");
			// A missing key yields visible placeholder text instead of an exception, so the UI can
			// still be built.
			return ("MISSING RESOURCE: " + key);
		}
	}
	//-------------------------------------------------------------------------------------
	static String GRS(String sKey, String sInsertValue)
	{
		String s = GRS(sKey);
		try
		{
			// For example, "Open {0}" with "a.txt" gives "Open a.txt"; if formatting throws, the
			// unformatted text is returned.
			s = MessageFormat.format(s, sInsertValue);
		}
		catch(Exception e)
		{
			System.err.println(e);
		}
		return (s);
	}
}
/*** end of file ***/
