package de.melsatix.swing.text;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Shape;

import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainView;
import javax.swing.text.Segment;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.Utilities;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * The editor kit for Java source (content type "text/java"): its views paint each token of a
 * JavaDocument in the foreground of the token's style in the kit's JavaContext.
 */
public class JavaEditorKit extends DefaultEditorKit implements ViewFactory {

	private final JavaContext preferences = new JavaContext();

	public JavaEditorKit() {
		super();
	}

	public String getContentType() {
		return "text/java";
	}

	public JavaContext getStylePreferences() {
		return preferences;
	}

	public Document createDefaultDocument() {
		return new JavaDocument();
	}

	public ViewFactory getViewFactory() {
		// The kit is its own view factory, so every element gets a JavaView reading this kit's
		// preferences.
		return this;
	}

	public View create(Element element) {
		return new JavaView(element);
	}

	/**
	 * Paints the unselected text token by token. Since one edit can change the tokens of all the
	 * lines after it (opening a comment), every change repaints the whole pane.
	 */
	private class JavaView extends PlainView {

		JavaView(Element element) {
			super(element);
		}

		protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1)
				throws BadLocationException {
			if (!(getDocument() instanceof JavaDocument)) {
				// Other documents have no tokens, so they paint as a PlainView would.
				return super.drawUnselectedText(g, x, y, p0, p1);
			}
			final JavaDocument doc = (JavaDocument) getDocument();
			final JTextComponent host = (JTextComponent) getContainer();
			final Segment segment = getLineBuffer();
			int start = p0;
			while (start < p1) {
				final Token kind = doc.getTokenAt(start);
				int end = start + 1;
				// A run of equal tokens is drawn in one call; offsets 10 to 15 all COMMENT paint
				// as one segment.
				while (end < p1 && doc.getTokenAt(end) == kind) {
					end++;
				}
				final Style style = preferences.getStyleForScanValue(kind.getScanValue());
				final Color colour = style == null ? null : (Color) style.getAttribute(StyleConstants.Foreground);
				// A disabled host always paints in its disabled colour; a missing style or
				// foreground falls back to the host's foreground.
				g.setColor(!host.isEnabled() ? host.getDisabledTextColor() : colour != null ? colour : host.getForeground());
				doc.getText(start, end - start, segment);
				// Each run continues at the x where the last one ended, and start is its document
				// offset, so tab stops stay aligned across runs.
				x = Utilities.drawTabbedText(segment, x, y, g, this, start);
				start = end;
			}
			return x;
		}

		protected void updateDamage(DocumentEvent changes, Shape a, ViewFactory f) {
			super.updateDamage(changes, a, f);
			final Component host = getContainer();
			if (host != null) {
				host.repaint();
			}
		}
	}
}
