package de.melsatix.jreqtools;

/**
 * A LongRequester contains one textfield. If the dialog is cancelled, the internal value is not
 * altered.
 *  
 */
public class LongRequester extends StringRequester {
	private static final boolean	DEBUG	= false;
	
	/**
	 * @param message the message to display
	 * @param defaultValue the default value
	 */
	public LongRequester(final String message, final long defaultValue) {
		this("JReqTools: LongRequester", message, defaultValue);
	}
	
	/**
	 * @param title the title of the dialog
	 * @param message the message to display
	 * @param defaultValue the default value
	 */
	public LongRequester(final String title, final String message, final long defaultValue) {
		// The default value is shown as its decimal text, so -5 appears as "-5".
		super(title, message, defaultValue + "");
		
		// The checker is what makes getLong's parse safe; without it, non-numeric input would
		// reach Long.parseLong.
		setStringChecker(StringCheckers.getLongChecker());
	}
	
	/**
	 * Retrieves the textfield as a long.
	 * 
	 * @return the long
	 */
	public long getLong() {
		// Throws NumberFormatException if the text is not a valid long.
		return Long.parseLong(getString());
	}
}
