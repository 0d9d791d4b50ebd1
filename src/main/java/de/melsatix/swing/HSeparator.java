package de.melsatix.swing;

import de.melsatix.system.UIPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Simple separator line with the additional ability to show a text in the
 * middle of the line.
 */
public class HSeparator extends JComponent {

	private final static boolean DEBUG = false;

	public final static int HORIZONTAL = 1;
	public final static int VERTICAL = 2;

	private String text = null;
	protected int orientation = HORIZONTAL;

	/**
	 * Creates a simple horizontal line without text.
	 */
	public HSeparator() {
		// The font is set before the text, because setText measures its height with the current
		// font.
		this(null);
	}

	/**
	 * Creates a horizontal line with text.
	 */
	public HSeparator(String text) {
		super();

		setFont(UIPreferences.getAcceleratorFont());
		setText(text);
	}

	/**
	 * Creates a vertical or horizontal line without text.
	 */
	public HSeparator(int orientation) {
		this(null);
		setOrientation(orientation);
	}

	/**
	 * Returns the orientation, HORIZONTAL or VERTICAL.
	 */
	public int getOrientation() {
		return orientation;
	}

	/**
	 * Returns either the text set by setText(), null if no text is displayed.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Paint the component.
	 */
	public void paint(Graphics g) {
		if( orientation == HORIZONTAL ) {
			paintHorizontal(g);
		}
		else {
			// Any value other than HORIZONTAL paints vertically.
			paintVertical(g);
		}
	}

	/**
	 * Paint the component.
	 */
	public void paintHorizontal(Graphics g) {
		Dimension d = getSize();

		/*
		 * draw a 3D style line
		 */
		int h = d.height/2 - 1;

		g.setColor(Color.black);
		g.drawLine(0, h, d.width, h);

		g.setColor(Color.white);
		g.drawLine(0, h + 1, d.width, h + 1);

		/*
		 * draw the text
		 */
		if( text == null )
			return;

		FontMetrics fm = getFontMetrics(getFont());
		int width = fm.stringWidth(text);

		/*
		 * fill the rectangle for the text
		 */
		g.setColor(getBackground());
		// Blanks the line under the text, with 5 px padding on each side. For a 200 px width and
		// 60 px text, it fills x=65 for 70 px and draws at x=70.
		g.fillRect((d.width - width - 10) / 2, 0, width + 10, d.height);

		g.setFont(getFont());
		g.setColor(Color.black);
		// The baseline is at the ascent, so the text sits at the top and is not centred
		// vertically.
		g.drawString(text, ( d.width - width - 10) / 2 + 5, fm.getAscent());
	}

	/**
	 * Paint the component.
	 */
	public void paintVertical(Graphics g) {
		Dimension d = getSize();

		/*
		 * draw a 3D style line
		 */
		int w = d.width/2 - 1;

		g.setColor(Color.black);
		g.drawLine(w, 0, w, d.height);

		g.setColor(Color.white);
		g.drawLine(w + 1, 0, w + 1, d.height);
	}

	/**
	 * Sets the type of separator.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
		// The sizes follow the orientation, so they are set again.
		setText(text);
	}

	/**
	 * Sets the text shown in the middle of the line; null shows no text.
	 */
	public void setText(String text) {
		this.text = text;

		FontMetrics fm = getFontMetrics(getFont());

		// Without text, the component is 4 px high. With text, it is the font height plus 2.
		// Height is fixed and only width stretches. A vertical line takes the same sizes turned on
		// their side.
		setMaximumSize(new Dimension(Integer.MAX_VALUE,
			(this.text == null) ? 4 : fm.getHeight() + 2));
		setMinimumSize(new Dimension(10,
			(this.text == null) ? 4 : fm.getHeight() + 2));
		setPreferredSize(new Dimension(50,
			(this.text == null) ? 4 : fm.getHeight() + 2));
		if( orientation != HORIZONTAL ) {
			setMaximumSize(new Dimension(getMaximumSize().height, getMaximumSize().width));
			setMinimumSize(new Dimension(getMinimumSize().height, getMinimumSize().width));
			setPreferredSize(new Dimension(getPreferredSize().height, getPreferredSize().width));
		}

		repaint();
	}

}
