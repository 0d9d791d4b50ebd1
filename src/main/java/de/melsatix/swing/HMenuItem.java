package de.melsatix.swing;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * Simple JMenuItem.
 */
public class HMenuItem extends JMenuItem {

	private final static boolean DEBUG = false;

	/**
	 * Creates a JMenuItem.
	 */
	public HMenuItem() {
		super();
	}

	/**
	 * Example:
	 * <pre>
	 * 	actionAbout = new AbstractAction(&quot;About&quot;,
	 * 		HIconFactory.getMenuIcon(&quot;info&quot;)) {
	 * 	public void actionPerformed(ActionEvent e) {
	 * 		// do nothing
	 * 	}
	 * };
	 * 
	 * JMenuItem menuItemAbout = new HMenuItem(actionAbout);
	 * menuItemAbout.setIcon(null);
	 * menuItemAbout.setEnabled(false);
	 * </pre>
	 */
	public HMenuItem(Action a) {
		super(a);
	}

	/**
	 * Creates a JMenuItem.
	 */
	public HMenuItem(Icon icon) {
		super(icon);
	}

	/**
	 * Creates a JMenuItem.
	 */
	public HMenuItem(String label) {
		super(label);
	}

	/**
	 * Creates a JMenuItem.
	 */
	public HMenuItem(String label, Icon icon) {
		super(label, icon);
	}

	/**
	 * Creates a JMenuItem.
	 */
	public HMenuItem(String label, int mnemonic) {
		super(label, mnemonic);
	}

	/**
	 * Creates a JMenuItem for the action, showing the given text and icon
	 * instead of the action's ones.
	 */
	public HMenuItem(String name, Icon icon, Action a) {
		super(a);
		// This must come after super(a), which has already copied the action's name and icon.
		setText(name);
		setIcon(icon);
	}

}
