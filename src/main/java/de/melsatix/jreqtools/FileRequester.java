/*
 * Shows a Swing file chooser inside an OK/Cancel requester and returns the chosen file or files.
 * The options (load or save, multi selection, directories only, hidden files) are plain fields
 * that prepareForRequest copies onto the chooser. The chooser's approve action is routed to the
 * requester's OK path, validateData checks the selection, and ok() stores the result in file. A
 * static list of Location entries is shared by every instance and is shown as a column of jump
 * buttons beside the chooser, except under the Windows look and feel. The static initializer also
 * replaces file chooser labels in the global UIManager defaults.
 */
package de.melsatix.jreqtools;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import de.melsatix.swing.HFileChooser;
import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.SwingUtils;
import de.melsatix.system.UIPreferences;
import de.melsatix.util.ColorUtils;
import de.melsatix.util.FontUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.FileChooserUI;
import javax.swing.plaf.basic.BasicFileChooserUI;

/**
 * A requester for getting pathnames/filenames.
 */

public class FileRequester extends OkCancelRequester {

  private static final boolean DEBUG = false;

  /**
   * setDirectoriesOnly swaps between these two messages, but only while the current message equals
   * one of them, so a caller's own message is never replaced.
   */
  private static String defaultMessage1 
    = JReqTools.getResourceString("FileRequester.DefaultMessage1");
  private static String defaultMessage2 
    = JReqTools.getResourceString("FileRequester.DefaultMessage2");
  /**
   * Shared by all instances and guarded only by the synchronized static load and save methods. It
   * is filled by loadLocations and replaced in place by setLocations.
   */
  private static Vector locations = new Vector();

  static {
    // Runs before any constructor can execute, so the location list is ready before any instance
    // builds its location panel.
    loadLocations();
    // ...we change some button texts
    UIManager.put("FileChooser.saveButtonText", 
                  JReqTools.getResourceString("FileChooser.Save"));
    UIManager.put("FileChooser.openButtonText", 
                  JReqTools.getResourceString("FileChooser.Open"));
    UIManager.put("FileChooser.cancelButtonText", 
                  JReqTools.getResourceString("FileChooser.Cancel"));
    UIManager.put("FileChooser.updateButtonText", 
                  JReqTools.getResourceString("FileChooser.Update"));
    UIManager.put("FileChooser.helpButtonText", 
                  JReqTools.getResourceString("FileChooser.Help"));
    UIManager.put("FileChooser.saveButtonToolTipText", 
                  JReqTools.getResourceString("FileChooser.SaveToolTip"));
    UIManager.put("FileChooser.openButtonToolTipText", 
                  JReqTools.getResourceString("FileChooser.OpenToolTip"));
    UIManager.put("FileChooser.cancelButtonToolTipText", 
                  JReqTools.getResourceString("FileChooser.CancelToolTip"));
    UIManager.put("FileChooser.updateButtonToolTipText", 
                  JReqTools.getResourceString("FileChooser.UpdateToolTip"));
    UIManager.put("FileChooser.helpButtonToolTipText", 
                  JReqTools.getResourceString("FileChooser.HelpToolTip"));
    // These keys are UIManager defaults, so the replaced texts apply to every JFileChooser the
    // application creates afterwards, not only to this requester's chooser.
    UIManager.put("FileChooser.lookInLabelText", 
                  JReqTools.getResourceString("FileChooser.LookIn"));
    UIManager.put("FileChooser.fileNameLabelText", 
                  JReqTools.getResourceString("FileChooser.Filename"));
    UIManager.put("FileChooser.filesOfTypeLabelText", 
                  JReqTools.getResourceString("FileChooser.FilesOfType"));
    UIManager.put("FileChooser.filesLabelText", 
                  JReqTools.getResourceString("FileChooser.Files"));
    UIManager.put("FileChooser.foldersLabelText", 
                  JReqTools.getResourceString("FileChooser.Folders"));
    UIManager.put("FileChooser.pathLabelText", 
                  JReqTools.getResourceString("FileChooser.Path"));
    UIManager.put("FileChooser.filterLabelText", 
                  JReqTools.getResourceString("FileChooser.Filter"));
    UIManager.put("FileChooser.enterFileNameLabelText", 
                  JReqTools.getResourceString("FileChooser.EnterFileName"));
    UIManager.put("FileChooser.upFolderToolTipText", 
                  JReqTools.getResourceString("FileChooser.UpToolTip"));
    UIManager.put("FileChooser.homeFolderToolTipText", 
                  JReqTools.getResourceString("FileChooser.HomeToolTip"));
    UIManager.put("FileChooser.newFolderToolTipText", 
                  JReqTools.getResourceString("FileChooser.NewToolTip"));
    UIManager.put("FileChooser.listViewButtonToolTipText", 
                  JReqTools.getResourceString("FileChooser.ListViewToolTip"));
    UIManager.put("FileChooser.detailsViewButtonToolTipText", 
                  JReqTools.getResourceString("FileChooser.DetailsViewToolTip"));
  }

