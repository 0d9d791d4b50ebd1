/*
 * Tests the 3D look and feel. The look-and-feel requester must list it, its delegates and borders
 * must be installed and paint, and every colour chooser tab must paint. It also checks how a
 * button is drawn raised, pressed, disabled and with or without antialiasing, and that
 * HBorderRequester returns the chosen border type. Look-and-feel checks run inside
 * LookAndFeelChecks.withLookAndFeel, which puts the previous look and feel back. Painting goes
 * into images through the local paint helper, which lays out only the top component.
 */
package de.melsatix.swing.plaf.threeD;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.jreqtools.JReqTools;
import de.melsatix.jreqtools.LookAndFeelRequester;
import de.melsatix.swing.plaf.motif.LookAndFeelChecks;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.*;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ThreeDLookAndFeelTest {

    @AfterEach
    void tearDown() {
        disposeAll();
    }

    /** The outer border, unwrapped from a compound one. */
    private static Border outer(Border b) {
        // A component may keep its border inside a CompoundBorder, so the outer one is what the
        // look and feel installed.
        return b instanceof CompoundBorder ? ((CompoundBorder) b).getOutsideBorder() : b;
    }

    private static BufferedImage paint(JComponent c, int w, int h) {
        c.setSize(w, h);
        c.doLayout();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    @Test
    void listedByTheRequesterAndEveryKindPaintsWithItsDelegateOrBorder() throws Exception {
        // LookAndFeelRequester starts UIPreferences, whose list registers the look and feel
        assertTrue(Arrays.stream(LookAndFeelRequester.getInstalledLookAndFeels()).anyMatch(
            i -> i.getClassName().equals(ThreeDLookAndFeel.class.getName()) && i.getName().equals("3D")));
        LookAndFeelChecks.withLookAndFeel(new ThreeDLookAndFeel(), () -> {
            // Only 11 defaults entries name a delegate with the ThreeD_ prefix; the other kinds
            // are covered through borders below.
            assertEquals(11, LookAndFeelChecks.paintEveryKind("de.melsatix.swing.plaf.threeD.ThreeD_"));
            JList<String> list = new JList<>(new String[] {"Ab"});
            JTable table = new JTable(2, 2);
            JScrollPane tableScroll = new JScrollPane(table);
            // JTable.addNotify configures an enclosing scroll pane, which gives tableScroll the
            // border the look and feel provides for tables.
            table.addNotify();
            JInternalFrame frame = new JInternalFrame("Ab");
            // the renderers first: painting the list sets its renderer back to the no-focus border
            JComponent[] kinds = {
                (JComponent) list.getCellRenderer().getListCellRendererComponent(list, "Ab", 0, true, true),
                (JComponent) table.getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(table, "Ab", false, false, -1, 0),
                new JButton("Ab"), new JToggleButton("Ab"),
                new JComboBox<>(new String[] {"Ab"}), frame.getDesktopIcon(), frame, list,
                new JMenuBar(), new JMenu("Ab"), new JMenuItem("Ab"), new JPopupMenu(),
                new JProgressBar(), new JSplitPane(), new JTextField("Ab"), new JPasswordField("Ab"),
                new JTextArea("Ab"), new JEditorPane("text/plain", "Ab"), new JToolBar()};
            for (JComponent c : kinds) {
                // The outer border's class must be nested in ThreeDBorders; the component's class
                // name is the failure message.
                assertSame(ThreeDBorders.class, outer(c.getBorder()).getClass().getEnclosingClass(),
                           c.getClass().getName());
                paint(c, 120, 60);
            }
            // scroll panes: a frame by the kind of their view, a table's one from the table
            List<JComponent> views = List.of(new JTree(), table, list, new JTextArea("Ab"), new JLabel("Ab"));
            for (JComponent view : views) {
                // The table must use tableScroll, the only scroll pane its addNotify configured.
                JScrollPane s = view == table ? tableScroll : new JScrollPane(view);
                // A scroll pane around a table gets the table border; around any other view it
                // gets the scroll pane border.
                assertSame(view == table ? ThreeDBorders.TableBorder.class : ThreeDBorders.ScrollPaneBorder.class,
                           s.getBorder().getClass());
                assertSame(ThreeDBorders.ScrollPaneViewportBorder.class, s.getViewportBorder().getClass());
                paint(s, 120, 60);
            }
            JPanel titled = new JPanel();
            titled.setBorder(BorderFactory.createTitledBorder("Ab"));
            // BorderFactory wraps the look and feel's titled border default, so the inner border
            // is the one checked.
            assertSame(ThreeDBorders.TitledBorder.class, ((TitledBorder) titled.getBorder()).getBorder().getClass());
            paint(titled, 120, 60);
        });
    }

    /** The colour chooser gives the text field border to its diagrams and sliders too. */
    @Test
    void everyColourChooserTabPaints() throws Exception {
        LookAndFeelChecks.withLookAndFeel(new ThreeDLookAndFeel(), () -> {
            JColorChooser chooser = new JColorChooser();
            JFrame frame = new JFrame();
            frame.add(chooser);
            // pack gives the chooser a real size, which each tab is then painted at.
            frame.pack();
            JTabbedPane tabs = find(chooser, JTabbedPane.class);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.setSelectedIndex(i);
                // validate lays out the newly selected tab before it is painted.
                frame.validate();
                paint(chooser, chooser.getWidth(), chooser.getHeight());
            }
            frame.dispose();
            // The text field border is checked at the end, after every tab has painted.
            assertSame(ThreeDBorders.TextComponentBorder.class, new JTextField().getBorder().getClass());
        });
    }

    @Test
    void pressedButtonLowersDisabledIsHatchedTextAntialiasedAsSet() throws Exception {
        LookAndFeelChecks.withLookAndFeel(new ThreeDLookAndFeel(), () -> {
            JButton b = new JButton("Ab");
            // Clearing the desktop's hint leaves ThreeDPrefs.useAntiAliasing alone deciding; the
            // flag stays true after the loop for the later paints.
            b.putClientProperty(RenderingHints.KEY_TEXT_ANTIALIASING, null);
            int[] colours = new int[2];
            for (int i = 0; i < 2; i++) {
                ThreeDPrefs.useAntiAliasing = i == 1;
                // Counts the distinct colours in the painted button, first with antialiasing off
                // and then on.
                colours[i] = (int) Arrays.stream(paint(b, 60, 30).getRGB(0, 0, 60, 30, null, 0, 60)).distinct().count();
            }
            // Antialiased text must add more than five colours over the plain paint.
            assertTrue(colours[1] > colours[0] + 5, Arrays.toString(colours));
            int light = ThreeDPrefs.lightEdgeColor.getRGB(), dark = ThreeDPrefs.darkEdgeColor.getRGB();
            BufferedImage up = paint(b, 60, 30);
            // Raised: the light edge is at the top left and the dark edge at the bottom right.
            assertEquals(light, up.getRGB(0, 0));
            assertEquals(dark, up.getRGB(59, 29));
            // Swing's basic button delegates draw the pressed look only when the model is both
            // armed and pressed, so both are set.
            b.getModel().setArmed(true);
            b.getModel().setPressed(true);
            BufferedImage down = paint(b, 60, 30);
            // Pressed swaps the edges, so the button looks lowered.
            assertEquals(dark, down.getRGB(0, 0));
            assertEquals(light, down.getRGB(59, 29));
            // inside the border: the pressed fill, and for a disabled button the hatching dots
            assertEquals(ThreeDPrefs.highlightColor.getRGB(), down.getRGB(4, 3));
            b.getModel().setPressed(false);
            b.setEnabled(false);
            BufferedImage off = paint(b, 60, 30);
            // Pixel (3, 3) has the disable colour and its right neighbour does not: the hatching
            // alternates dot by dot.
            assertEquals(ThreeDPrefs.disableColor.getRGB(), off.getRGB(3, 3));
            assertNotEquals(ThreeDPrefs.disableColor.getRGB(), off.getRGB(4, 3));
        });
    }

    @Test
    void borderRequesterReturnsTheChosenType() {
        // The requester opens with RAISED_THIN chosen.
        HBorderRequester requester = new HBorderRequester(ThreeDUtils.RAISED_THIN);
        // request blocks while its dialog is shown, so it runs apart from the test thread and its
        // result comes back as a future.
        CompletableFuture<Integer> f = open(() -> requester.request(new JFrame()));
        JDialog d = waitForDialog("3DLF: Borders");
        // The dialog has one toggle button per border type, in the order of the type constants, so
        // a type indexes its button.
        List<JToggleButton> types = findAll(d, JToggleButton.class);
        assertEquals(ThreeDUtils.BORDER_TYPES, types.size());
        assertTrue(types.get(ThreeDUtils.RAISED_THIN).isSelected());
        press(types.get(ThreeDUtils.QT_IN));
        // Selection is polled, as the press may be handled after press returns.
        waitUntil(() -> types.get(ThreeDUtils.QT_IN).isSelected(), "type chosen");
        pressAndWaitClosed(d, JReqTools.getResourceString("Ok"));
        // 0 is what request returns when the requester is closed with Ok.
        assertEquals(0, result(f).intValue());
        assertEquals(ThreeDUtils.QT_IN, requester.getBorderType());
    }
}
