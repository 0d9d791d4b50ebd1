package de.melsatix.swing;

import de.melsatix.jreqtools.AbstractRequester;
import de.melsatix.jreqtools.ColorRequester;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * This class shows a button. If the user presses this button, a color requester appears,
 * so the user can pick a color.
 */
public final class HColorRequesterButton extends JButton {

    private static final boolean DEBUG = false;
    private Color color = Color.red;

    /**
     * Constructor.
     */
    public HColorRequesterButton() {
        super("");
        // Add action listener to display the color requester:
        this.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                ColorRequester colorRequester = new ColorRequester("Please select a color:", color);
                // Any result other than OK leaves the current color unchanged.
                if (colorRequester.request(SwingUtils.getJFrame(HColorRequesterButton.this)) != AbstractRequester.OK) return;
                setColor(colorRequester.getColor());
            }
        });
    }

    /**
     * Gets the chosen color.
     */
    public Color getColor() {
        return color;
    }

    public Dimension getMinimumSize() {
        // The minimum size is tied to the preferred size, so layouts never shrink the button below
        // 24x24.
        return getPreferredSize();
    }

    /**
     * Calculates the preferred size of this button if it has its normal size. If the preferred button size is overridden,
     * the real size of the button might differ from this size.
     */
    public Dimension getPreferredSize() {
        return new Dimension(24, 24);
    }

    /**
     * Repaints the button.
     */
    public void paint(Graphics grf) {
        super.paint(grf);
        final Dimension size = getSize();
        // Fill the button with the color, leaving a 3-pixel border
        grf.setColor(color);
        // Inset by 3 on each side, so a 24x24 button gets an 18x18 swatch starting at (3,3).
        grf.fillRect(3, 3, size.width - 6, size.height - 6);
    }

    /**
     * Sets the color shown on the button.
     *
     * @param color The color.
     */
    public void setColor(Color color) {
        // No null check; a null color is stored and handed to the graphics context on the next
        // paint.
        this.color = color;
        repaint();
    }
}
