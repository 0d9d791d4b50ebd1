package de.melsatix.swing.plaf.motif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.*;
import javax.swing.table.JTableHeader;

/**
 * Checks shared by the tests of the antialiasing look and feels: install one, paint every kind
 * of component it registers, and look at the pixels of drawn text.
 */
public final class LookAndFeelChecks {

    /**
     * Only static checks; no instances.
     */
    private LookAndFeelChecks() {
    }

    /**
     * Installs the look and feel, runs the check on the event thread and puts the old one back.
     */
    public static void withLookAndFeel(LookAndFeel laf, Runnable check) throws Exception {
        // Taken before switching, so the finally block can put it back.
        LookAndFeel old = UIManager.getLookAndFeel();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    UIManager.setLookAndFeel(laf);
                } catch (UnsupportedLookAndFeelException e) {
                    // The checked exception cannot leave the Runnable, so it is wrapped.
                    throw new IllegalStateException(e);
                }
                check.run();
            });
        } finally {
            // Restored even when the check fails, so later tests run under the old look and feel.
            UIManager.setLookAndFeel(old);
        }
    }

    /**
     * The same for a look and feel named by its class, so that loading the calling test class
     * does not load it (surefire may load test classes where the Motif package is not exported).
     */
    public static void withLookAndFeel(String laf, Runnable check) throws Exception {
        // The class needs a public no-argument constructor.
        withLookAndFeel((LookAndFeel) Class.forName(laf).getDeclaredConstructor().newInstance(), check);
    }

    /**
     * For every UI class ID whose delegate lies in the package of prefix, a component of that
     * kind gets that delegate and paints into an image without exception. Returns the count.
     */
    public static int paintEveryKind(String prefix) {
        int count = 0;
        // Copied first: creating components resolves lazy entries of the defaults.
        for (Map.Entry<Object, Object> e : new HashMap<>(UIManager.getLookAndFeelDefaults()).entrySet()) {
            // Only string values starting with prefix name a delegate of this look and feel;
            // colours, fonts, lazy values and other packages' delegates are skipped.
            if (!(e.getValue() instanceof String) || !((String) e.getValue()).startsWith(prefix))
                continue;
            // An ID with no case in component() fails, so each new delegate needs one there.
            JComponent c = component((String) e.getKey());
            try {
                // getUI is called by reflection because each component class declares its own.
                assertEquals(e.getValue(),
                             c.getClass().getMethod("getUI").invoke(c).getClass().getName());
            } catch (ReflectiveOperationException x) {
                throw new AssertionError(x);
            }
            // Painting must not throw; the image itself is not looked at.
            paint(c);
            count++;
        }
        return count;
    }

    /**
     * A label and a text field (paint and paintSafely path) draw black text on white with
     * intermediate greys, i.e. antialiased. The desktop's own text hint is cleared on each so
     * only the delegate's hints decide.
     */
    public static void assertTextAntialiased() {
        // A label and a text field cover both the paint and the paintSafely path.
        for (JComponent c : new JComponent[] {new JLabel("Wxyz Antialiasing"),
                                              new JTextField("Wxyz Antialiasing")}) {
            c.putClientProperty(RenderingHints.KEY_TEXT_ANTIALIASING, null);
            // A border would add colours of its own to the count.
            c.setBorder(null);
            // Opaque with a white background so the fill is one colour.
            c.setOpaque(true);
            c.setBackground(Color.WHITE);
            c.setForeground(Color.BLACK);
            c.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
            Set<Integer> colours = new HashSet<>();
            BufferedImage image = paint(c);
            for (int y = 0; y < image.getHeight(); y++)
                for (int x = 0; x < image.getWidth(); x++)
                    colours.add(image.getRGB(x, y));
            // Pure black text on white gives exactly 2 colours; more means greys from
            // antialiasing.
            assertTrue(colours.size() > 2, c.getClass().getSimpleName() + " colours: " + colours.size());
        }
    }

    private static BufferedImage paint(JComponent c) {
        Dimension d = c.getPreferredSize();
        // Each side is held between 20 and 400, as an image cannot be zero-sized and some
        // components ask for much room: 0x0 becomes 20x20, 900x30 becomes 400x30.
        c.setSize(Math.max(20, Math.min(d.width, 400)), Math.max(20, Math.min(d.height, 400)));
        layout(c);
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    /**
     * doLayout places only direct children, so nested containers are walked too.
     */
    private static void layout(Component c) {
        c.doLayout();
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                layout(child);
    }

    /**
     * Maps each UI class ID to a component of that kind; an unknown ID fails.
     */
    private static JComponent component(String uiClassID) {
        switch (uiClassID) {
            case "ButtonUI": return new JButton("Ab");
            case "CheckBoxMenuItemUI": return new JCheckBoxMenuItem("Ab");
            case "CheckBoxUI": return new JCheckBox("Ab");
            case "ColorChooserUI": return new JColorChooser();
            case "ComboBoxUI": return new JComboBox<>(new String[] {"Ab"});
            // A desktop icon needs the internal frame it stands for.
            case "DesktopIconUI": return new JInternalFrame.JDesktopIcon(new JInternalFrame("Ab"));
            case "DesktopPaneUI": return new JDesktopPane();
            case "EditorPaneUI": return new JEditorPane("text/plain", "Ab");
            case "FileChooserUI": return new JFileChooser();
            case "FormattedTextFieldUI": return new JFormattedTextField("Ab");
            case "InternalFrameUI": return new JInternalFrame("Ab", true, true, true, true);
            case "LabelUI": return new JLabel("Ab");
            case "ListUI": return new JList<>(new String[] {"Ab"});
            case "MenuBarUI": return new JMenuBar();
            case "MenuItemUI": return new JMenuItem("Ab");
            case "MenuUI": return new JMenu("Ab");
            case "OptionPaneUI": return new JOptionPane("Ab");
            case "PanelUI": return new JPanel();
            case "PasswordFieldUI": return new JPasswordField("Ab");
            case "PopupMenuSeparatorUI": return new JPopupMenu.Separator();
            case "PopupMenuUI": return new JPopupMenu("Ab");
            case "ProgressBarUI": return new JProgressBar();
            case "RadioButtonMenuItemUI": return new JRadioButtonMenuItem("Ab");
            case "RadioButtonUI": return new JRadioButton("Ab");
            case "RootPaneUI": return new JRootPane();
            case "ScrollBarUI": return new JScrollBar();
            case "ScrollPaneUI": return new JScrollPane(new JLabel("Ab"));
            case "SeparatorUI": return new JSeparator();
            case "SliderUI": return new JSlider();
            case "SpinnerUI": return new JSpinner();
            case "SplitPaneUI": return new JSplitPane();
            // Tabs need one tab so there is something to paint.
            case "TabbedPaneUI": JTabbedPane t = new JTabbedPane(); t.addTab("Ab", new JLabel("Ab")); return t;
            case "TableHeaderUI": return new JTable(2, 2).getTableHeader();
            case "TableUI": return new JTable(2, 2);
            case "TextAreaUI": return new JTextArea("Ab");
            case "TextFieldUI": return new JTextField("Ab");
            case "TextPaneUI": return new JTextPane();
            case "ToggleButtonUI": return new JToggleButton("Ab");
            case "ToolBarSeparatorUI": return new JToolBar.Separator();
            case "ToolBarUI": return new JToolBar();
            // A tooltip without text paints nothing of its own.
            case "ToolTipUI": JToolTip tip = new JToolTip(); tip.setTipText("Ab"); return tip;
            case "TreeUI": return new JTree();
            case "ViewportUI": return new JViewport();
            default: throw new AssertionError("no component for " + uiClassID);
        }
    }
}