  /**
   * One chooser per requester. Its own approve and cancel buttons are hidden in the constructor,
   * so the requester's OK and Cancel buttons stand in for them.
   */
  private final HFileChooser chooser = new HFileChooser();
  /**
   * The checkbox shows the inverse of fileHidingEnabled: checked means hidden files are shown.
   */
  private final JCheckBox hidden 
    = new JCheckBox(JReqTools.getResourceString("FileRequester.ShowHiddenFiles"));

  /**
   * Holds the initial path before a request and the result after ok(). In save mode under a look
   * and feel that is not Basic, ok() sets it to null.
   */
  protected File file = null;
  
  // options
  protected boolean multiSelection = false;
  protected boolean directoriesOnly = false;
  protected boolean loadMode = true;
  /**
   * true means hidden files are not listed. This value reaches the chooser only in
   * prepareForRequest or when the checkbox is clicked.
   */
  protected boolean fileHidingEnabled = true;

  /**
   * File requester with default message.
   */
  public FileRequester() {
    // With no path given, the request starts in the user's home directory, taken from the
    // user.home system property.
    this("JReqTools: FileRequester", 
         defaultMessage1, 
         new File(System.getProperty("user.home")));
  }

  /**
   * File requester with a given message.
   *
   * @param message  The message shown above the pathname input field.
   */
  public FileRequester(final String message) {
    this("JReqTools: FileRequester", 
         message, 
         new File(System.getProperty("user.home")));
  }

  /**
   * File requester with a given message and an initial filename.<BR>
   * You should specify only a directory, not a filename as second parameter.
   *
   * @param message  The message shown above the pathname input field.
   * @param file  The initial pathname to be shown.
   */
  public FileRequester(final String message, final File file) {
    this("JReqTools: FileRequester", message, file);
  }

