/*
 * Sets up a Java editor pane: it installs a JavaDocument and a JavaEditorKit, then colors the
 * kit's styles by scan value, so comments, string literals and every style found for scan values
 * 70 through 130 get their own foreground colors.
 */
package de.melsatix.swing;

import de.melsatix.swing.text.JavaContext;
import de.melsatix.swing.text.JavaDocument;
import de.melsatix.swing.text.JavaEditorKit;
import de.melsatix.swing.text.Token;

import java.awt.Color;

import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

/**
 * A JEditorPane for Java files.
 *
 */
public class HJavaEditorPane extends HEditorPane {

	private final static boolean DEBUG = false;

	public HJavaEditorPane() {
		super();

		final JavaEditorKit    kit           = new JavaEditorKit();
		final JavaDocument     doc           = new JavaDocument();

		setDocument(doc);
		setEditorKit(kit);
		setContentType ("text/java");

		final JavaContext      context       = kit.getStylePreferences();

		/*
		 *  set up the syntax colors
		 */
		Color colr = new Color(0x669999);
		StyleConstants.setForeground(
			context.getStyleForScanValue(Token.COMMENT.getScanValue()),
			colr);

		colr = new Color(0x669966);
		StyleConstants.setForeground(
			context.getStyleForScanValue(Token.STRINGVAL.getScanValue()),
			colr);

		colr = new Color(0x6666FF);

		// Not every scan value in this range has a style, so null results are skipped instead of
		// being colored.
		for (int ii = 70; ii <= 130; ii++) {
			final Style style = context.getStyleForScanValue(ii);

			if (style != null) {
				StyleConstants.setForeground(style, colr);
			}
		}
	}

}
