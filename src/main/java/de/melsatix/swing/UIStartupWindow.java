/*
 * Borderless splash window showing one icon with a status line drawn over its bottom edge. The
 * constructor builds, packs, centers and shows the window at once; setMessage then swaps the text
 * and repaints.
 */
package de.melsatix.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public final class UIStartupWindow extends JWindow {

    private static final boolean DEBUG = false;

    /**
     * Keeps the text in its own field instead of JLabel's, so the label's size comes from the icon
     * alone and the text is painted over it.
     */
    private static final class MyLabel extends JLabel {

        private String text;

        public MyLabel() {
            setFont(new Font("SansSerif", Font.PLAIN, 12));
        }

        public void paint(final Graphics g) {
            super.paint(g);
            // Hints are set after super.paint, so they affect only the status text drawn below.
            if (g instanceof Graphics2D) {
    			((Graphics2D)g).setRenderingHint(
       				RenderingHints.KEY_ANTIALIASING, 
                    RenderingHints.VALUE_ANTIALIAS_ON);
    			((Graphics2D)g).setRenderingHint(
       				RenderingHints.KEY_RENDERING, 
                    RenderingHints.VALUE_RENDER_QUALITY);
            }
            // Centers the text horizontally with its baseline 4 pixels above the bottom: a
            // width-100 string on a 300-wide label starts at x=100.
            final int w = g.getFontMetrics().stringWidth(text);
            final int x = (getWidth() - w) / 2;
            final int y = getHeight() - 4;
            g.setColor(getForeground());
            g.drawString(text, x, y);            
        }

        public void setText(final String text) {
            this.text = text;
            repaint();
        }
    }

    private final JLabel image = new MyLabel();

    public UIStartupWindow(final Icon icon) {
        super();
        image.setIcon(icon);
        image.setText(Helper.GRS("UIStartupWindow.Starting"));
        final JPanel cont = (JPanel)getContentPane();
        cont.setLayout(new BorderLayout());
        cont.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        cont.add(image, BorderLayout.CENTER);
        pack();
        final Dimension d = getSize();
        final Dimension s = getToolkit().getScreenSize();
        // Centered only after pack, because the window's size is not known before.
        setLocation((s.width - d.width) / 2, (s.height - d.height) / 2);
        setVisible(true);
    }

    public void setMessage(final String message) {
        image.setText(message);
    }

    public void setMessageBackgroundColor(final Color color) {
        // The label is not opaque by default, so its background would not be painted.
        image.setOpaque(true);
        image.setBackground(color);
    }

    public void setMessageForegroundColor(final Color color) {
        image.setForeground(color);
    }
}