  /**
   * File requester with given title, message and an initial filename.<BR>
   * You should specify only a directory, not a filename as third parameter.
   *
   * @param title  The title of the requester.
   * @param message  The message shown above the pathname input field.
   * @param file  The initial pathname to be shown.
   */
  public FileRequester(final String title, final String message, 
                       final File file) {
    super(title, message, HIconFactory.getIcon("folder_yellow_open"));

    // The built-in approve and cancel buttons are hidden. Confirming the dialog therefore goes
    // through the requester's OK button or the approve action handled below.
    chooser.setControlButtonsAreShown(false);
    chooser.setBorder(BorderFactory.createEmptyBorder());
    // The look and feel's accept-all filter is turned off, and the package's AllFilesFileFilter is
    // added in its place as the first filter.
    chooser.setAcceptAllFileFilterUsed(false);
    chooser.addChoosableFileFilter(new FileFilter.AllFilesFileFilter());
    // This only stores the path. The chooser is not pointed at it until prepareForRequest runs.
    setFile(file);
    chooser.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          // JFileChooser fires "ApproveSelection" when the user confirms inside the chooser
          // itself. Its own buttons are hidden, so the event is sent on to the requester's OK
          // handling instead.
          if (event.getActionCommand().equals(
                "ApproveSelection")) {
            simulateOkPressed();
          }
        }
      }
    );
    hidden.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          // Updates the field and the live chooser together. A change made while the dialog is
          // open takes effect at once and carries over to the next request.
          fileHidingEnabled = ! hidden.isSelected();
          chooser.setFileHidingEnabled(fileHidingEnabled);
        }
      }
    );
  }

  /**
   * Adds a file filter.
   *
   * @param filter  The file filter.
   */
  public void addChoosableFileFilter(final javax.swing.filechooser.FileFilter filter) {
    chooser.addChoosableFileFilter(filter);
  }
  
  public void addChoosableFileFilter(final javax.swing.filechooser.FileFilter filter, 
                                     final boolean add) {
    addChoosableFileFilter(filter);
  }
  
  /**
   * Returns the current pathname.
   *
   * @return  The current pathname.
   */
  public File getFile() {
    return file;
  }

  /**
   * Returns the currently selected files.
   *
   * @return  The selected files.
   */
  public File[] getFiles() {
    // Reads the chooser directly rather than the file field, so the result is the chooser's
    // current multi selection, whether or not ok() has run.
    return chooser.getSelectedFiles();
  }

  /**
   * Builds one grid row per shared location, in list order. Every row uses a background made from
   * the panel's own color by ColorUtils.makeDarker with 8. For example, four locations occupy rows
   * 0 to 3, and the filler in row 4 has weighty 1.0, so it takes all spare height and keeps the
   * buttons packed at the top.
   */
  protected JPanel getLocationPanel() {
    final GridBagConstraints gridBagConstraints 
      = UIPreferences.getGridBagConstraints();
    gridBagConstraints.insets = new Insets(1, 1, 1, 1);
    final JPanel result = new JPanel(new GridBagLayout());
    final Color color 
      = ColorUtils.makeDarker(result.getBackground(), 8);
    result.setBackground(color);
    for(int i = 0; i < locations.size(); i++) {
      final Location loc = (Location)locations.elementAt(i);
      // getJComponent creates a fresh button and stores it in the Location. It must run before
      // loc.addActionListener, because that call attaches only to the button currently stored and
      // does nothing while there is none.
      final JComponent c = loc.getJComponent();
      c.setBackground(color);
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = i;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 0.0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      result.add(c, gridBagConstraints);
      loc.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent event) {
            final File directory = loc.getDirectory();
            // A location whose directory was removed or is now a plain file is not followed.
            // Instead an error naming the path is shown, with the requester's dialog as its
            // parent.
            if (directory.exists() && directory.isDirectory()) {
              setCurrentDirectory(directory);
            } else {
              JReqTools.showError(
                dialog, 
                "'" + directory + "'" + "\n" 
                + JReqTools.getResourceString("DoesNotExist2"));
            }
          }
        }
      );
    }
    final JPanel filler = new JPanel();
    filler.setBackground(color);
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = locations.size();
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    result.add(filler, gridBagConstraints);
    return result;
  }

  /**
   * Returns a new array on every call. The Location objects in it are the same ones held in the
   * shared list.
   */
  public static Location[] getLocations() {
    return (Location[])locations.toArray(new Location[0]);
  }
  
  public javax.swing.filechooser.FileFilter getSelectedFileFilter() {
    return chooser.getFileFilter();
  }

  /**
   * Chooses between two layouts. Under the Windows look and feel, the chooser spans two columns in
   * row 0. Otherwise a scrolling location column in column 0 spans both rows and the chooser fills
   * columns 1 and 2. In both layouts, row 1 holds an empty panel with weightx 1.0 that pushes the
   * hidden-files checkbox to the right edge.
   */
  protected JPanel getUserPanel() {
    GridBagConstraints gridBagConstraints 
      = UIPreferences.getGridBagConstraints();
    final JPanel result = new JPanel(new GridBagLayout());
    if (UIManager.getLookAndFeel() instanceof WindowsLookAndFeel) {
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.gridwidth = 2;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 1.0;
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      result.add(chooser, gridBagConstraints);
        gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 0.0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      result.add(new JPanel(), gridBagConstraints);
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 0.0;
      gridBagConstraints.weighty = 0.0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      result.add(hidden, gridBagConstraints);
    } else {
      final JPanel buttons =  getLocationPanel();
      final JScrollPane scroller = new JScrollPane(buttons);
      // A minimum width of the button column's preferred width plus 10 stops GridBagLayout from
      // shrinking the location column below its content when the dialog narrows.
      scroller.setMinimumSize(
        new Dimension(buttons.getPreferredSize().width + 10, Short.MAX_VALUE));
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 2;
      gridBagConstraints.weightx = 0.0;
      gridBagConstraints.weighty = 1.0;
      gridBagConstraints.fill = GridBagConstraints.VERTICAL;
      result.add(scroller, gridBagConstraints);
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.gridwidth = 2;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 1.0;
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      result.add(chooser, gridBagConstraints);
        gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 0.0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      result.add(new JPanel(), gridBagConstraints);
      gridBagConstraints.gridx = 2;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 0.0;
      gridBagConstraints.weighty = 0.0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      result.add(hidden, gridBagConstraints);
    }
    return result;
  }

  /**
   * Returns whether only directories will be shown.
   *
   * @return  <CODE>true</CODE> if directories only
   *          will be shown and directories only can be selected.
   */
  public boolean isDirectoriesOnly() {
    return directoriesOnly;
  }
  
  /**
   * Returns whether hidden files will be hidden.
   *
   * @return  <CODE>true</CODE> if hidden files will not be shown
   *          and <CODE>false</CODE> if hidden files will be shown.
   */
  public boolean isFileHidingEnabled() {
    return fileHidingEnabled;
  }
  
  /**
   * Returns whether multi selection is enabled.
   *
   * @return  <CODE>true</CODE> if multi selection is enabled.
   */
  public boolean isMultiSelection() {
    return multiSelection;
  }
  /**
   * Hands the shared vector to JReqTools.prefs under the key "FileRequester.Locations". If the
   * vector is still empty afterwards, four defaults are added: Desktop under the home directory,
   * home, the file system root and a temporary directory.
   */
  private synchronized static void loadLocations() {
    JReqTools.prefs.add("FileRequester.Locations", locations);
    if (locations.size() == 0) {
      locations.add(
        new Location(System.getProperty("user.home") + File.separator 
                     + "Desktop", "desktop", 
                     JReqTools.getResourceString("FileRequester.Location.Desktop")));
      locations.add(
        new Location(
          System.getProperty("user.home"), 
          "home", 
          JReqTools.getResourceString("FileRequester.Location.Home")));
      // The root and temporary paths depend on the platform: C:\ and C:\TEMP when SwingUtils
      // reports Windows, otherwise / and /tmp.
      locations.add(new Location(
        (SwingUtils.isWindowsSystem() 
         ? "C:\\"
         : "/"), 
        "locked", JReqTools.getResourceString("FileRequester.Location.Root")));
      locations.add(new Location(
       (SwingUtils.isWindowsSystem() 
        ? "C:\\TEMP"
        : "/tmp"), 
       "temporary", 
       JReqTools.getResourceString("FileRequester.Location.Temp")));
     }
  }

  /**
   * In load or directories-only mode, the chooser's selected file is taken as is. In save mode,
   * the name typed in a Basic chooser UI is joined to the current directory; for example,
   * directory /home/u with the typed name notes.txt gives /home/u/notes.txt. Any other UI yields
   * null.
   */
  protected void ok() {
    if (loadMode || directoriesOnly) {
      file = chooser.getSelectedFile();
    } else {
      final FileChooserUI ui = chooser.getUI();
      if (ui instanceof BasicFileChooserUI) {
        final String fileName 
          = ((BasicFileChooserUI)ui).getFileName();
        file = new File(chooser.getCurrentDirectory(), fileName);
      } else {
        file = null;
      }
    }
  }

  /**
   * Copies the option fields onto the chooser, so setters called between requests take effect
   * here. In files mode, a directory in file becomes the current folder with nothing selected, and
   * any other path is passed to the chooser as the selected file. file is dereferenced in files
   * mode, so it must be non-null there.
   */
  protected void prepareForRequest() {
    // load/save mode
    chooser.setDialogType(
      loadMode 
      ? JFileChooser.OPEN_DIALOG 
      : JFileChooser.SAVE_DIALOG);
    // multi selection?
    chooser.setMultiSelectionEnabled(multiSelection);
    // hidden files?
    chooser.setFileHidingEnabled(fileHidingEnabled);
    // directories only?
    if (directoriesOnly) {
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      chooser.setSelectedFile(file);
    } else {
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      if (file.isDirectory()) {
        chooser.setCurrentDirectory(file);
      } else {
        chooser.setSelectedFile(file);
      }
    }
    // choose texts
    setOkButtonText(
      loadMode 
      ? JReqTools.getResourceString("Load") 
      : JReqTools.getResourceString("Save"));
    // hidden files?
    hidden.setSelected(! fileHidingEnabled);
  }

  /**
   * Persists by calling JReqTools.prefs.save(). The shared vector was handed to prefs in
   * loadLocations.
   */
  private synchronized static void saveLocations() {
    JReqTools.prefs.save();
  }

  /**
   * Unlike setFile, this acts on the chooser immediately, which is what the location buttons need.
   * A later prepareForRequest resets the folder from file.
   */
  public void setCurrentDirectory(final File directory) {
    chooser.setCurrentDirectory(directory);
  }

  /**
   * Sets whether only directories will be shown.
   *
   * @param directoriesOnly  <CODE>true</CODE> if directories only
   *        will be shown and only these will be selected.
   */
  public void setDirectoriesOnly(final boolean directoriesOnly) {
    // Directory selection is refused while multi selection is on. A note goes to System.err and
    // the flag keeps its old value.
    if (directoriesOnly && multiSelection) {
      System.err.println(
        getClass().getName() 
        + ".setDirectoriesOnly(): multi selection and directory selection "
        + "are not allowed together!");
      return;
    }
    this.directoriesOnly = directoriesOnly;
    final String message = getMessage();
    if (message != null) {
      // For example, a requester built with the default message shows defaultMessage1, and after
      // setDirectoriesOnly(true) it shows defaultMessage2. A requester with a custom message keeps
      // that message.
      if (message.equals(defaultMessage1) 
          || message.equals(defaultMessage2)) {
        setMessage(this.directoriesOnly ? defaultMessage2 : defaultMessage1);
      }
    }
  }

  /**
   * Sets a file as current file.
   *
   * @param file  The file to be set.
   */
  public void setFile(final File file) {
    this.file = file;
  }

  /**
   * Sets the given parent path plus name as current file.
   *
   * @param parent  The parent directory file.
   * @param name  The name of the file.
   */
  public void setFile(final File parent, final String name) {
    this.file = new File(parent, name);
  }

  /**
   * Sets whether hidden files will be hidden.
   *
   * @param fileHidingEnabled  <CODE>true</CODE> if the hidden files
   *        will not be shown, and <CODE>false</CODE> if they will be shown.
   */
  public void setFileHidingEnabled(final boolean fileHidingEnabled) {
    // Only the field changes here. The chooser and the checkbox pick up the value in
    // prepareForRequest.
    this.fileHidingEnabled = fileHidingEnabled;
  }

  /**
   * Sets load mode.
   */
  public void setLoadMode() {
    loadMode = true;
  }

  /**
   * Replaces the contents of the shared list in place and saves it. Panels built later use the new
   * entries, while a panel already built keeps the buttons it made from the old list.
   */
  public static void setLocations(final Location[] newLocations) {
    locations.clear();
    for(int i = 0; i < newLocations.length; i++) {
      locations.addElement(newLocations[i]);
    }
    saveLocations();
  }

  /**
   * Sets whether several files can be selected.
   *
   * @param multiSelection  <CODE>true</CODE> to enable multi selection.
   */
  public void setMultiSelection(final boolean multiSelection) {
    this.multiSelection = multiSelection;
  }

  /**
   * Sets save mode. You can enter a file name in this mode.
   */
  public void setSaveMode() {
    loadMode = false;
  }

  /**
   * Sets the dialog title of the file chooser.
   *
   * @param title  The new title.
   */
  public void setTitle(final String title) {
    // Keeps the requester's title and the chooser's dialog title the same.
    super.setTitle(title);
    chooser.setDialogTitle(title);
  }
  
  /**
   * Returns null when the input is accepted, and otherwise a message to show. In directories-only
   * load mode, a selected path that is a regular file is refused; a path that does not exist
   * passes, because isFile is false for it. In files load mode, only a missing selection is
   * refused.
   */
  public String validateData() {
    if (loadMode) {
      final File selectedFile = chooser.getSelectedFile();
      if (directoriesOnly) {
        if (selectedFile == null) {
          return JReqTools.getResourceString(
            "FileRequester.Error.NothingSelected.Directory");
        } else if (selectedFile.isFile()) {
          return JReqTools.getResourceString(
            "FileRequester.Error.MustSelectADirectory");
        } else {
          return null;
        }
      } else {
        if (selectedFile == null) {
          return JReqTools.getResourceString(
            "FileRequester.Error.NothingSelected.File");
        } else {
          return null;
        }
      }
    } else {
      // In save mode, any typed name but an empty one passes as long as the UI is Basic; ok() then
      // builds the path from it.
      final FileChooserUI ui = chooser.getUI();
      if (ui instanceof BasicFileChooserUI) {
        final String fileName = ((BasicFileChooserUI)ui).getFileName();
        if (fileName == null || fileName.length() == 0) {
          return JReqTools.getResourceString(
            "FileRequester.Error.NothingSelected.File");
        }
        return null;
      } else {
        // This message is a fixed English text, not a resource string like the other results.
        return "The look and feel you are using is not fully supported.\n"
          + "Thus, I cannot get a file name.\n"
          + "Please report to maintainer@project.example";
      }
    }
  }

  /**
   * To be stored permanently.
   */
  public static class Location implements Serializable {

    /**
     * directory, iconName and description are the persisted state. icon is rebuilt from iconName,
     * and button and label exist only after getJComponent.
     */
    private File directory = null;
    private Icon icon = null;
    private String iconName = null;
    private String description = null;
    private JButton button = null;
    private JLabel label = null;

    /**
     * A 4-pixel border with black top and left lines and white bottom and right lines, shown while
     * the button has focus. border2 is empty with the same insets, so switching between the two
     * never changes the component's size.
     */
    private final static Border border1 = new Border() {
      public Insets getBorderInsets(Component component) {
        return new Insets(4, 4, 4, 4);
      }
      public boolean isBorderOpaque() {
        return true;
      }
      public void paintBorder(final Component component, final Graphics g, 
                              int x, int y, int w, int h) {
        // Shrinking w and h puts the right and bottom lines on the last pixel inside the area; for
        // a width of 50, the right line is drawn at x + 49.
        w--;
        h--;
        g.setColor(Color.black);
        g.drawLine(x, y, x, y + h);
        g.drawLine(x, y, x + w, y);
        g.setColor(Color.white);
        g.drawLine(x + w, y, x + w, y + h);
        g.drawLine(x, y + h, x + w, y + h);
      }
    };
    private final static Border border2 
      = BorderFactory.createEmptyBorder(4, 4, 4, 4);

    /**
     * The constructor goes through the setters, so the String becomes a File and the icon is
     * resolved from its name.
     */
    public Location(final String directory, final String icon, 
                    final String description) {
      setDirectory(directory);
      setIconName(icon);
      setDescription(description);
    }

    /**
     * Reaches only the button made by the most recent getJComponent call. Before that call, the
     * listener is dropped.
     */
    public void addActionListener(final ActionListener actionListener) {
      if (button != null) {
        button.addActionListener(actionListener);
      }
    }

    public String getDescription() {
      return description;
    }

    public File getDirectory() {
      return directory;
    }

    public Icon getIcon() {
      return icon;
    }

    public String getIconName() {
      return iconName;
    }
      
    /**
     * Each call creates a new button, label and panel and overwrites the stored button and label.
     * Listeners added earlier stay on the old button.
     */
    public JComponent getJComponent() {
      button = new JButton();
      button.setIcon(icon);
      button.setMargin(new Insets(1, 1, 1, 1));
      button.setFocusPainted(false);
      button.setBorderPainted(false);
      // The tooltip is a resource string that receives the directory path as its argument.
      button.setToolTipText(JReqTools.getResourceString("FileRequester.Location.JumpTo", directory.getPath()));
      button.setContentAreaFilled(false);
      label = new JLabel(description, JLabel.CENTER);
      label.setFont(
        FontUtils.resize(UIPreferences.getFont(), -2)
      );
      GridBagConstraints gridBagConstraints 
        = UIPreferences.getGridBagConstraints();
      gridBagConstraints.insets = new Insets(0, 0, 0, 0);
      final JPanel result = new JPanel(new GridBagLayout());
      result.setBorder(border2);
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 0.0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      result.add(button, gridBagConstraints);
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 1;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.gridheight = 1;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 0.0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      result.add(label, gridBagConstraints);
      button.addFocusListener(
        new FocusAdapter() {
          public void focusGained(FocusEvent focusEvent) {
            result.setBorder(border1);
          }
          public void focusLost(FocusEvent focusEvent) {
            result.setBorder(border2);
          }
        }
      );
      return result;
    }

    private void readObject(ObjectInputStream ois) throws IOException, 
    ClassNotFoundException {
      // Reads the three strings in the order writeObject writes them: path, icon name,
      // description. Because the setters rebuild the File and Icon, the icon itself is never
      // serialized, and button and label stay null after reading.
      setDirectory((String)ois.readObject());
      setIconName((String)ois.readObject());
      setDescription((String)ois.readObject());
    }

    public void setDescription(final String description) {
      this.description = description;
    }

    public void setDirectory(final File directory) {
      this.directory = directory;
    }
    
    public void setDirectory(final String directory) {
      this.directory = new File(directory);
    }

    public void setIconName(final String icon) {
      this.iconName = icon;
      this.icon = HIconFactory.getFolderIcon(this.iconName);
    }

    public String toString() {
      return
        "FileRequester.Location[directory=" + directory 
        + ",icon=" + iconName 
        + ",description=" + description + "]";
    }

    /**
     * Only three strings are written, with no default field data, so this order is the whole
     * stored format. directory must be non-null here.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
      oos.writeObject(directory.getPath());
      oos.writeObject(iconName);
      oos.writeObject(description);
    }

  }

}
