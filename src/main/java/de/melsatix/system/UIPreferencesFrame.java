/*
 * Builds and runs a tabbed Swing window for editing the application's UI settings: look and feel,
 * locale, fonts, caret and selection colours, caret blink rate, the folder locations used by
 * FileRequester, and an error sound. The constructor copies every current value from UIPreferences
 * into instance fields, and each tab's widgets edit only those fields. Nothing reaches
 * UIPreferences until ok() writes the whole set back, saves it, and applies the location list and
 * the look and feel. Both ok() (once the look and feel is accepted) and cancel() end in quit(),
 * which saves the window state held in the static prefs and terminates the JVM.
 */
package de.melsatix.system;

import de.melsatix.jreqtools.AbstractRequester;
import de.melsatix.jreqtools.ColorRequester;
import de.melsatix.jreqtools.FileRequester;
import de.melsatix.jreqtools.FontRequester;
import de.melsatix.jreqtools.JReqTools;
import de.melsatix.jreqtools.LookAndFeelRequester;
import de.melsatix.jreqtools.OkCancelFrame;
import de.melsatix.swing.HFileString;
import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HTextField;
import de.melsatix.swing.renderer.HLocaleListCellRenderer;
import de.melsatix.util.AudioUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * An item to show and manage the UI configuration.
 *
 */
public class UIPreferencesFrame extends OkCancelFrame {

  // class variables **********************************************************

  private static final boolean DEBUG = false;

  /**
   * Shared by all instances. The constructor registers the frame, its tab pane and the three
   * requesters here, and quit() calls save() on it before the process exits.
   */
  private static final ApplicationPreferences prefs
      = new ApplicationPreferences("UIPreferencesFrame");

  // instance variables *******************************************************

  private final JTabbedPane tabbedPane;
  /**
   * Folder locations shown in the file-requester tab. The add, remove, up and down buttons replace
   * its model wholesale each time, and ok() reads the final order back through
   * createLocationsArray().
   */
  private final JList locations;

  /**
   * Working copies of the settings, loaded from UIPreferences in the constructor and changed only
   * by the tab listeners. They are written back in ok() alone, so cancelling leaves UIPreferences
   * untouched.
   */
  private Font font;
  private Font acceleratorFont;
  private Font fixedWidthFont;
  private Font tabFont;
  private Font messageFont;
  private String lookAndFeel;
  private Color caretColor;
  private Color textSelectionColor;
  private int caretBlinkRate;
  /**
   * When false, the locale combo box is disabled, but the locale field keeps its value and ok()
   * still writes it.
   */
  private boolean setLocale;
  private boolean setDefaultMetalTheme;
  /**
   * Held in Locale.toString() form; the system tab matches it against the available locales by
   * that string.
   */
  private String locale;
  /**
   * Path of the sound file. The play button plays this field, not whatever text is currently shown
   * in the file field.
   */
  private String errorSound;

  /**
   * Each requester is one dialog shared by several buttons. For that reason every listener primes
   * it with its own current value, and for fonts also the fixed-width flag, before calling
   * request().
   */
  private final ColorRequester colorRequester;
  private final FontRequester fontRequester;
  private final LookAndFeelRequester lookAndFeelRequester;

  // constructors *************************************************************

