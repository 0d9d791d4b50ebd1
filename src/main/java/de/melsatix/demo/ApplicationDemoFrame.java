/*
 * Builds a demo window with text, editor, combo box, toggle button and list components in a grid,
 * under a File, Edit and Help menu bar. The constructor creates the components, wires the toggle
 * button, builds the panel and menu bar, then registers the frame and three text components with a
 * static ApplicationPreferences object. Both Quit and main's window listener end the program
 * through the static exit method, which saves those preferences before the JVM stops.
 */
package de.melsatix.demo;

import de.melsatix.swing.HComboBox;
import de.melsatix.swing.HEditableList;
import de.melsatix.swing.HEditorPane;
import de.melsatix.swing.HFrame;
import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HMenuBar;
import de.melsatix.swing.HTextArea;
import de.melsatix.swing.HTextField;
import de.melsatix.system.ApplicationPreferences;
import de.melsatix.system.UIPreferences;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

public class ApplicationDemoFrame extends HFrame {
    /**
     * Static so the static exit method and every listener share one preferences object without
     * needing a frame reference.
     */
    private final static ApplicationPreferences appPrefs;
    private final HTextField textfield;
    private final HTextArea textarea;
    private final HEditorPane editorpane;
    private final HComboBox combobox;
    private final JButton button;
    private final HEditableList editlist;

    static {
        appPrefs = new ApplicationPreferences("JavaGPE");
    }

