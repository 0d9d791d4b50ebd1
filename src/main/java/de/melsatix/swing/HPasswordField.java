package de.melsatix.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * Simple JPasswordField with an integrated popup menu including the most
 * important functions ('Paste', 'Delete', 'Select all').
 */
public class HPasswordField extends JPasswordField {

	private final static boolean DEBUG = false;

	private JPopupMenu popupmenu = null;

	private MouseListener mouselistener  = null;

	/**
	 * Creates a new empty HPasswordField.
	 */
	public HPasswordField() {
		super();
		init();
	}

	/**
	 * Creates a new HPasswordField with the given contents.
	 */
	public HPasswordField(String s) {
		super(s);
		init();
	}

	/**
	 * Creates a new HPasswordField with the given contents and number of columns.
	 */
	public HPasswordField(String s, int length) {
		super(s, length);
		init();
	}

	/**
	 * Returns the action with the given name, null if there is none.
	 */
	public Action getAction(String name) {
		final Action[] actions = getActions();

		for (int i=0; i<actions.length; i++) {
			// This throws NullPointerException if an action has no name.
			if (actions[i].getValue(Action.NAME).equals(name)) {
				return actions[i];
			}
		}

		return null;
	}

	/**
	 * Sometimes you need to set a special property to the popupmenu, e.g.
	 * the icons or the popup title.
	 *
	 * @return never null
	 */
	public JPopupMenu getJPopupMenu() {
		return popupmenu;
	}

	/**
	 * Returns the key stroke for the specified action.
	 *
	 * @return null if key stroke is not found at all.
	 */
	public KeyStroke getKeyStrokeForAction(String actionName) {
		// The look and feel's shared key map is used, not this field's own InputMap, so
		// per-instance rebindings are ignored.
		final InputMap inputMap = (InputMap) UIManager.get("PasswordField.focusInputMap");

		if (inputMap == null) {
			return null;
		}

		KeyStroke ks1 = null;
		KeyStroke ks2 = null;

		final KeyStroke[] keyStrokes = inputMap.allKeys();

		for (int ii = 0; ii < keyStrokes.length; ii++) {
			final String action = (String) inputMap.get(keyStrokes[ii]);

			// Only the first two matching strokes are kept, in the order allKeys returns them,
			// which is not a fixed order.
			if ((ks1 == null) && (action != null) && (action.equals(actionName))) {
				ks1 = keyStrokes[ii];
			} else
			if ((ks2 == null) && (action != null) && (action.equals(actionName))) {
				ks2 = keyStrokes[ii];
			}
		}

		/*
		 * Some actions have several key strokes; if the first one has no
		 * modifiers, the second one is preferred.
		 */
		if ((ks1 != null) && (ks2 != null) && (ks1.getModifiers() == 0)) {
			return ks2;
		} else {
			return ks1;
		}
	}

	private void init() {
		popupmenu = new JPopupMenu(Helper.GRS("HTextField.PopupMenu.Title"));
		// The listener is kept in a field, so the popup stays tied to this field for its lifetime.
		mouselistener = SwingUtils.createMouseListenerForPopupMenu(this, popupmenu);

		addMouseListener(mouselistener);

		final JMenuItem menuItemPaste = popupmenu.add(new JMenuItem(
			Helper.GRS("HTextField.PopupMenu.Paste"),
			HIconFactory.getMenuIcon("editpaste")));
		// If getAction returns null, then no listener takes effect and the menu item does nothing.
		menuItemPaste.addActionListener(getAction("paste-from-clipboard"));
		menuItemPaste.setAccelerator(
			getKeyStrokeForAction("paste-from-clipboard"));

		final JMenuItem menuItemDelete = popupmenu.add(new JMenuItem
			(Helper.GRS("HTextField.PopupMenu.Delete"),
			HIconFactory.getMenuIcon("editshred")));
		menuItemDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Delete clears the whole field, not only the selection.
				setText("");
			}
		});

		popupmenu.addSeparator();

		final JMenuItem menuItemSelectAll = popupmenu.add(new JMenuItem(
			Helper.GRS("HTextField.PopupMenu.SelectAll"),
			HIconFactory.getMenuIcon("frame_edit")));
		menuItemSelectAll.addActionListener(getAction("select-all"));
		menuItemSelectAll.setAccelerator(getKeyStrokeForAction("select-all"));
	}

}
