/*
 * Static Swing helpers grouped around a few tasks. Popup menus are wired to components through
 * mouse listeners that detect the platform's popup trigger, and are filled from a file or a string
 * array. Windows and dialogs are centered, with negative coordinates clamped to zero. Component
 * trees are walked to switch cursors or enabled state. Fonts are parsed, and an error sound is
 * played. The shared state is limited to the two cursor constants and a single hidden TextAction
 * that is used only to find the focused text component.
 */
package de.melsatix.swing;

import de.melsatix.io.FileAccess;
import de.melsatix.system.UIPreferences;
import de.melsatix.util.AudioUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

public final class SwingUtils {

    private static final boolean DEBUG = false;

    /**
     * Shared cursor instances; setBusy picks one of these two for every descendant instead of
     * creating new cursors.
     */
    public static final Cursor NORMAL_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    public static final Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);

    // Gives access to TextAction's protected getFocusedComponent()
    private static final class DummyTextAction extends TextAction {
        public DummyTextAction() {
            super("Dummy");
        }
        
        /**
         * Empty because this action is never attached to anything; the instance exists only to
         * call getFocusedComponent through getIt.
         */
        public void actionPerformed(final ActionEvent e) {
        }

        /**
         * Returns whatever TextAction reports as the focused or most recently focused text
         * component, which may be null if none has had focus.
         */
        public JTextComponent getIt() {
            return getFocusedComponent();
        }
    }

    /**
     * One instance serves every getFocusedJTextComponent call, since the lookup keeps no state of
     * its own.
     */
    private static final DummyTextAction dummyTextAction = new DummyTextAction();

    SwingUtils() {
    }

    /**
     * Each call adds another listener, so attaching the same menu twice to one component registers
     * two triggers.
     */
    public static final void addJPopupMenuToJComponent(final JPopupMenu menu,
                                                       final JComponent comp) {
        comp.addMouseListener(createMouseListenerForPopupMenu(comp, menu));
    }

    /**
     * Passes a null icon key, so the items get no icon.
     */
    public static void addMenuItemsFromFile(final String fileName, 
                                            final String prefix, 
                                            final String suffix, 
                                            final JPopupMenu menu,
                                            final ActionListener listener) {
        addMenuItemsFromFile(fileName, prefix, suffix, null, menu, listener);
    }

    /**
     * Adds one item per line of the file. The label is prefix + line + suffix, but the action
     * command is the bare line, so the listener sees the raw entry. With prefix "Open ", suffix
     * "..." and line "a.txt", the label is "Open a.txt..." and the command is "a.txt". A null
     * prefix or suffix counts as empty.
     */
    public static void addMenuItemsFromFile(final String fileName, 
                                            final String prefix, 
                                            final String suffix, 
                                            final String iconKey, 
                                            final JPopupMenu menu,
                                            final ActionListener listener) {
        String readLine = null;
        JMenuItem menuItem = null;

        final String effPrefix = prefix == null 
            ? "" : prefix;
        final String effSuffix = suffix == null 
            ? "" : suffix;

        try {
            final FileAccess fileInfo = new FileAccess(fileName);
            // Reads until FileAccess returns null; an empty file adds no items.
            while ((readLine = fileInfo.readLine()) != null) {
                menuItem = menu.add(new JMenuItem(effPrefix + readLine + effSuffix));
                menuItem.setActionCommand(readLine);
                menuItem.addActionListener(listener);
                if (iconKey != null) {
                    // The icon is looked up again for every item with the same key.
                    menuItem.setIcon(HIconFactory.getMenuIcon(iconKey));
                }
            }
        } catch (IOException e) {
            // The error is only printed; items added before the failure stay in the menu and the
            // caller is not told.
            System.err.println(e);
        }
    }

    /**
     * Array variant without icons; delegates with a null icon key.
     */
    public static void addMenuItemsFromStringArray(final String[] list, 
                                                   final String prefix, 
                                                   final String suffix, 
                                                   final JPopupMenu menu,
                                                   final ActionListener listener) {
        addMenuItemsFromStringArray(list, prefix, suffix, null, menu, listener);
    }

    /**
     * Same labeling rules as the file variant: the label is decorated and the action command is
     * the raw entry. The list must not be null, because list.length is read directly; an empty
     * array adds nothing.
     */
    public static void addMenuItemsFromStringArray(final String[] list, 
                                                  final String prefix, 
                                                  final String suffix, 
                                                  final String iconKey,
                                                  final JPopupMenu menu,
                                                  final ActionListener listener) {
        final String effPrefix = prefix == null 
            ? "" : prefix;
        final String effSuffix = suffix == null 
            ? "" : suffix;

        JMenuItem menuItem;
        for (int i = 0; i < list.length; i++) {
            menuItem = menu.add(new JMenuItem(effPrefix + list[i] + effSuffix));
            menuItem.setActionCommand(list[i]);
            menuItem.addActionListener(listener);
            if (iconKey != null) {
                menuItem.setIcon(HIconFactory.getMenuIcon(iconKey));
            }
        }
    }

    /**
     * Plays the sound file configured in UIPreferences when that path names an existing regular
     * file. A missing path or a directory falls back to the toolkit's system beep.
     */
    public static void beep() {
        final String s = UIPreferences.getErrorSound();
        final File f = new File(s);
        if (!f.exists() || !f.isFile()) {
            Toolkit.getDefaultToolkit().beep();
        }
        else {
            AudioUtils.playSound(s);
        }
    }

    /**
     * The top-left corner is the parent's screen position plus half the size difference. A parent
     * at (100,50) sized 800x600 with a 400x300 child gives (300,200). The parent must be showing,
     * since getLocationOnScreen needs an on-screen component. Only negative results are clamped.
     */
    public static void centerJDialogOnJFrame(final JFrame parent, final JDialog child) {
        final Dimension parentDim = parent.getSize();
        final Dimension childDim = child.getSize();
        final Point p = parent.getLocationOnScreen();
        p.x += (parentDim.width - childDim.width) / 2;
        if (p.x < 0) {
            p.x = 0;        // JDialog wouldn't be horiz. visible
        }
        p.y += (parentDim.height - childDim.height) / 2;
        if (p.y < 0) {
            p.y = 0;        // JDialog wouldn't be vert. visible
        }
        child.setLocation(p);
    }

    /**
     * Same arithmetic as centerJDialogOnJFrame, applied to a second frame.
     */
    public static void centerJFrameOnJFrame(final JFrame parent, final JFrame child) {
        final Dimension parentDim = parent.getSize();
        final Dimension childDim = child.getSize();
        final Point p = parent.getLocationOnScreen();
        p.x += (parentDim.width - childDim.width) / 2;
        if (p.x < 0) {
            p.x = 0;        // Window wouldn't be horiz. visible
        }
        p.y += (parentDim.height - childDim.height) / 2;
        if (p.y < 0) {
            p.y = 0;        // Window wouldn't be vert. visible
        }
        child.setLocation(p);
    }

    /**
     * A 1920x1080 screen and an 800x600 window give (560,240); a window larger than the screen is
     * pinned to 0 on that axis.
     */
    public static void centerJFrameOnScreen(final JFrame window) {
        final Dimension scr = window.getToolkit().getScreenSize();
        final Dimension win = window.getSize();
        int x = (scr.width - win.width) / 2;
        if (x < 0) {
            x = 0;
        }
        int y = (scr.height - win.height) / 2;
        if (y < 0) {
            y = 0;
        }
        window.setLocation(x, y);
    }

    /**
     * Expects "name/size", split at the first slash: "SansSerif/12" becomes a plain 12-point
     * SansSerif. Without a slash, substring(0, -1) throws StringIndexOutOfBoundsException, and a
     * non-numeric size throws NumberFormatException. The style is always PLAIN.
     */
    public static Font createFontFromString(final String s) {
        final int index = s.indexOf("/");
        return new Font(s.substring(0, index), Font.PLAIN,
                        Integer.parseInt(s.substring(index + 1)));
    }

    public static final MouseListener createMouseListenerForPopupMenu(
        final JComponent comp,
        final JPopupMenu menu) {
        // On Windows the popup trigger is reported on release, elsewhere on press, so each branch
        // listens to the event where isPopupTrigger can be true.
        if (isWindowsSystem()) {
            return new MouseAdapter() {
                public void mouseReleased(final MouseEvent e) {
                    if (e.isPopupTrigger()) {
                         // Focus moves to the component before the menu opens, so it rather than a
                         // previously focused component holds focus when an item runs.
                         comp.requestFocusInWindow();
                         // On Windows the menu opens 5 pixels up and left of the pointer.
                         menu.show(comp, e.getX() - 5, e.getY() - 5);
                         // Consuming the event lets later listeners that check isConsumed skip
                         // this click.
                         e.consume();
                     }
                }
            };
        }
        return new MouseAdapter() {
            public void mousePressed(final MouseEvent e) {
                if (e.isPopupTrigger()) {
                    comp.requestFocusInWindow();
                    menu.show(comp, e.getX(), e.getY());
                    e.consume();
                }
            }
        };
    }

    /**
     * Returns an empty menu that is already wired to the component; callers add items afterwards.
     */
    public static final JPopupMenu createPopupMenu(
        final JComponent comp,
        final String label) {
        final JPopupMenu menu = new JPopupMenu(label);
        comp.addMouseListener(createMouseListenerForPopupMenu(comp, menu));
        return menu;
    }

    public static JTextComponent getFocusedJTextComponent() {
        return dummyTextAction.getIt();
    }

    /**
     * Climbs the parent chain from comp's parent and returns null if no JFrame is reached, for
     * example inside a JDialog or before the component is added to a window.
     */
    public static JFrame getJFrame(final JComponent comp) {
        Container parent = comp.getParent();
        while (parent != null && !(parent instanceof JFrame)) {
            parent = parent.getParent();
        }
        return (JFrame)parent;
    }

    public static boolean isWindowsSystem() {
        final String osName = System.getProperty("os.name");
        // A plain substring test on os.name; a missing property counts as not Windows.
        return osName != null && osName.indexOf("Windows") != -1;
    }

    /**
     * Breadth-first walk that uses the Vector as a queue: take the head, queue its Container
     * children, and set each child's cursor. The root c itself is never given a cursor, only its
     * descendants. Every Swing component is a Container, so the whole tree is reached.
     */
    public static void setBusy(final Container c, final boolean busy) {
        final Vector containers = new Vector(10);
        containers.addElement(c);
        Container currentContainer;
        Component currentComponent;
        int componentCount;
        while (containers.size() > 0) {
            currentContainer = (Container)containers.elementAt(0);
            containers.removeElementAt(0);
            componentCount = currentContainer.getComponentCount();
            for (int i = 0; i < componentCount; i++) {
                currentComponent = currentContainer.getComponent(i);
                if (currentComponent instanceof Container) {
                    containers.addElement(currentComponent);
                }
                currentComponent.setCursor(busy 
                                           ? WAIT_CURSOR 
                                           : NORMAL_CURSOR);
            }
        }
    }

    /**
     * Recurses only through split, tabbed, scroll panes and JPanel; other containers are disabled
     * as a whole. A JPanel itself keeps its enabled state, only its children change.
     * Non-JComponent types are reported to stderr and left alone; a missing component (an empty
     * split pane side, a scroll pane without a view) is skipped.
     */
    public static void setEnabledRecursively(final Component comp, 
                                             final boolean enabled) {
         if (comp instanceof JSplitPane) {
             comp.setEnabled(enabled);
             setEnabledRecursively(((JSplitPane)comp).getLeftComponent(), enabled);
             setEnabledRecursively(((JSplitPane)comp).getRightComponent(), enabled);
         }
         else if (comp instanceof JTabbedPane) {
             comp.setEnabled(enabled);
             // getComponentAt returns each tab's content component, so every tab page is visited
             // whether or not it is selected.
             final int n = ((JTabbedPane)comp).getTabCount();
             for (int i = 0; i < n; i++) {
                 setEnabledRecursively(((JTabbedPane)comp).getComponentAt(i), enabled);
             }
         }
         else if (comp instanceof JScrollPane) {
             comp.setEnabled(enabled);
             // Only the viewport's view is recursed into; the scroll bars take part only through
             // the pane's own setEnabled call.
             setEnabledRecursively(((JScrollPane)comp).getViewport().getView(), enabled);
         }
         else if (comp instanceof JPanel) {
             final int n = ((JPanel)comp).getComponentCount();
             for (int i = 0; i < n; i++) {
                 setEnabledRecursively(((JPanel)comp).getComponent(i), enabled);
             }
         }
         else if (comp instanceof JComponent) {
             comp.setEnabled(enabled);
         }
        else if (comp != null) {
            // Reached for AWT components that are not JComponents; a null comp fails every
            // instanceof test and falls through silently.
            System.err.println(
                "SwingUtils.setEnabledRecursively(): "+
                "unknown type '" + comp.getClass().getName() + "'");
        }
    }
}