  public UIPreferencesFrame () {
    super(Helper.GRS("UIPreferencesFrame.Title"), null);

    // initialize instance variables
    tabbedPane = new JTabbedPane();
    // The list starts with the locations FileRequester currently holds, in the same order.
    locations = new JList(FileRequester.getLocations());

    // These fields must be filled before the createPanel_ methods run, because the panels take
    // their initial labels, fonts, colours and selections from them.
    font = UIPreferences.getFont();
    acceleratorFont = UIPreferences.getAcceleratorFont();
    fixedWidthFont = UIPreferences.getFixedWidthFont();
    tabFont = UIPreferences.getTabFont();
    messageFont = UIPreferences.getMessageFont();
    lookAndFeel = UIPreferences.getLookAndFeel();
    caretColor = UIPreferences.getCaretColor();
    textSelectionColor = UIPreferences.getTextSelectionColor();
    caretBlinkRate = UIPreferences.getCaretBlinkRate();
    setLocale = UIPreferences.getSetLocale();
    setDefaultMetalTheme = UIPreferences.getSetDefaultMetalTheme();
    locale = UIPreferences.getLocale();
    errorSound = UIPreferences.getErrorSound();

    // The red default is never offered as the starting colour, because each colour button sets the
    // requester's colour to its own background before opening it.
    colorRequester = new ColorRequester(Helper.GRS("UIPreferencesFrame.ColorRequester.Title"),
        Helper.GRS("UIPreferencesFrame.ColorRequester.Message"), Color.red);
    // Seeded with the standard font, but every font button overwrites that with its own font
    // before each request.
    fontRequester = new FontRequester(Helper.GRS("UIPreferencesFrame.FontRequester.Title"),
        Helper.GRS("UIPreferencesFrame.FontRequester.Message"), font);
    lookAndFeelRequester = new LookAndFeelRequester(
        Helper.GRS("UIPreferencesFrame.LookAndFeelRequester.Title"),
        Helper.GRS("UIPreferencesFrame.LookAndFeelRequester.Message"));

    // The tabs appear in the order they are added here: system, fonts, text field, file requester,
    // sound.
    tabbedPane.addTab(Helper.GRS("UIPreferencesFrame.TabbedPane.System"),
        HIconFactory.getMenuIcon("configure"), createPanel_System());
    tabbedPane.addTab(Helper.GRS("UIPreferencesFrame.TabbedPane.Fonts"),
        HIconFactory.getMenuIcon("charset"), createPanel_Font());
    tabbedPane.addTab(Helper.GRS("UIPreferencesFrame.TabbedPane.TextField"),
        HIconFactory.getMenuIcon("editclear"), createPanel_TextField());
    tabbedPane.addTab(Helper.GRS("UIPreferencesFrame.TabbedPane.FileRequester"),
        HIconFactory.getMenuIcon("bookmark_folder"), createPanel_FileRequester());
    tabbedPane.addTab(Helper.GRS("UIPreferencesFrame.TabbedPane.Sound"),
        HIconFactory.getMenuIcon("kalarm"), createPanel_Sound());

    setJMenuBar(createJMenuBar());

    // Starting position and size: 100,100 with 640x480 pixels.
    setBounds(100, 100, 640, 480);

    // Each object is registered under its own key, and quit() saves prefs with all five of them.
    prefs.add("UIPreferencesFrame", this);
    prefs.add("UIPreferencesFrame.TabbedPane", tabbedPane);
    prefs.add("UIPreferencesFrame.ColorRequester", colorRequester);
    prefs.add("UIPreferencesFrame.FontRequester", fontRequester);
    prefs.add("UIPreferencesFrame.LookAndFeelRequester", lookAndFeelRequester);
  }

  // instance methods *********************************************************

  public void about () {
    // Shows the localized about text in a message dialog parented to this frame.
    JReqTools.showMessage(this, Helper.GRS("UIPreferencesFrame.AboutMessage"));
  }

  /**
   * Cancel writes no setting back, but quit() still saves the window state held in prefs and exits
   * the process.
   */
  protected void cancel () {
    quit();
  }

