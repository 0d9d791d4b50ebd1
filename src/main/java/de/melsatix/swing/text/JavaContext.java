package de.melsatix.swing.text;

import java.util.HashMap;
import java.util.Map;

import javax.swing.text.Style;
import javax.swing.text.StyleContext;

/**
 * The styles of the JavaEditorKit: one style for each kind of token except PLAIN. The views read
 * the foreground of these styles when they paint, so changing a style recolours its tokens.
 */
public class JavaContext extends StyleContext {

	private final Map<Integer, Style> styles = new HashMap<>();

	public JavaContext() {
		super();
		for (Token token : Token.values()) {
			if (token != Token.PLAIN) {
				// PLAIN gets no style, so getStyleForScanValue returns null for it and the view
				// paints plain text in the host's foreground.
				styles.put(token.getScanValue(), addStyle(token.name(), getStyle(DEFAULT_STYLE)));
			}
		}
	}

	/**
	 * Returns the style of the token kind with the given scan value, or null if it has none.
	 */
	public Style getStyleForScanValue(int scanValue) {
		return styles.get(scanValue);
	}
}
