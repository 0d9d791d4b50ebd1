package de.melsatix.swing;

import de.melsatix.jreqtools.FileRequester;
import de.melsatix.jreqtools.JReqTools;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

/**
* A combination of a JTextField and a JButton. You can enter a filename
* and a filedialog will be shown if you click on the JButton.
*/
public class HFileString extends Box {

  private static final boolean DEBUG = false;

  public static final int FILES_AND_DIRECTORIES = 0;
  public static final int DIRECTORIES_ONLY = 1;

  private int policy = FILES_AND_DIRECTORIES;

  private Vector listeners = new Vector();

  private FileRequester fileRequester = new FileRequester();
  private HTextField textfield = new HTextField();
  private JButton button = new JButton (HIconFactory.getIcon ("filestring_open"));

  /**
  * Constructor with the user's home directory.
  */
  public HFileString() {
    // The text field starts with the home directory path as its text.
    this (new File (System.getProperty ("user.home")), FILES_AND_DIRECTORIES);
  }

  /**
  * Constructor with a File.
  */
  public HFileString (File file) {
    this (file, FILES_AND_DIRECTORIES);
  }

  /**
  * Constructor with a string containing a file.
  */
  public HFileString (String file) {
    this (new File (file), FILES_AND_DIRECTORIES);
  }

  /**
  * Constructor with a file and a policy (file or directory
  * selection).
  */
  public HFileString (File file, int policy) {
    super (BoxLayout.X_AXIS);
    this.policy = policy;

    // A null file throws NullPointerException here.
    textfield.setText (file.toString());

    button.setMargin (new Insets (0,0,0,0));
    button.setRequestFocusEnabled (false);

    // Set window title and filter
    fileRequester.setTitle (Helper.GRS ("HFileString.Title"));

    // Do we filter for files and directories ?
    fileRequester.setDirectoriesOnly (policy == DIRECTORIES_ONLY);

    // The user entered an filename
    textfield.addActionListener (new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        textEntered();
      }
    });

    // The user clicked on the JButton and expects a filedialog
    button.addActionListener (new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        request();
      }
    });

    add (textfield);
    add (button);
  }

  /**
  * Constructor with a string containing a file and a policy (file or
  * directory selection).
  */
  public HFileString (String file, int policy) {
    this (new File (file), policy);
  }

  /**
  * Register an ActionListener for this component. This
  * listener will be notified, if the user enters a new
  * filename inside the JTextField or if the user has
  * selected a (new) file by request().
  */
  public void addActionListener (ActionListener listener) {
    listeners.addElement (listener);
  }

  /**
  * This method is just popped up to this class and has
  * nothing to do with the entered filename...
  */
  public void addChoosableFileFilter (FileFilter filter) {
    fileRequester.addChoosableFileFilter (filter);
  }

  /**
  * Returns the real file.
  */
  public File getFile() {
    String text = textfield.getText();
    // An empty field gives null rather than a File for the current directory.
    return text.length() == 0 ? null : new File (text);
  }

  public FileRequester getFileRequester () {
    return fileRequester;
  }

  /**
  * Returns the filename as string.
  */
  public String getText() {
    return textfield.getText();
  }

  /**
  * Just request the filename like a JFileChooser would do.
  */
  void request() {

    String text = textfield.getText();
    // An empty field opens the requester at the home directory.
    if (text.length() == 0) text = System.getProperty ("user.home");
    File file = new File (text);

    // If we can request only a directory
    if (policy == DIRECTORIES_ONLY) {

      // And the file is really a file
      if (file.isFile()) {
        // Use the parent directory; a bare name like "a.txt" lies in the current directory
        file = file.getAbsoluteFile().getParentFile();
      }

      // If the directory does not exist, we ask the user and maybe
      // create the folder
      if (!file.exists() && JReqTools.showQuestion (new JFrame(), Helper.GRS ("HFileString.CreateDirectory", file.toString()))) {
        // The mkdirs result is ignored; the requester is opened on the path even if it could not
        // be created.
        file.mkdirs();
      }

      fileRequester.setFile (file, "");
    } else {

      // Bare names without a parent, such as "a.txt", fall back to the home directory while
      // keeping "a.txt" as the proposed name.
      File dir = file.isDirectory() ? file : new File (file.getParent() == null ? System.getProperty ("user.home") : file.getParent());
      String filename = file.isDirectory() ? "" : file.getName();
      fileRequester.setFile (dir, filename);

    }

    // Now we know the policy and could get the right file
    if (fileRequester.request (SwingUtils.getJFrame (this)) == JFileChooser.APPROVE_OPTION) {
      // Listeners are notified only when the user approves; a cancel leaves the text and listeners
      // untouched.
      textfield.setText (fileRequester.getFile().toString());
      textEntered();
    }
  }

  /** Passes on to the JTextField */
  public void setEditable (boolean enabled) { textfield.setEditable (enabled); }

  /** Enables or disables the JTextField and the JButton. */
  public void setEnabled (boolean enabled) {
    textfield.setEnabled (enabled);
    button.setEnabled (enabled);
  }

  /** Sets the file shown in the JTextField. */
  public void setFile (File file) { textfield.setText (file.toString()); }

  /** Sets the filename shown in the JTextField. */
  public void setFile (String file) { textfield.setText (file); }

  /** Sets the File Dialog as open dialog. */
  public void setLoadMode() { fileRequester.setLoadMode(); }

  /** Sets the File Dialog as save dialog. */
  public void setSaveMode() { fileRequester.setSaveMode(); }

  /** Set a tool tip for the JTextField and the JButton. */
  public void setToolTipText (String text) {
    textfield.setToolTipText (text);
    button.setToolTipText (text);
  }

  /**
  * The textfield is changed. If the selected filter in the filedialog
  * has a suffix and the entered filename does not end with it, the
  * suffix will be added automatically. Then all registered listeners
  * are notified.
  */
  void textEntered() {

    // Look if we know a suffix from the Filter which is applied
    // for the current filedialog
    FileFilter filter = fileRequester.getSelectedFileFilter();
    // Only SuffixFileFilter supplies a suffix; any other filter, or none, leaves the text
    // unchanged.
    if ((filter != null) && (filter instanceof de.melsatix.jreqtools.FileFilter.SuffixFileFilter)) {
      // Yes, we know it

      // Get the suffix
      String suffix = ((de.melsatix.jreqtools.FileFilter.SuffixFileFilter)filter).getSuffix();
      String filename = textfield.getText();

      // Does the filename end with the right suffix ?
      if (!filename.endsWith (suffix)) {
        // No, add it
        String newFilename = filename + suffix;
        textfield.setText (newFilename);
      }
    }

    // The event source is this component rather than the text field, with id 0 and an empty
    // command.
    ActionEvent evt = new ActionEvent (this, 0, "");
    Enumeration e = listeners.elements();

    // Listeners run in registration order; one added twice is called twice.
    while (e.hasMoreElements()) {
      ActionListener l = (ActionListener)e.nextElement();
      l.actionPerformed (evt);
    }
  }
}
