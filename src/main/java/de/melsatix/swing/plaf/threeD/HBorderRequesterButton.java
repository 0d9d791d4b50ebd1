package de.melsatix.swing.plaf.threeD;

import de.melsatix.jreqtools.AbstractRequester;
import de.melsatix.swing.SwingUtils;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Button to change a Border
 *
 */
final class HBorderRequesterButton // Extends JButton
        extends JButton {
    private final int WIDTH = 50, HEIGHT = 20;
    /**
     * Starts at RAISED_THIN, which is also the first selection shown when the requester opens.
     */
    private int bordertype = ThreeDUtils.RAISED_THIN;

    public HBorderRequesterButton() {
        super(""); // make Button
        // The icon reads bordertype on every paint, so a new type shows as soon as the button
        // repaints.
        setIcon(new Icon() { // make Icon
            // Icon is directly painted for the updated Button
            public int getIconWidth() {
                return WIDTH;
            }

            public int getIconHeight() {
                return HEIGHT;
            }

            public void paintIcon(Component c, Graphics g, int x, int y) {
                ThreeDUtils.drawBorder(bordertype, g, x, y, WIDTH, HEIGHT);
            }
        });
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // make a new 'HBorderRequester'
                HBorderRequester requester = new HBorderRequester(bordertype);
                // Any result other than OK leaves the current type unchanged.
                if (requester.request(SwingUtils.getJFrame(HBorderRequesterButton.this)) != AbstractRequester.OK)
                            return;
                // set selected type
                setBorderType(requester.getBorderType());
            }
        });
    }

    public int getBorderType() {
        return bordertype;
    }

    public void setBorderType(int bt) {
        bordertype = bt;
        repaint();
    }
}
