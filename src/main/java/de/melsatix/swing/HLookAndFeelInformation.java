package de.melsatix.swing;

/**
 * Every special look and feel must implement this interface to display, who has made
 * this look and feel and where you can download it. That information then can
 * be displayed in the about box.
 */
public interface HLookAndFeelInformation {

	/**
	 * Returns the author of this look and feel.
	 */
	public String getAuthor();

	/**
	 * Returns the copyright text for this look and feel.
	 */
	public String getCopyright();

	/**
	 * Returns an URL, where you can download this look and feel.
	 */
	public String getDownloadUrl();

}