  /**
   * Builds the single Program menu with About and Quit, separated by a divider. Choosing Quit goes
   * straight to quit(), so it acts like cancel and drops the edited values.
   */
  private JMenuBar createJMenuBar () {
    JMenuBar menubar;
    JMenu menu;
    JMenuItem menuitem;
    String menuname;
    Icon icon;

    icon = null;
    menuname = null;
    menubar = new JMenuBar();

    // Menu -------------------------------------------------------------------
    menuname = Helper.GRS("UIPreferencesFrame.Menu.Program");
    menu = new JMenu(menuname);
    menubar.add(menu);

    // MenuItem 0 -------------------------------------------------------------
    menuname = Helper.GRS("UIPreferencesFrame.MenuItem.About");
    icon = HIconFactory.getMenuIcon("info");
    menuitem = new JMenuItem(menuname, icon);
    // Anonymous listener that opens the about message from the menu.
    menuitem.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        about();
      }
    });
    menu.add(menuitem);

    menu.addSeparator();

    // MenuItem 1 -------------------------------------------------------------
    menuname = Helper.GRS("UIPreferencesFrame.MenuItem.Quit");
    icon = HIconFactory.getMenuIcon("exit");
    menuitem = new JMenuItem(menuname, icon);
    menuitem.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        quit();
      }
    });
    menu.add(menuitem);

    return menubar;
  }

  /**
   * Create a array with all known <tt>Location</tt>s.
   *
   * @return
   *     The array with all known <tt>Location</tt>s.
   */
  private FileRequester.Location[] createLocationsArray () {
    // Copies the list model into an array in display order, the form that
    // FileRequester.setLocations() takes in ok(). An empty model would give an empty array, but
    // the remove button never lets the user empty the list.
    final ListModel model = locations.getModel();
    final FileRequester.Location[] array = new FileRequester.Location[model.getSize()];
    for (int i=0; i < array.length; i++) {
      array[i] = (FileRequester.Location)model.getElementAt(i);
    }
    return array;
  }

  /**
   * Builds the folder-location editor: the list with its add, remove, up and down buttons on the
   * left, and the directory, icon and description editors for the selected entry on the right. The
   * editors write straight into the selected Location object, while the buttons rebuild the list
   * data from a new Vector each time.
   */
  private JPanel createPanel_FileRequester () {
    final GridBagConstraints gb = UIPreferences.getGridBagConstraints();
    final JButton add = new JButton(HIconFactory.getIcon("editablelist_plus"));
    final JButton remove = new JButton(HIconFactory.getIcon("editablelist_minus"));
    final JButton up = new JButton(HIconFactory.getIcon("editablelist_up"));
    final JButton down = new JButton(HIconFactory.getIcon("editablelist_down"));
    // DIRECTORIES_ONLY limits the chooser to folders, since each entry names a directory.
    final HFileString directory = new HFileString("", JFileChooser.DIRECTORIES_ONLY);
    final HTextField description = new HTextField();
    final JButton icon = new JButton();
    int row;

    // Attributes
    row = 0;
    // Single selection keeps getSelectedIndex() and getSelectedValue() pointing at the one entry
    // that every button and editor acts on.
    locations.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    add.setMargin(new Insets(1, 1, 1, 1));
    remove.setMargin(new Insets(1, 1, 1, 1));
    up.setMargin(new Insets(1, 1, 1, 1));
    down.setMargin(new Insets(1, 1, 1, 1));

    // cell renderer
    locations.setCellRenderer(new DefaultListCellRenderer() {
      // The default renderer first applies the selection and focus colours and border, then the
      // text and icon are replaced by the Location's own. Every list element must be a
      // FileRequester.Location, or these casts fail.
      public Component getListCellRendererComponent (JList list,
                                                     Object value,
                                                     int index,
                                                     boolean isSelected,
                                                     boolean cellHasFocus)
      {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        setIcon(((FileRequester.Location)value).getIcon());
        setText(((FileRequester.Location)value).getDescription());
        return this;
      }
    });

    // Listener ******************
    locations.addListSelectionListener(new ListSelectionListener() {
      // Fills the three editors from the newly selected entry. Adjusting events during a mouse
      // drag are skipped so the editors update once. A null selection, as after setListData()
      // clears it, leaves them showing the previous entry. The setSelectedIndex(0) at the end of
      // setup fires this listener to fill the editors the first time.
      public void valueChanged (ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) return;
        FileRequester.Location location = (FileRequester.Location)locations.getSelectedValue();
        if (location == null) return;
        directory.setFile(location.getDirectory());
        icon.setIcon(location.getIcon());
        description.setText(location.getDescription());
      }
    });
    directory.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Writes the chosen folder into the selected entry. No repaint is needed, since the
        // renderer shows only the icon and description.
        FileRequester.Location location = (FileRequester.Location)locations.getSelectedValue();
        if (location == null) return;  // e.g. empty list
        location.setDirectory(directory.getFile());
      }
    });
    description.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        FileRequester.Location location = (FileRequester.Location)locations.getSelectedValue();
        if (location == null) return;
        // The list is not told when one of its elements changes, so it is repainted to show the
        // new description text.
        location.setDescription(description.getText());
        locations.repaint();
      }
    });
    icon.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        FileRequester.Location location = (FileRequester.Location)locations.getSelectedValue();
        String name;
        if (location == null) return;
        // Opens a folder-icon dialog starting from the entry's current icon name. A null result
        // means the dialog was cancelled, and the entry stays unchanged.
        name = HIconFactory.requestFolderIcon(UIPreferencesFrame.this, location.getIconName());
        if (name == null) return;
        location.setIconName(name);
        // Both the editor button and the list row are refreshed so they show the new icon.
        icon.setIcon(location.getIcon());
        locations.repaint();
      }
    });

    add.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Rebuilds the list from a copy of the current model plus one new entry for the user's
        // home folder, with icon name "home" and the localized home description, which the user
        // then edits. Selecting it with scroll set to true brings it into view and fills the
        // editors.
        final ListModel model = locations.getModel();
        final Vector vector = new Vector();
        FileRequester.Location location;
        for (int i=0; i < model.getSize(); i++) {
          vector.addElement(model.getElementAt(i));
        }
        location = new FileRequester.Location(System.getProperty("user.home"), "home", JReqTools.getResourceString("FileRequester.Location.Home"));
        vector.addElement(location);
        locations.setListData(vector);
        locations.setSelectedValue(location, true);
      }
    });
    remove.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Removes the selected entry by copying every other entry into new list data.
        final int selectedIndex = locations.getSelectedIndex();
        final ListModel model = locations.getModel();
        final Vector vector = new Vector();
        FileRequester.Location location;

        if (selectedIndex < 0) return;  // nothing selected
        if (model.getSize() == 1) return;  // at least one element must remain in the list

        for (int i=0; i <  model.getSize(); i++) {
          location = (FileRequester.Location)model.getElementAt(i);
          if (i == selectedIndex) continue;  // skip the selected element
          vector.addElement(location);
        }
        locations.setListData(vector);
        // Keeps the same index selected, or the one before it when the removed entry was last.
        // Removing index 2 of three entries leaves two, and since 2 is not below 2, index 1 is
        // selected. Removing index 0 selects the new index 0.
        locations.setSelectedIndex(Math.max(0, selectedIndex < vector.size() ? selectedIndex : selectedIndex - 1));
      }
    });
    up.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Rebuilds the list without the selected entry, then reinserts it one slot earlier. With
        // [A, B, C] and C at index 2 selected, the copy is [A, B], and inserting at 1 gives [A, C,
        // B]. The index-0 guard keeps the insert position from becoming -1.
        final int selectedIndex = locations.getSelectedIndex();
        final FileRequester.Location selectedLocation = (FileRequester.Location)locations.getSelectedValue();
        final ListModel model = locations.getModel();
        final Vector vector = new Vector();
        FileRequester.Location location;

        if (selectedIndex < 0) return;  // nothing selected
        if (selectedIndex == 0) return;  // first element cannot be be moved up

        for (int i=0; i <  model.getSize(); i++) {
          location = (FileRequester.Location)model.getElementAt(i);
          if (i == selectedIndex) continue;  // skip the selected element
          vector.addElement(location);
        }
        vector.insertElementAt(selectedLocation, selectedIndex - 1);
        locations.setListData(vector);
        // Selecting by value rather than index keeps the moved entry selected at its new position.
        locations.setSelectedValue(selectedLocation, true);
      }
    });
    down.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Same rebuild, reinserting one slot later. With [A, B, C] and A at index 0, the copy is
        // [B, C], and inserting at 1 gives [B, A, C]. The last-index guard matters here: for the
        // last entry, selectedIndex + 1 would exceed the shortened vector's size, and
        // insertElementAt would throw.
        final int selectedIndex = locations.getSelectedIndex();
        final FileRequester.Location selectedLocation = (FileRequester.Location)locations.getSelectedValue();
        final ListModel model = locations.getModel();
        final Vector vector = new Vector();
        FileRequester.Location location;

        if (selectedIndex < 0) return;  // nothing selected
        if (selectedIndex == model.getSize() - 1) return;  // last element cannot be be moved down

        for (int i=0; i <  model.getSize(); i++) {
          location = (FileRequester.Location)model.getElementAt(i);
          if (i == selectedIndex) continue;  // skip the selected element
          vector.addElement(location);
        }
        vector.insertElementAt(selectedLocation, selectedIndex + 1);
        locations.setListData(vector);
        locations.setSelectedValue(selectedLocation, true);
      }
    });

    // select first entry
    locations.setSelectedIndex(0);

    // ***** Inner panel *********************************************************
    final JPanel innerPanel = new JPanel();
    innerPanel.setLayout(new GridBagLayout());

    row = 0;
    // label
    gb.gridx = 0;
    // One GridBagConstraints object is reused for every cell, which works because GridBagLayout
    // copies the constraints on add(). Labels sit in column 0 with weightx 0, and the directory
    // and description fields take the spare width through weightx 1.
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    innerPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.FileRequester.Label.Directory"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 1.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    innerPanel.add(directory, gb);
    row++;

    gb.gridx = 0;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    innerPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.FileRequester.Label.Icon"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    innerPanel.add(icon, gb);
    row++;

    gb.gridx = 0;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    innerPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.FileRequester.Label.Description"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 1.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    innerPanel.add(description, gb);
    row++;

    // "expander"
    gb.gridx = 0;
    // This empty panel takes all spare vertical space (weighty 1), so the three editor rows stay
    // packed at the top.
    gb.gridy = row;
    gb.gridwidth = 2;
    gb.gridheight = 1;
    gb.weightx = 1.0;
    gb.weighty = 1.0;
    gb.fill = GridBagConstraints.BOTH;
    innerPanel.add(new JPanel(), gb);
    row++;

    // ***** Main panel **********************************************************
    final JPanel mainPanel = new JPanel(new GridBagLayout());
    // The border comes from UIPreferences, so every tab shares the same frame border.
    mainPanel.setBorder(UIPreferences.getFrameBorder());

    row = 0;
    // From here on, gb carries 1-pixel insets for the main panel's cells. The inner panel's cells
    // were added earlier and keep the insets they had.
    gb.insets = new Insets(1, 1, 1, 1);
    gb.gridx = 0;
    gb.gridy = row;
    gb.gridwidth = 5;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 1.0;
    gb.fill = GridBagConstraints.BOTH;
    // The list spans columns 0 to 4 above the button row and takes all the spare height.
    mainPanel.add(new JScrollPane(locations), gb);

    row++;
    gb.gridx = 0;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 1.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    // In the button row, this empty panel takes the spare width (weightx 1), pushing the four
    // buttons to the right, under the list.
    mainPanel.add(new JPanel(), gb);      // "Expander"
    gb.gridx = 1;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.NONE;
    mainPanel.add(add, gb);
    gb.gridx = 2;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.NONE;
    mainPanel.add(remove, gb);
    gb.gridx = 3;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.NONE;
    mainPanel.add(up, gb);
    gb.gridx = 4;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.NONE;
    mainPanel.add(down, gb);

    // A second constraints object is used so that gb's insets do not carry over. The inner panel
    // sits in column 5 beside both rows. Its weightx of 2.0 against the expander's 1.0 gives it
    // two thirds of any extra width.
    final GridBagConstraints gb1 = UIPreferences.getGridBagConstraints();
    gb1.gridx = 5;
    gb1.gridy = 0;
    gb1.gridwidth = 1;
    gb1.gridheight = 2;
    gb1.weightx = 2.0;
    gb1.weighty = 1.0;
    gb1.fill = GridBagConstraints.BOTH;
    mainPanel.add(innerPanel, gb1);

    return mainPanel;
  }

  /**
   * Builds five label-and-button rows, one per font role. Each button shows its font as
   * "name/size" (for example "Dialog/12") drawn in that very font, so the label is also a preview.
   */
  private JPanel createPanel_Font () {
    final JButton fontButton
        = new JButton(font.getName() + "/" + font.getSize());
    final JButton acceleratorFontButton
        = new JButton(acceleratorFont.getName() + "/" + acceleratorFont.getSize());
    final JButton fixedWidthFontButton
        = new JButton(fixedWidthFont.getName() + "/" + fixedWidthFont.getSize());
    final JButton tabFontButton
        = new JButton(tabFont.getName() + "/" + tabFont.getSize());
    final JButton messageFontButton
        = new JButton(messageFont.getName() + "/" + messageFont.getSize());
    final GridBagConstraints gb = UIPreferences.getGridBagConstraints();
    JPanel mainPanel;

    // font
    fontButton.setFont(font);
    acceleratorFontButton.setFont(acceleratorFont);
    fixedWidthFontButton.setFont(fixedWidthFont);
    tabFontButton.setFont(tabFont);
    messageFontButton.setFont(messageFont);

    // Listeners
    fontButton.addActionListener(new ActionListener() {
      // The requester is shared, so the fixed-width flag is reset to false here, in case the
      // fixed-width button set it earlier.
      public void actionPerformed (ActionEvent e) {
        fontRequester.setFont(font);
        fontRequester.setFixedWidthOnly(false);
        // A result other than OK is treated as cancel, so the stored font and the button stay as
        // they were. The same rule holds for every requester result in this class.
        if (fontRequester.request(UIPreferencesFrame.this) != AbstractRequester.OK) return;
        font = fontRequester.getFont();
        // On OK, both the preview font and the button text are updated to match the new field
        // value.
        fontButton.setFont(font);
        fontButton.setText(font.getName() + "/" + font.getSize());
      }
    });
    acceleratorFontButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        fontRequester.setFont(acceleratorFont);
        fontRequester.setFixedWidthOnly(false);
        if (fontRequester.request(UIPreferencesFrame.this) != AbstractRequester.OK) return;
        acceleratorFont = fontRequester.getFont();
        acceleratorFontButton.setFont(acceleratorFont);
        acceleratorFontButton.setText(acceleratorFont.getName() + "/" + acceleratorFont.getSize());
      }
    });
    fixedWidthFontButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        fontRequester.setFont(fixedWidthFont);
        // This is the only font button that limits the choice to fixed-width fonts.
        fontRequester.setFixedWidthOnly(true);
        if (fontRequester.request(UIPreferencesFrame.this) != AbstractRequester.OK) return;
        fixedWidthFont = fontRequester.getFont();
        fixedWidthFontButton.setFont(fixedWidthFont);
        fixedWidthFontButton.setText(fixedWidthFont.getName() + "/" + fixedWidthFont.getSize());
      }
    });
    tabFontButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        fontRequester.setFont(tabFont);
        fontRequester.setFixedWidthOnly(false);
        if (fontRequester.request(UIPreferencesFrame.this) != AbstractRequester.OK) return;
        tabFont = fontRequester.getFont();
        tabFontButton.setFont(tabFont);
        tabFontButton.setText(tabFont.getName() + "/" + tabFont.getSize());
      }
    });
    messageFontButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        fontRequester.setFont(messageFont);
        fontRequester.setFixedWidthOnly(false);
        if (fontRequester.request(UIPreferencesFrame.this) != AbstractRequester.OK) return;
        messageFont = fontRequester.getFont();
        messageFontButton.setFont(messageFont);
        messageFontButton.setText(messageFont.getName() + "/" + messageFont.getSize());
      }
    });

    // Create mainPanel
    mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBorder(UIPreferences.getFrameBorder());

    // Column 0 holds the label and column 1 the button, with one row per font role. All weights
    // are 0, so the grid keeps its preferred size and GridBagLayout centres it in the tab.
    gb.gridx = 0;
    gb.gridy = 0;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.StandardFont"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 0;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(fontButton, gb);

    gb.gridx = 0;
    gb.gridy = 1;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.AcceleratorFont"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 1;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(acceleratorFontButton, gb);

    gb.gridx = 0;
    gb.gridy = 2;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.FixedWidthFont"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 2;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(fixedWidthFontButton, gb);

    gb.gridx = 0;
    gb.gridy = 3;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.TabFont"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 3;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(tabFontButton, gb);

    gb.gridx = 0;
    gb.gridy = 4;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.MessageFont"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 4;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(messageFontButton, gb);

    return mainPanel;
  }

  private JPanel createPanel_Sound () {
    // This local HFileString shadows the errorSound field, which is why the listeners write and
    // read the path through UIPreferencesFrame.this.errorSound.
    final HFileString errorSound = new HFileString(this.errorSound);
    // getIcon() loads the play image from the class's icons resources and returns null if it is
    // missing, which leaves the button without an icon.
    final JButton play = new JButton(getIcon("play.gif"));

    play.setMargin(new Insets(1, 1, 1, 1));

    // Listener
    errorSound.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Stores the chosen path as a string. The field only changes when the file field fires an
        // action event.
        UIPreferencesFrame.this.errorSound = errorSound.getFile().toString();
      }
    });

    play.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Plays the path last stored by the listener above, not any text that has not yet produced
        // an action event.
        AudioUtils.playSound(UIPreferencesFrame.this.errorSound);
      }
    });

    // Create mainPanel
    final GridBagConstraints gb = UIPreferences.getGridBagConstraints();
    final JPanel mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBorder(UIPreferences.getFrameBorder());

    // The path field in column 1 has weightx 1 and takes the spare width. The play button fills
    // its cell in both directions, so it matches the row height.
    gb.gridx = 0;
    gb.gridy = 0;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.ErrorSound"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 0;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 1.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(errorSound, gb);
    gb.gridx = 2;
    gb.gridy = 0;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.BOTH;
    mainPanel.add(play, gb);

    return mainPanel;
  }

  private JPanel createPanel_System () {
    // Builds the look-and-feel, metal-theme and locale rows. The combo box lists every locale the
    // JVM reports, sorted by display name.
    final Locale[] locales = getLocales();
    final JButton lookAndFeelButton = new JButton(lookAndFeel);
    final JComboBox localeComboBox = new JComboBox(locales);
    // The check boxes have empty text; their captions come from separate JLabels in column 0.
    final JCheckBox setLocaleCheckBox = new JCheckBox("", setLocale);
    final JCheckBox setDefaultMetalThemeCheckBox = new JCheckBox("", setDefaultMetalTheme);

    localeComboBox.setRenderer(new HLocaleListCellRenderer());
    // The combo box starts enabled only when the stored setting asks for an explicit locale.
    localeComboBox.setEnabled(setLocale);

    // Select the current locale
    for (int i=0; i < locales.length; i++) {
      // Matches by Locale.toString(), such as "de_DE", against the stored string. If nothing
      // matches, the combo box shows its first item while the locale field keeps the stored
      // string, which ok() writes back unless the user picks another entry. This runs before the
      // combo box's listener is attached, so the initial selection does not write the field.
      if (locales[i].toString().equals(locale)) {
        localeComboBox.setSelectedItem(locales[i]);
        break;
      }
    }

    // Listener
    lookAndFeelButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // The button text is the look-and-feel string itself and changes only after an OK result.
        // Unlike the font and colour requesters, this one is not primed with the current value.
        if (lookAndFeelRequester.request(UIPreferencesFrame.this) != AbstractRequester.OK) return;
        lookAndFeel = lookAndFeelRequester.getLookAndFeel();
        lookAndFeelButton.setText(lookAndFeel);
      }
    });

    setLocaleCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Disabling the combo box does not clear the locale field; it only stops further changes
        // until the box is re-enabled.
        setLocale = setLocaleCheckBox.isSelected();
        localeComboBox.setEnabled(setLocale);
      }
    });

    setDefaultMetalThemeCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Stored only in the field; ok() passes it to UIPreferences together with the other
        // settings.
        setDefaultMetalTheme = setDefaultMetalThemeCheckBox.isSelected();
      }
    });

    localeComboBox.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // The cast relies on every combo item being a Locale, which holds because the box is built
        // from getLocales().
        locale = ((Locale)localeComboBox.getSelectedItem()).toString();
      }
    });

    // Create mainPanel
    final GridBagConstraints gb = UIPreferences.getGridBagConstraints();
    final JPanel mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBorder(UIPreferences.getFrameBorder());

    gb.gridx = 0;
    gb.gridy = 0;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.LookAndFeel"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 0;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(lookAndFeelButton, gb);

    gb.gridx = 0;
    gb.gridy = 1;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.SetDefaultMetalTheme"),
        SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 1;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(setDefaultMetalThemeCheckBox, gb);

    gb.gridx = 0;
    gb.gridy = 2;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.SetLocale"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 2;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(setLocaleCheckBox, gb);

    gb.gridx = 0;
    gb.gridy = 3;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.Locale"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = 3;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(localeComboBox, gb);

    return mainPanel;
  }

  private JPanel createPanel_TextField () {
    // Swatch size is derived from the standard font: a 12-point font gives 20x20-pixel buttons. It
    // uses UIPreferences.getFont(), not the font field, so a font chosen in this session does not
    // resize the swatches.
    final int height = UIPreferences.getFont().getSize() + 8;
    final JButton caretColorButton = new JButton();
    final JButton textSelectionColorButton = new JButton();
    // Blink-rate choices run from 100 to 1000 in steps of 100. The box is editable, so other
    // values can be typed.
    final JComboBox cb = new JComboBox(new String[]
        { "100",
          "200",
          "300",
          "400",
          "500",
          "600",
          "700",
          "800",
          "900",
          "1000" });
    final GridBagConstraints gb = UIPreferences.getGridBagConstraints();
    final JPanel mainPanel;
    int row;

    // caret color
    caretColorButton.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    // The swatch background always mirrors caretColor, because the listener below updates both
    // together.
    caretColorButton.setBackground(caretColor);
    caretColorButton.setPreferredSize(new Dimension(height, height));

    // text select color
    textSelectionColorButton.setBackground(textSelectionColor);
    textSelectionColorButton.setBorder(BorderFactory.createLineBorder(Color.black, 1));
    textSelectionColorButton.setPreferredSize(new Dimension(height, height));

    // other widgets
    cb.setEditable(true);
    // The stored rate is passed as an Integer while the list items are Strings. On an editable
    // combo box, JComboBox accepts an item that is not in the list and shows it in the editor.
    // This runs before the listener is attached, so it does not parse back into caretBlinkRate.
    cb.setSelectedItem(new Integer(caretBlinkRate));

    // Listeners
    caretColorButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        // Seeds the shared colour requester with the swatch's background, which equals the current
        // caretColor.
        colorRequester.setColor(caretColorButton.getBackground());
        if (colorRequester.request(UIPreferencesFrame.this) != AbstractRequester.OK) return;
        caretColor = colorRequester.getColor();
        caretColorButton.setBackground(caretColor);
      }
    });

    textSelectionColorButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        colorRequester.setColor(textSelectionColorButton.getBackground());
        if (colorRequester.request(UIPreferencesFrame.this) != AbstractRequester.OK) return;
        // Field and swatch are updated together, keeping the next request's starting colour in
        // step.
        textSelectionColor = colorRequester.getColor();
        textSelectionColorButton.setBackground(textSelectionColor);
      }
    });

    cb.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        try {
          // Parses the selected or typed text. Text that is not an integer, such as "fast", throws
          // NumberFormatException; the exception is shown to the user and caretBlinkRate keeps its
          // previous value. Any integer that parses, including 0 or a negative number, is stored
          // as given.
          caretBlinkRate = Integer.parseInt(cb.getSelectedItem().toString());
        } catch (Exception ex) {
          JReqTools.showException(UIPreferencesFrame.this, ex);
        }
      }
    });

    // Create mainPanel
    mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBorder(UIPreferences.getFrameBorder());

    // Three label-and-control rows, each with weights of 0, so the grid keeps its preferred size
    // inside the bordered panel.
    row = 0;
    gb.gridx = 0;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.CaretBlinkRate"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(cb, gb);
    row++;

    gb.gridx = 0;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.CaretColor"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(caretColorButton, gb);
    row++;

    gb.gridx = 0;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(new JLabel(Helper.GRS("UIPreferencesFrame.SelectionColor"), SwingConstants.LEFT), gb);
    gb.gridx = 1;
    gb.gridy = row;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 0.0;
    gb.weighty = 0.0;
    gb.fill = GridBagConstraints.HORIZONTAL;
    mainPanel.add(textSelectionColorButton, gb);
    row++;

    return mainPanel;
  }

  /**
   * Loads an image from "icons/" relative to the package of the runtime class, reading the whole
   * stream into memory and building an ImageIcon from the bytes. A missing resource is reported on
   * stderr and yields null; any exception while reading is printed and also yields null.
   */
  ImageIcon getIcon (String name) {
    try {
      final InputStream is = getClass().getResourceAsStream("icons/" + name);

      if (is == null) {
        System.err.println("[ERROR in method " + getClass().getName()
                               + ".getIcon(): Can't load icon '" + name + "']");
        return null;
      }
      final BufferedInputStream in = new BufferedInputStream(is);
      final ByteArrayOutputStream o = new ByteArrayOutputStream(1024);
      final byte[] buffer = new byte[1024];
      int read;

      // read() returns -1 at the end of the stream, which ends the loop. Each pass copies as many
      // bytes as were read, up to 1024.
      while ((read = in.read(buffer)) > 0) {
        o.write(buffer, 0, read);
      }
      // Closing the BufferedInputStream also closes the underlying resource stream.
      in.close();
      o.flush();

      return new ImageIcon(o.toByteArray());
    }
    catch (Exception e) {
      System.err.println(e);
    }
    return null;
  }

  /**
   * Returns the JVM's available locales sorted by their display names in the default locale. A
   * Collator is used so the order follows language rules rather than raw character codes.
   */
  private static final Locale[] getLocales () {
    Locale[] locales = Locale.getAvailableLocales();
    final Collator collator = Collator.getInstance();

    // The raw Comparator is needed because the array holds Locale objects and compare() receives
    // plain Objects.
    Arrays.sort(locales, new Comparator() {
      public int compare (Object obj1, Object obj2) {
        return collator.compare(((Locale)obj1).getDisplayName(), ((Locale)obj2).getDisplayName());
      }

      // compare() casts both arguments to Locale, so a comparator equals only itself.
      public boolean equals (Object o) {
        return this == o;
      }
    });
    return locales;
  }

  /**
   * Wraps the tab pane in a panel where both weights of 1 and fill BOTH let it take all available
   * space.
   */
  protected JPanel getUserPanel () {
    final JPanel mainPanel = new JPanel(new GridBagLayout());
    final GridBagConstraints gb = UIPreferences.getGridBagConstraints();

    // ***** Main panel **********************************************************
    gb.gridx = 0;
    gb.gridy = 0;
    gb.gridwidth = 1;
    gb.gridheight = 1;
    gb.weightx = 1.0;
    gb.weighty = 1.0;
    gb.fill = GridBagConstraints.BOTH;
    mainPanel.add(tabbedPane, gb);

    return mainPanel;
  }

  public static void main (String[] args) {
    // UIPreferences.init() must run before the frame is built, because the constructor reads every
    // setting through UIPreferences getters.
    UIPreferences.init();
    new UIPreferencesFrame().setVisible(true);
  }

  /**
   * Writes every working copy to UIPreferences, replaces FileRequester's locations with the list
   * in its current order, and then tries the look and feel. UIPreferences.save() runs whatever
   * that result is, so the other settings are stored even when the look and feel is rejected; in
   * that case the frame stays open for another choice.
   */
  protected void ok () {
    UIPreferences.setFont(font);
    UIPreferences.setAcceleratorFont(acceleratorFont);
    UIPreferences.setFixedWidthFont(fixedWidthFont);
    UIPreferences.setTabFont(tabFont);
    UIPreferences.setMessageFont(messageFont);
    UIPreferences.setCaretBlinkRate(caretBlinkRate);
    UIPreferences.setCaretColor(caretColor);
    UIPreferences.setTextSelectionColor(textSelectionColor);
    UIPreferences.setSetLocale(setLocale);
    UIPreferences.setLocale(locale);
    UIPreferences.setSetDefaultMetalTheme(setDefaultMetalTheme);
    UIPreferences.setErrorSound(errorSound);

    // Hands over the locations as currently ordered in the list, including any edits made in place
    // to directory, icon or description.
    FileRequester.setLocations(createLocationsArray());

    final boolean result = UIPreferences.setLookAndFeel(lookAndFeel);
    UIPreferences.save();

    // quit only if the look and feel was set
    if (result) quit();
  }

  /**
   * Saves the window state registered in prefs, then ends the whole JVM with status 0. The process
   * exits rather than just this frame closing, so any other windows in the same process close too.
   */
  public void quit () {
    prefs.save();
    System.exit(0);
  }
}
