package de.melsatix.jreqtools;

/**
 * A requester to get a new double value.
 */
public class DoubleRequester extends StringRequester {

	private static final boolean DEBUG = false;

	/**
	 * Constructs a DoubleRequester with "JReqTools: DoubleRequester" title.
	 * 
	 * @param message the message
	 * @param value the value
	 */
	public DoubleRequester(String message, double value) {
		this("JReqTools: DoubleRequester", message, value);
	}

	/**
	 * Constructs a DoubleRequester.
	 * 
	 * @param title the title
	 * @param message the message
	 * @param value the value
	 */
	public DoubleRequester(String title, String message, double value) {
		// The initial text is Java's default double formatting, for example 1.0E-5 for 0.00001.
		super(title, message, ""+value);
		
		this.setStringChecker(StringCheckers.getDoubleChecker());
	}

	/**
	 * Gets the double value.
	 * 
	 * @return the double value
	 */
	public double getDouble() {
		// Parses the current text; it throws NumberFormatException if the text is not a number the
		// double checker lets through.
		return Double.valueOf(this.getString()).doubleValue();
	}
}
