/*
 * Serves as the combo box arrow button and is its own icon and border, so one object draws both
 * the triangle and the frame. The frame is drawn only while the combo box is editable, switching
 * between two ThreeDPrefs border types with the pressed state.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.border.Border;

class ThreeD_ComboBoxButton extends JButton implements Border, Icon
{
	JComboBox combobox = null;
	final static int SIZE = 13;

	public ThreeD_ComboBoxButton(JComboBox combobox)
	{
		// The combo box is stored before the button registers itself as icon and border, since
		// paintBorder reads it.
		this.combobox = combobox;
		setIcon(this);
		setBorder(this);
	}

	public Insets getBorderInsets(Component c)
	{
		// Insets always come from buttonBorderType1, also while the pressed type is drawn.
		return ThreeDUtils.getBorderInsets(ThreeDPrefs.buttonBorderType1);
	}

	public int getIconWidth()
	{
		return SIZE;
	}

	public int getIconHeight()
	{
		return SIZE;
	}

	public boolean isBorderOpaque()
	{
		return true;
	}

	public void paint(Graphics g)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paint(g);
	}

	public void paintBorder(Component component, Graphics g, int x, int y, int w, int h)
	{
		if (combobox.isEditable())
		{
			boolean pressed = ((JButton) component).getModel().isPressed();
			if (pressed)
				ThreeDUtils.drawBorder(ThreeDPrefs.buttonBorderType2, g, x, y, w, h);
			else
				ThreeDUtils.drawBorder(ThreeDPrefs.buttonBorderType1, g, x, y, w, h);
		}
	}

	public void paintIcon(Component component, Graphics g, int x, int y)
	{
		// With SIZE 13 the corners are (x, y+3), (x+12, y+3) and (x+6, y+9), leaving three pixels
		// free above and below.
		Point carret1 = new Point(x, y+3);
		Point carret2 = new Point(x+SIZE-1, y+3);
		Point carret3 = new Point(x+SIZE/2, y+SIZE-1-3);

		Polygon carretPolygon = new Polygon();
		carretPolygon.addPoint(carret1.x, carret1.y);
		carretPolygon.addPoint(carret2.x, carret2.y);
		carretPolygon.addPoint(carret3.x, carret3.y);

		g.setColor(ThreeDPrefs.textColor);
		g.fillPolygon(carretPolygon);
	}
}
