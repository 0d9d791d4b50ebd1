/*
 * Supplies the borders of the 3D look and feel, one nested class per kind of Swing component. Most
 * read a border type from a static ThreeDPrefs field on every call, asking
 * ThreeDUtils.getBorderInsets for the space to reserve and passing the same type to
 * ThreeDUtils.drawBorder to paint, so a changed preference shows at the next layout and repaint.
 * Some switch between two types by component state such as pressed, selected or editable. List and
 * text borders draw nothing inside a JViewport, while ScrollPaneViewportBorder draws the same
 * types for a scroll pane holding such views.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;
import javax.swing.text.JTextComponent;

/**
 * Only a holder for the nested border classes; it has no state of its own, and the classes share
 * only the ThreeDPrefs values they read.
 */
class ThreeDBorders {
    /**
     * Draws buttonBorderType2 while the button's model is pressed and buttonBorderType1 otherwise.
     */
    static final class ButtonBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            Insets i1 = ThreeDUtils.getBorderInsets(ThreeDPrefs.buttonBorderType1);
            Insets i2 = ThreeDUtils.getBorderInsets(ThreeDPrefs.buttonBorderType2);
            // Compares only the left insets and returns the whole winner, so the reserved space
            // fits whichever type is wider and the button keeps its size when pressing swaps
            // types; with left insets 2 and 3 the second type's insets are used, and a tie also
            // picks the second.
            return (i1.left > i2.left ? i1 : i2);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            // Assumes the border sits on a JButton; any other component makes the cast throw
            // ClassCastException.
            if (((JButton) c).getModel().isPressed()) {
                ThreeDUtils.drawBorder(ThreeDPrefs.buttonBorderType2, g, x, y, w, h);
            } else {
                ThreeDUtils.drawBorder(ThreeDPrefs.buttonBorderType1, g, x, y, w, h);
            }
        }
    }

    static final class ComboBoxBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            return ThreeDUtils.getBorderInsets(ThreeDPrefs.comboBoxBorderType);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            // An editable combo box gets no drawn edge, yet getBorderInsets still reserves the
            // type's space, which stays blank.
            if (((JComboBox) c).isEditable()) {
                return;
            }
            ThreeDUtils.drawBorder(ThreeDPrefs.comboBoxBorderType, g, x, y, w, h);
        }
    }

    static final class ComboBoxPopupBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // Reserves no space and paints nothing, so the combo box popup has no frame of its
            // own.
            return new Insets(0, 0, 0, 0);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
        }
    }

    static final class DesktopIconBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // Desktop icons look like unpressed buttons, using buttonBorderType1 for both insets
            // and painting.
            return ThreeDUtils.getBorderInsets(ThreeDPrefs.buttonBorderType1);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            ThreeDUtils.drawBorder(ThreeDPrefs.buttonBorderType1, g, x, y, w, h);
        }
    }

    static final class InternalFrameBorder extends AbstractBorder {
        /**
         * Distance in pixels from each corner to the pair of notch lines that mark resize zones.
         */
        static final int SIZER = 15;

        public Insets getBorderInsets(Component c) {
            // Fixed 4-pixel insets match the band painted below: highlight strips 4 pixels thick
            // and an inner border starting 3 pixels in.
            return new Insets(4, 4, 4, 4);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            // Moves the origin to the border's corner so all coordinates below are relative; the
            // matching translate back at the end restores the Graphics for later painting.
            g.translate(x, y);
            // Only a selected frame fills its band with highlightColor, before the edges are drawn
            // over it.
            if (((JInternalFrame) c).isSelected()) {
                g.setColor(ThreeDPrefs.highlightColor);
                g.fillRect(0, 0, w, 4);
                g.fillRect(0, 0, 4, h);
                g.fillRect(w - 5, 0, 4, h);
                g.fillRect(0, h - 5, w, 4);
            }
            ThreeDUtils.drawBorder(ThreeDUtils.RAISED_THIN, g, 0, 0, w, h);
            // The inner border starts 3 pixels in and is 6 narrower and shorter, one inset per
            // side; for w 200 it spans x 3 to 196.
            ThreeDUtils.drawBorder(ThreeDUtils.LOWERED_THIN, g, 3, 3, w - 6, h - 6);
            // Each resize notch is a dark line plus a light line beside it, 4 pixels long, cut
            // across the band at SIZER from a corner; for w 200 the top marks fall at x 15 and 16
            // near the left and 184 and 185 near the right.
            if (((JInternalFrame) c).isResizable()) {
                g.setColor(ThreeDPrefs.darkEdgeColor);
                g.drawLine(SIZER, 0, SIZER, 3);
                g.drawLine(w - 1 - SIZER, 0, w - 1 - SIZER, 3);
                g.setColor(ThreeDPrefs.lightEdgeColor);
                g.drawLine(SIZER + 1, 0, SIZER + 1, 3);
                g.drawLine(w - SIZER, 0, w - SIZER, 3);
                g.setColor(ThreeDPrefs.darkEdgeColor);
                g.drawLine(SIZER, h - 1, SIZER, h - 4);
                g.drawLine(w - 1 - SIZER, h - 1, w - 1 - SIZER, h - 4);
                g.setColor(ThreeDPrefs.lightEdgeColor);
                g.drawLine(SIZER + 1, h - 1, SIZER + 1, h - 4);
                g.drawLine(w - SIZER, h - 1, w - SIZER, h - 4);
                g.setColor(ThreeDPrefs.darkEdgeColor);
                g.drawLine(0, SIZER, 3, SIZER);
                g.drawLine(0, h - 1 - SIZER, 3, h - 1 - SIZER);
                g.setColor(ThreeDPrefs.lightEdgeColor);
                g.drawLine(0, SIZER + 1, 3, SIZER + 1);
                g.drawLine(0, h - SIZER, 3, h - SIZER);
                g.setColor(ThreeDPrefs.darkEdgeColor);
                g.drawLine(w - 1, SIZER, w - 4, SIZER);
                g.drawLine(w - 1, h - 1 - SIZER, w - 4, h - 1 - SIZER);
                g.setColor(ThreeDPrefs.lightEdgeColor);
                g.drawLine(w - 1, SIZER + 1, w - 4, SIZER + 1);
                g.drawLine(w - 1, h - SIZER, w - 4, h - SIZER);
            }
            g.translate(-x, -y);
        }
    }

    static final class ListBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // Inside a viewport a list gets no insets and no drawing, because
            // ScrollPaneViewportBorder draws listBorderType around a scroll pane whose view is a
            // JList.
            if (c.getParent() instanceof JViewport) {
                return new Insets(0, 0, 0, 0);
            } else {
                return ThreeDUtils.getBorderInsets(ThreeDPrefs.listBorderType);
            }
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            if (c.getParent() instanceof JViewport) {
                return;
            }
            ThreeDUtils.drawBorder(ThreeDPrefs.listBorderType, g, x, y, w, h);
        }
    }

    static final class ListFocusCellHighlightBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            return new Insets(1, 1, 1, 1);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            g.setColor(ThreeDPrefs.focusColor);
            // Width and height less one keep the 1-pixel outline inside the w by h area, matching
            // the 1-pixel insets.
            g.drawRect(x, y, w - 1, h - 1);
        }
    }

    static final class MenuBarBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            Insets b = ThreeDUtils.getBorderInsets(ThreeDPrefs.menuBarBorderType);
            // Reserves one pixel more per side than the type's own insets.
            return new Insets(b.top + 1, b.left + 1, b.bottom + 1, b.right + 1);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            ThreeDUtils.drawBorder(ThreeDPrefs.menuBarBorderType, g, x, y, w, h);
        }
    }

    static final class MenuBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            Insets b = ThreeDUtils.getBorderInsets(ThreeDPrefs.menuBorderType);
            return new Insets(b.top + 1, b.left + 1, b.bottom + 1, b.right + 1);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            JMenu menu = (JMenu) c;
            // Paints only while the menu is selected. A lowered type is drawn 10 pixels longer
            // toward one side, downward for a menu in a menu bar and rightward for a nested menu,
            // so that side's edge falls outside the component's area.
            if (menu.getModel().isSelected()) {
                if (menu.getParent() instanceof JMenuBar) {
                    int lowered = (ThreeDUtils.isLoweredBorderType(ThreeDPrefs.menuBorderType)
                            ? 10 : 0);
                    ThreeDUtils.drawBorder(ThreeDPrefs.menuBorderType, g, x, y, w, h + lowered);
                } else {
                    int lowered = (ThreeDUtils.isLoweredBorderType(ThreeDPrefs.menuBorderType)
                            ? 10 : 0);
                    ThreeDUtils.drawBorder(ThreeDPrefs.menuBorderType, g, x, y, w + lowered, h);
                }
            }
        }
    }

    static final class MenuItemBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            return ThreeDUtils.getBorderInsets(ThreeDPrefs.menuItemBorderType);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            // Draws the edge only while the item is armed, but insets are always reserved, so
            // arming an item does not shift its contents.
            if (((JMenuItem) c).getModel().isArmed()) {
                ThreeDUtils.drawBorder(ThreeDPrefs.menuItemBorderType, g, x, y, w, h);
            }
        }
    }

    static final class PopupMenuBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // The combo box's own popup gets neither insets nor drawing; other popup menus get the
            // type's insets plus one pixel per side.
            if (c instanceof ThreeD_ComboBoxPopup) {
                return new Insets(0, 0, 0, 0);
            }
            Insets b = ThreeDUtils.getBorderInsets(ThreeDPrefs.popupMenuBorderType);
            return new Insets(b.top + 1, b.left + 1, b.bottom + 1, b.right + 1);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            if (c instanceof ThreeD_ComboBoxPopup) {
                return;
            }
            ThreeDUtils.drawBorder(ThreeDPrefs.popupMenuBorderType, g, x, y, w, h);
        }
    }

    static final class ProgressBarBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            return ThreeDUtils.getBorderInsets(ThreeDPrefs.progressBarBorderType);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            ThreeDUtils.drawBorder(ThreeDPrefs.progressBarBorderType, g, x, y, w, h);
        }
    }

    static final class ScrollPaneBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // Reserves no space and paints nothing; framing by view type is done by
            // ScrollPaneViewportBorder, which takes a JScrollPane.
            return new Insets(0, 0, 0, 0);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
        }
    }

    static final class ScrollPaneViewportBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // Picks the type from the class of the viewport's view, testing tree, table, list,
            // then JEditorPane or JTextArea, each with one extra pixel per side; any other view,
            // or no view, gets zero insets. paintBorder tests the same cases in the same order,
            // and both must stay in step or reserved space and drawn edge disagree. The component
            // must be a JScrollPane, or the cast throws.
            Component view = ((JScrollPane) c).getViewport().getView();
            if ((view != null) && (view instanceof JTree)) {
                Insets b = ThreeDUtils.getBorderInsets(ThreeDPrefs.treeBorderType);
                return new Insets(b.top + 1, b.left + 1, b.bottom + 1, b.right + 1);
            } else if ((view != null) && (view instanceof JTable)) {
                Insets b = ThreeDUtils.getBorderInsets(ThreeDPrefs.tableBorderType);
                return new Insets(b.top + 1, b.left + 1, b.bottom + 1, b.right + 1);
            } else if ((view != null) && (view instanceof JList)) {
                Insets b = ThreeDUtils.getBorderInsets(ThreeDPrefs.listBorderType);
                return new Insets(b.top + 1, b.left + 1, b.bottom + 1, b.right + 1);
            } else if ((view != null) &&
                    ((view instanceof JEditorPane) || (view instanceof JTextArea))) {
                Insets b = ThreeDUtils.getBorderInsets(ThreeDPrefs.textComponentBorderType1);
                // A read-only text view switches to textComponentBorderType2, the same editable
                // rule TextComponentBorder applies.
                if (!((JTextComponent) view).isEditable()) {
                    b = ThreeDUtils.getBorderInsets(ThreeDPrefs.textComponentBorderType2);
                }
                return new Insets(b.top + 1, b.left + 1, b.bottom + 1, b.right + 1);
            } else {
                return new Insets(0, 0, 0, 0);
            }
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            // Views outside the four cases, and an empty viewport, fall through every branch and
            // get no drawing, matching their zero insets.
            Component view = ((JScrollPane) c).getViewport().getView();
            if ((view != null) && (view instanceof JTree)) {
                ThreeDUtils.drawBorder(ThreeDPrefs.treeBorderType, g, x, y, w, h);
            } else if ((view != null) && (view instanceof JTable)) {
                ThreeDUtils.drawBorder(ThreeDPrefs.tableBorderType, g, x, y, w, h);
            } else if ((view != null) && (view instanceof JList)) {
                ThreeDUtils.drawBorder(ThreeDPrefs.listBorderType, g, x, y, w, h);
            } else if ((view != null) &&
                    ((view instanceof JEditorPane) || (view instanceof JTextArea))) {
                if (((JTextComponent) view).isEditable()) {
                    ThreeDUtils.drawBorder(ThreeDPrefs.textComponentBorderType1, g, x, y, w, h);
                } else {
                    ThreeDUtils.drawBorder(ThreeDPrefs.textComponentBorderType2, g, x, y, w, h);
                }
            }
        }
    }

    static final class SplitPaneBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            return new Insets(0, 0, 0, 0);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
        }
    }

    static final class TableBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // Reserves a 2-pixel blank margin on each side without drawing any edge.
            return new Insets(2, 2, 2, 2);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
        }
    }

    static final class TableHeaderBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // As with the menu bar, one pixel per side is added to the type's insets.
            Insets b = ThreeDUtils.getBorderInsets(ThreeDPrefs.tableHeaderBorderType);
            return new Insets(b.top + 1, b.left + 1, b.bottom + 1, b.right + 1);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            ThreeDUtils.drawBorder(ThreeDPrefs.tableHeaderBorderType, g, x, y, w, h);
        }
    }

    static final class TextComponentBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            // Inside a viewport the text component gets no insets and no drawing;
            // ScrollPaneViewportBorder frames JEditorPane and JTextArea views instead.
            if (c.getParent() instanceof JViewport) {
                return new Insets(0, 0, 0, 0);
            } else {
                // The colour chooser gives this border to components that are not text components.
                return (!(c instanceof JTextComponent) || ((JTextComponent) c).isEditable()
                        ? ThreeDUtils.getBorderInsets(ThreeDPrefs.textComponentBorderType1)
                        : ThreeDUtils.getBorderInsets(ThreeDPrefs.textComponentBorderType2));
            }
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            if (c.getParent() instanceof JViewport) {
                return;
            }
            if (c.getParent() instanceof JViewport) {
                Rectangle view = ((JViewport) c.getParent()).getViewRect();
                x = view.x;
                y = view.y;
                w = view.width;
                h = view.height;
            }
            // Non-text components and editable text components get textComponentBorderType1,
            // read-only text components type2, the same choice getBorderInsets makes.
            if (!(c instanceof JTextComponent) || ((JTextComponent) c).isEditable()) {
                ThreeDUtils.drawBorder(ThreeDPrefs.textComponentBorderType1, g, x, y, w, h);
            } else {
                ThreeDUtils.drawBorder(ThreeDPrefs.textComponentBorderType2, g, x, y, w, h);
            }
        }
    }

    static final class TitledBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            return new Insets(2, 2, 2, 2);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            // Draws a dark rectangle and a light one shifted by one pixel, both w - 2 by h - 2,
            // giving a two-tone groove that together covers the w by h area; for w 100 the dark
            // outline spans x 0 to 98 and the light 1 to 99.
            g.setColor(ThreeDPrefs.darkEdgeColor);
            g.drawRect(x, y, w - 2, h - 2);
            g.setColor(ThreeDPrefs.lightEdgeColor);
            g.drawRect(x + 1, y + 1, w - 2, h - 2);
        }
    }

    static final class ToggleButtonBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            Insets i1 = ThreeDUtils.getBorderInsets(ThreeDPrefs.toggleButtonBorderType1);
            Insets i2 = ThreeDUtils.getBorderInsets(ThreeDPrefs.toggleButtonBorderType2);
            // Same widest-left-inset rule as ButtonBorder, so the toggle keeps its size when its
            // type swaps.
            return (i1.left > i2.left ? i1 : i2);
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            ButtonModel m = ((JToggleButton) c).getModel();
            // A selected toggle keeps toggleButtonBorderType2 after release, so selection looks
            // the same as a press.
            if (m.isPressed() || m.isSelected()) {
                ThreeDUtils.drawBorder(ThreeDPrefs.toggleButtonBorderType2, g, x, y, w, h);
            } else {
                ThreeDUtils.drawBorder(ThreeDPrefs.toggleButtonBorderType1, g, x, y, w, h);
            }
        }
    }

    static final class ToolBarBorder extends AbstractBorder implements UIResource {
        public Insets getBorderInsets(Component c) {
            JToolBar toolbar = (JToolBar) c;
            // Starts at 4 pixels per side, widens the grip side to 16 for a floatable bar, left
            // when horizontal and top when vertical, then adds the toolbar margin; a floatable
            // horizontal bar with margin 2 all round gets left 18 and 6 elsewhere.
            Insets newInsets = new Insets(4, 4, 4, 4);
            if (toolbar.isFloatable()) {
                if (toolbar.getOrientation() == SwingConstants.HORIZONTAL) {
                    newInsets.left = 16;
                } else {
                    newInsets.top = 16;
                }
            }
            Insets margin = toolbar.getMargin();
            if (margin != null) {
                newInsets.left += margin.left;
                newInsets.top += margin.top;
                newInsets.right += margin.right;
                newInsets.bottom += margin.bottom;
            }
            return newInsets;
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w,
                int h) {
            JToolBar toolbar = (JToolBar) c;
            // Sizes the grip from the toolbar's own size rather than the w and h passed in.
            Dimension size = toolbar.getSize();
            toolbar.getInsets();
            g.translate(x, y);
            if (toolbar.isFloatable()) {
                if (toolbar.getOrientation() == SwingConstants.HORIZONTAL) {
                    g.setColor(ThreeDPrefs.highlightColor);
                    // Horizontal grip: an 8-pixel-wide highlight fill from (3, 3) inside a
                    // 10-pixel-wide frame from (2, 2) drawn with the light and dark edge colours;
                    // a 30-pixel-high bar gets a 25-pixel fill in a 26-pixel frame.
                    g.fillRect(3, 3, 8, size.height - 5);
                    ThreeDUtils.drawBorder(g, 2, 2, 10, size.height - 4, ThreeDPrefs.lightEdgeColor,
                            ThreeDPrefs.darkEdgeColor);
                } else {
                    g.setColor(ThreeDPrefs.highlightColor);
                    // The vertical grip is the same shape turned to run across the top.
                    g.fillRect(3, 3, size.width - 5, 8);
                    ThreeDUtils.drawBorder(g, 2, 2, size.width - 4, 10, ThreeDPrefs.lightEdgeColor,
                            ThreeDPrefs.darkEdgeColor);
                }
            }
            g.translate(-x, -y);
        }
    }
}
