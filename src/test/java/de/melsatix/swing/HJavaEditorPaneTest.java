/*
 * Checks HJavaEditorPane's syntax colouring two ways: by the token kind its JavaDocument reports
 * at an offset, and by the colours it actually paints there. It also checks that typing comment
 * delimiters recolours the following text, and that undo and redo restore both the text and the
 * kinds. ink collects the non-background colours inside one character's box in an offscreen image.
 */
package de.melsatix.swing;

import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.swing.text.JavaDocument;
import de.melsatix.swing.text.Token;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class HJavaEditorPaneTest {

	@Test
	void coloursKeywordCommentAndString() throws Exception {
		HJavaEditorPane pane = new HJavaEditorPane();
		pane.setText("return x + \"hi\"; // done");
		// With antialiasing off, glyph pixels take the pure token colour instead of blends with
		// the background, so each box can hold exactly one ink colour.
		pane.putClientProperty(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		pane.setSize(400, 40);
		BufferedImage image = new BufferedImage(400, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		// The pane is painted straight into the image without being shown in a window.
		pane.paint(g);
		g.dispose();
		JavaDocument doc = (JavaDocument)pane.getDocument();
		// In "return x + \"hi\"; // done", offset 0 is in "return", 7 is "x", 12 is the "h" inside
		// the string and 20 is the "d" in the comment. Colours are 0xRRGGBB with alpha masked off.
		Object[][] expected = {
			{0, Token.RETURN, 0x6666FF}, {7, Token.PLAIN, pane.getForeground().getRGB() & 0xFFFFFF},
			{12, Token.STRINGVAL, 0x669966}, {20, Token.COMMENT, 0x669999}};
		for (Object[] e : expected) {
			int offset = (Integer)e[0];
			assertEquals(e[1], doc.getTokenAt(offset), "kind at " + offset);
			assertEquals(Set.of(e[2]), ink(pane, image, offset), "colour at " + offset);
		}
	}

	@Test
	void typingCommentStartRecoloursWhatFollows() {
		HJavaEditorPane pane = new HJavaEditorPane();
		pane.setText("int a;\nint b;");
		JavaDocument doc = (JavaDocument)pane.getDocument();
		pane.setCaretPosition(0);
		pane.replaceSelection("/*");
		assertEquals(Token.COMMENT, doc.getTokenAt(2));
		assertEquals(Token.COMMENT, doc.getTokenAt(9));
		pane.setCaretPosition(9);
		pane.replaceSelection("*/");
		assertEquals(Token.INT, doc.getTokenAt(11));
	}

	@Test
	void undoAndRedoRestoreTextAndKinds() {
		HJavaEditorPane pane = new HJavaEditorPane();
		pane.setText("int a;");
		pane.setCaretPosition(0);
		pane.replaceSelection("/*");
		JavaDocument doc = (JavaDocument)pane.getDocument();
		pane.undo();
		assertEquals("int a;", pane.getText());
		assertEquals(Token.INT, doc.getTokenAt(0));
		pane.redo();
		assertEquals("/*int a;", pane.getText());
		assertEquals(Token.COMMENT, doc.getTokenAt(2));
	}

	/** The colours other than the background painted in the box of the character at the offset. */
	private static Set<Integer> ink(HJavaEditorPane pane, BufferedImage image, int offset) throws Exception {
		// The box spans from this character's left edge to the next character's x position, which
		// is why ink needs offset + 1.
		Rectangle2D box = pane.modelToView2D(offset);
		int x1 = (int)pane.modelToView2D(offset + 1).getX();
		// getRGB includes alpha, so both sides are masked to 24 bits before comparing.
		int background = pane.getBackground().getRGB() & 0xFFFFFF;
		Set<Integer> colours = new HashSet<>();
		for (int x = (int)box.getX(); x < x1; x++) {
			for (int y = (int)box.getY(); y < box.getMaxY(); y++) {
				int rgb = image.getRGB(x, y) & 0xFFFFFF;
				if (rgb != background) {
					colours.add(rgb);
				}
			}
		}
		return colours;
	}
}