    public ApplicationDemoFrame() {
        super("JavaGPE: Demo");

        textfield = new HTextField("Test");
        textarea = new HTextArea();
        editorpane = new HEditorPane();
        combobox = new HComboBox();
        button = new JButton("enable / disable editing");
        editlist = new HEditableList();

        // Without main's window listener, closing ends the JVM here and skips appPrefs.save();
        // with it, listeners see windowClosing before JFrame applies this operation, so exit saves
        // first.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        combobox.setEditable(true);

        // Each component flips its own flag, so they stay in step only while their states agree;
        // the combo box starts editable from the line above, and editlist is never toggled.
        button.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        textfield.setEditable(!textfield.isEditable());
                        textarea.setEditable(!textarea.isEditable());
                        editorpane.setEditable(!editorpane.isEditable());
                        combobox.setEditable(!combobox.isEditable());
                    }
                });

        // createPanel reads the component fields, so it must run after all of them are assigned
        // above.
        setContentPane(createPanel());
        setJMenuBar(createJMenuBar());
        // Places the frame 100 pixels from the left and top, 800 wide and 600 high.
        setBounds(100, 100, 800, 600);

        // These keys name the entries that the save in exit covers.
        appPrefs.add("ApplicationDemoFrame", this);
        appPrefs.add("ApplicationDemoFrame.TextField", textfield);
        appPrefs.add("ApplicationDemoFrame.TextArea", textarea);
        appPrefs.add("ApplicationDemoFrame.EditorPane", editorpane);
    }

    private JMenuBar createJMenuBar() {
        JMenuBar menubar = null;
        JMenu menu = null;
        JMenuItem menuitem = null;

        // Created as HMenuBar but held as JMenuBar, which is why the help menu below needs a cast.
        menubar = new HMenuBar();

        menu = new JMenu("File");
        menubar.add(menu);

        menuitem = new JMenuItem("New");
        menuitem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("New");
                    }
                });
        menuitem.setIcon(HIconFactory.getMenuIcon("filenew"));
        menuitem.setAccelerator(KeyStroke.getKeyStroke("control N"));
        menu.add(menuitem);

        menuitem = new JMenuItem("Open");
        menuitem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("Open");
                    }
                });
        menuitem.setIcon(HIconFactory.getMenuIcon("fileopen"));
        menuitem.setAccelerator(KeyStroke.getKeyStroke("control O"));
        menu.add(menuitem);

        menuitem = new JMenuItem("Close");
        menuitem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("Close");
                    }
                });
        menuitem.setIcon(HIconFactory.getMenuIcon("fileclose"));
        menuitem.setAccelerator(KeyStroke.getKeyStroke("control W"));
        menu.add(menuitem);

        // Quit is the only item that acts, going through exit so preferences are saved; every
        // other item just prints its label.
        menuitem = new JMenuItem("Quit");
        menuitem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        exit(0);
                    }
                });
        menuitem.setIcon(HIconFactory.getMenuIcon("exit"));
        menuitem.setAccelerator(KeyStroke.getKeyStroke("control Q"));
        menu.addSeparator();
        menu.add(menuitem);

        menu = new JMenu("Edit");
        menubar.add(menu);

        menuitem = new JMenuItem("Cut");
        menuitem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("Cut");
                    }
                });
        menuitem.setIcon(HIconFactory.getMenuIcon("editcut"));
        menuitem.setAccelerator(KeyStroke.getKeyStroke("control X"));
        menu.add(menuitem);

        menuitem = new JMenuItem("Copy");
        menuitem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("Copy");
                    }
                });
        menuitem.setIcon(HIconFactory.getMenuIcon("editcopy"));
        menuitem.setAccelerator(KeyStroke.getKeyStroke("control C"));
        menu.add(menuitem);

        menuitem = new JMenuItem("Paste");
        menuitem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("Paste");
                    }
                });
        menuitem.setIcon(HIconFactory.getMenuIcon("editpaste"));
        menuitem.setAccelerator(KeyStroke.getKeyStroke("control V"));
        menu.add(menuitem);

        // This menu goes to setHelpMenu instead of menubar.add, and its one item gets no
        // accelerator.
        menu = new JMenu("Help");
        ((HMenuBar) menubar).setHelpMenu(menu);

        menuitem = new JMenuItem("Help");
        menuitem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("Help");
                    }
                });
        menuitem.setIcon(HIconFactory.getMenuIcon("help"));
        menu.add(menuitem);

        return menubar;
    }

    private JPanel createPanel() {
        JPanel panel = null;
        GridBagConstraints gbc = null;

        panel = new JPanel();
        panel.setBorder(UIPreferences.getFrameBorder());
        panel.setLayout(new GridBagLayout());

        // Each block below overwrites only grid position, span, weights and fill, so any other
        // fields from UIPreferences, such as insets, apply to every cell; reusing one object works
        // because GridBagLayout copies constraints on add.
        gbc = UIPreferences.getGridBagConstraints();
        gbc.gridx = 0; gbc.gridy = 0;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 1.0; gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        // Row 0 puts text area and editor pane side by side; with weightx 1.0 each, 200 spare
        // pixels give each 100.
        panel.add(new JScrollPane(textarea), gbc);

        gbc.gridx = 1; gbc.gridy = 0;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 1.0; gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        panel.add(new JScrollPane(editorpane), gbc);

        gbc.gridx = 0; gbc.gridy = 1;
        gbc.gridwidth = 2; gbc.gridheight = 1;
        gbc.weightx = 1.0; gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // Rows 1 to 3 span both columns with weighty 0.0, so they keep their preferred height.
        panel.add(textfield, gbc);

        gbc.gridx = 0; gbc.gridy = 2;
        gbc.gridwidth = 2; gbc.gridheight = 1;
        gbc.weightx = 1.0; gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(combobox, gbc);

        gbc.gridx = 0; gbc.gridy = 3;
        gbc.gridwidth = 2; gbc.gridheight = 1;
        gbc.weightx = 1.0; gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(button, gbc);

        gbc.gridx = 0; gbc.gridy = 4;
        gbc.gridwidth = 2; gbc.gridheight = 1;
        gbc.weightx = 1.0; gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        // Rows 0 and 4 both have weighty 1.0, so 100 spare pixels of height add 50 to each.
        panel.add(editlist, gbc);

        return panel;
    }

    /**
     * The save must come first, since nothing after System.exit runs.
     */
    public static void exit(int status) {
        appPrefs.save();
        System.exit(status);
    }

    public static void main(String[] args) {
        ApplicationDemoFrame adt = null;

        // Runs before any component exists, so its UI setup is in place when the frame builds its
        // children.
        UIPreferences.init();

        adt = new ApplicationDemoFrame();
        adt.addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        exit(0);
                    }
                });
        adt.setVisible(true);

        // The base LookAndFeel implementation of this sounds a system beep.
        UIManager.getLookAndFeel().provideErrorFeedback(adt);
    }
}
