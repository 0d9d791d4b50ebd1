/*
 * Lets the user pick a border type from a grid of toggle buttons, one per ThreeDUtils type, each
 * previewed in a 100 by 50 icon drawn by ThreeDUtils.drawBorder. The constructor or setBorderType
 * seeds borderType, prepareForRequest selects that type's button, and each button's listener
 * overwrites borderType with its own index. ok and cancel do nothing, so clicks made before a
 * cancel still change borderType; HBorderRequesterButton therefore reads it only after an OK
 * result.
 */
package de.melsatix.swing.plaf.threeD;

import de.melsatix.jreqtools.OkCancelRequester;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class HBorderRequester extends OkCancelRequester {
    protected int borderType = -1;
    /**
     * Indexed by border type; empty until getUserPanel fills it.
     */
    private final JToggleButton[] toggle = new JToggleButton[ThreeDUtils.BORDER_TYPES];

    // Constructors
    public HBorderRequester(int bordertype) {
        super("3DLF: Borders", "Please choose a border:");
        borderType = bordertype;
    }

    /**
     * Additional cancel-Actions
     *
     */
    protected void cancel() {
    }

    public int getBorderType() {
        return borderType;
    }

    protected JPanel getUserPanel() {
        // Zero rows lets the grid add rows as needed for four columns with 4-pixel gaps; 12 types
        // would give 3 rows.
        JPanel theUserPanel = new JPanel(new GridLayout(0, 4, 4, 4));
        ButtonGroup bgroup = new ButtonGroup();
        // make 12 Buttons, one per border type, and add them to a 'ButtonGroup'
        for (int i = 0; i < ThreeDUtils.BORDER_TYPES; i++) {
            toggle[i] = makeToggleButton(i);
            theUserPanel.add(toggle[i]);
            bgroup.add(toggle[i]);
        }
        return theUserPanel;
    }

    private JToggleButton makeToggleButton(final int type) {
        JToggleButton tmp = new JToggleButton();
        tmp.addActionListener(new ActionListener() {
            // remember the chosen type
            public void actionPerformed(ActionEvent e) {
                borderType = type;
            }
        });
        tmp.setIcon(new Icon() {
            // make an icon
            private int w = 100;
            private int h = 50;

            public int getIconWidth() {
                return w;
            }

            public int getIconHeight() {
                return h;
            }

            public void paintIcon(Component c, Graphics g, int x, int y) {
                ThreeDUtils.drawBorder(type, g, x, y, w, h);
            }
        });
        return tmp;
    }

    /**
     * Additional OK-Actions
     *
     */
    protected void ok() {
    }

    protected void prepareForRequest() {
        // Needs getUserPanel to have run and borderType to lie within 0 to BORDER_TYPES - 1, since
        // it indexes toggle directly.
        toggle[borderType].setSelected(true);
    }

    public void setBorderType(int bordertype) {
        borderType = bordertype;
    }
}
