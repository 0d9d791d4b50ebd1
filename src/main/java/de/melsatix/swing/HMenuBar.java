package de.melsatix.swing;

import javax.swing.JMenuBar;
import javax.swing.JMenu;

/**
 * JMenuBar whose setHelpMenu falls back to adding the menu as a normal
 * menu when the help menu cannot be set.
 */
public class HMenuBar extends JMenuBar {

	private final static boolean DEBUG = false;

	/**
	 * Sets the help menu; if that fails with an Error, the menu is added
	 * as a normal menu.
	 */
	public void setHelpMenu(JMenu menu) {
		try {
			// Any Error from the superclass makes the menu a plain menu added at the end of the
			// bar.
			super.setHelpMenu(menu);
		}
		catch (Error e) {
			/*
			 * add it to the menubar as a normal menu
			 */
			add(menu);
		}
	}

}
