package de.melsatix.swing.renderer;

import java.awt.Component;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a Locale in a list or combo box by its display name.
 */
public class HLocaleListCellRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// Any value that is not a Locale, null included, goes to the default renderer unchanged.
		if (value instanceof Locale) {
			value = ((Locale)value).getDisplayName();
		}
		return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	}
}
