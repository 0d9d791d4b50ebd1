/*
 * Extends the Swing file chooser so each dialog it opens reappears where, and at the size, it was
 * last closed, and shows its own icons in the file list. createDialog places a new dialog at this
 * instance's remembered bounds, or else at a class-wide default. It then attaches a listener that
 * stores the bounds when the dialog closes, and the first such close across all instances also
 * fixes the shared default. getIcon picks an icon from the lowercased absolute path: fixed mount
 * points for directories, a suffix table for files, and a fallback otherwise.
 */
package de.melsatix.swing;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

/**
* This is a simple extension for JFileChooser. The bounds of the used
* dialog are remembered, so a reopened dialog appears at the same place.
* The first recorded bounds are shared by all instances.
*
* It supports a set of file icons.
*/
public class HFileChooser extends JFileChooser {

  private static final boolean DEBUG = false;

  /**
   * Class-wide default for instances that have no bounds of their own; it stays null until some
   * instance's dialog is first closed and is not reassigned after that.
   */
  private static Rectangle defaultBounds = null;

  /**
   * Bounds of this instance's dialog. Null until its dialog has closed once or setDialogBounds was
   * called; when set, it takes precedence over defaultBounds.
   */
  private Rectangle bounds = null;

  // Icons for directories
  private static final Icon DIR_ROOT         = HIconFactory.getIcon ("16x16_folder_locked");
  /**
   * These icons are loaded once, at class initialisation, and getIcon hands out the same instances
   * to every chooser.
   */
  private static final Icon DIR_FOLDER       = HIconFactory.getIcon ("16x16_fileopen");
  private static final Icon DIR_FLOPPY       = HIconFactory.getIcon ("device_16x16_3floppy_unmount");
  private static final Icon DIR_CD           = HIconFactory.getIcon ("device_16x16_cdrom_unmount");
  private static final Icon DIR_DVD          = HIconFactory.getIcon ("device_16x16_dvd_unmount");
  private static final Icon DIR_CDRECORDER   = HIconFactory.getIcon ("device_16x16_cdwriter_unmount");
  private static final Icon DIR_DVDRECORDER  = HIconFactory.getIcon ("device_16x16_cdwriter_unmount");
  private static final Icon DIR_ZIP          = HIconFactory.getIcon ("device_16x16_zip_unmount");
  private static final Icon DIR_NET          = HIconFactory.getIcon ("device_16x16_nfs_unmount");

  // Array for File icons: pairs of suffix and icon
  private final Object filearray[] = new Object[] {
    ".afm",      HIconFactory.getIcon ("mime_16x16_font_type1"),
    ".au",       HIconFactory.getIcon ("mime_16x16_sound"),
    ".avi",      HIconFactory.getIcon ("mime_16x16_video"),
    ".bash",     HIconFactory.getIcon ("mime_16x16_shellscript"),
    ".bin",      HIconFactory.getIcon ("mime_16x16_binary"),
    ".bmp",      HIconFactory.getIcon ("mime_16x16_image"),
    ".c",        HIconFactory.getIcon ("mime_16x16_source_c"),
    ".cpp",      HIconFactory.getIcon ("mime_16x16_source_cpp"),
    ".csh",      HIconFactory.getIcon ("mime_16x16_shellscript"),
    ".deb",      HIconFactory.getIcon ("mime_16x16_deb"),
    ".doc",      HIconFactory.getIcon ("mime_16x16_document"),
    ".dvi",      HIconFactory.getIcon ("mime_16x16_dvi"),
    ".enc",      HIconFactory.getIcon ("mime_16x16_encrypted"),
    ".f",        HIconFactory.getIcon ("mime_16x16_source_f"),
    ".flw",      HIconFactory.getIcon ("mime_16x16_kivio_flw"),
    ".gf",       HIconFactory.getIcon ("mime_16x16_gf"),
    ".gif",      HIconFactory.getIcon ("mime_16x16_image"),
    ".h",        HIconFactory.getIcon ("mime_16x16_source_h"),
    ".htm",      HIconFactory.getIcon ("mime_16x16_html"),
    ".html",     HIconFactory.getIcon ("mime_16x16_html"),
    ".iff",      HIconFactory.getIcon ("mime_16x16_image"),
    ".iso",      HIconFactory.getIcon ("mime_16x16_cdimage"),
    ".java",     HIconFactory.getIcon ("mime_16x16_source_java"),
    ".jpeg",     HIconFactory.getIcon ("mime_16x16_image"),
    ".jpg",      HIconFactory.getIcon ("mime_16x16_image"),
    ".kfo",      HIconFactory.getIcon ("mime_16x16_kformula_kfo"),
    ".kpr",      HIconFactory.getIcon ("mime_16x16_kpresenter_kpr"),
    ".kre",      HIconFactory.getIcon ("mime_16x16_krita_kra"),
    ".ksp",      HIconFactory.getIcon ("mime_16x16_kspread_ksp"),
    ".kud",      HIconFactory.getIcon ("mime_16x16_kugar_kud"),
    ".kwd",      HIconFactory.getIcon ("mime_16x16_kword_kwd"),
    ".l",        HIconFactory.getIcon ("mime_16x16_source_l"),
    ".log",      HIconFactory.getIcon ("mime_16x16_log"),
    ".make",     HIconFactory.getIcon ("mime_16x16_make"),
    ".man",      HIconFactory.getIcon ("mime_16x16_man"),
    ".mf",       HIconFactory.getIcon ("mime_16x16_metafont"),
    ".mid",      HIconFactory.getIcon ("mime_16x16_midi"),
    ".mime",     HIconFactory.getIcon ("mime_16x16_mime"),
    ".moc",      HIconFactory.getIcon ("mime_16x16_source_moc"),
    ".mpeg",     HIconFactory.getIcon ("mime_16x16_video"),
    ".mpg",      HIconFactory.getIcon ("mime_16x16_video"),
    ".msg",      HIconFactory.getIcon ("mime_16x16_message"),
    ".news",     HIconFactory.getIcon ("mime_16x16_news"),
    ".o",        HIconFactory.getIcon ("mime_16x16_source_o"),
    ".ogg",      HIconFactory.getIcon ("mime_16x16_sound"),
    ".pcf",      HIconFactory.getIcon ("mime_16x16_font"),
    ".pcf.gz",   HIconFactory.getIcon ("mime_16x16_font"),
    ".pdf",      HIconFactory.getIcon ("mime_16x16_pdf"),
    ".pfa",      HIconFactory.getIcon ("mime_16x16_font_type1"),
    ".pfb",      HIconFactory.getIcon ("mime_16x16_font_type1"),
    ".php",      HIconFactory.getIcon ("mime_16x16_source_php"),
    ".pk",       HIconFactory.getIcon ("mime_16x16_pk"),
    ".pl",       HIconFactory.getIcon ("mime_16x16_source_pl"),
    ".png",      HIconFactory.getIcon ("mime_16x16_image"),
    ".ps",       HIconFactory.getIcon ("mime_16x16_postscript"),
    ".ps",       HIconFactory.getIcon ("mime_16x16_postscript"),
    ".py",       HIconFactory.getIcon ("mime_16x16_source_py"),
    ".qt",       HIconFactory.getIcon ("mime_16x16_quicktime"),
    ".qt",       HIconFactory.getIcon ("mime_16x16_video"),
    ".readme",   HIconFactory.getIcon ("mime_16x16_readme"),
    ".rpm",      HIconFactory.getIcon ("mime_16x16_rpm"),
    ".s",        HIconFactory.getIcon ("mime_16x16_source_s"),
    ".sh",       HIconFactory.getIcon ("mime_16x16_shellscript"),
    ".svg",      HIconFactory.getIcon ("mime_16x16_vectorgfx"),
    ".tar",      HIconFactory.getIcon ("mime_16x16_tar"),
    ".tar.gz",   HIconFactory.getIcon ("mime_16x16_tgz"),
    ".tex",      HIconFactory.getIcon ("mime_16x16_tex"),
    ".tgz",      HIconFactory.getIcon ("mime_16x16_tgz"),
    ".ttf",      HIconFactory.getIcon ("mime_16x16_font_truetype"),
    ".txt",      HIconFactory.getIcon ("mime_16x16_txt"),
    ".vcard",    HIconFactory.getIcon ("mime_16x16_vcard"),
    ".vkal",     HIconFactory.getIcon ("mime_16x16_vcalendar"),
    ".wav",      HIconFactory.getIcon ("mime_16x16_sound"),
    ".wmf",      HIconFactory.getIcon ("mime_16x16_vectorgfx"),
    ".xls",      HIconFactory.getIcon ("mime_16x16_spreadsheet"),
    ".y",        HIconFactory.getIcon ("mime_16x16_source_y"),
    ".zip",      HIconFactory.getIcon ("mime_16x16_zip")
  };

  // FileIcon for unknown files
  private static final Icon FILE_UNKNOWN = HIconFactory.getIcon ("mime_16x16_ascii");

  /**
  * Creates the dialog and places it at the buffered bounds, if there
  * are any. The bounds are buffered when the dialog is closed.
  */
  protected JDialog createDialog (Component parent)
    throws HeadlessException {

    // super.createDialog throws HeadlessException where no display is available; the new dialog is
    // repositioned here before the chooser shows it.
    final JDialog d = super.createDialog (parent);

    // Per-instance bounds win over the shared default; with neither set, the dialog keeps the
    // placement super.createDialog gave it.
    if (bounds != null) {
      d.setBounds (bounds);
    } else if (defaultBounds != null) {
      d.setBounds (defaultBounds);
    }

    // Each call gets a freshly created dialog, so one listener is attached per dialog.
    d.addWindowListener (new WindowAdapter() {
      /**
      * Buffer the dimensions and positions of the Dialog.
      */
      public void windowClosed (WindowEvent e) {
        // windowClosed fires once the dialog is disposed, so this records where the user left it,
        // including any move or resize; getBounds returns a new Rectangle each time.
        bounds = d.getBounds();
        // Only the first close across all instances sets the default. Later closes assign a new
        // Rectangle to bounds, so the default keeps those first values.
        if (defaultBounds == null) defaultBounds = bounds;
      }
    });
    return d;
  }

  /**
  * Returns the bounds of the dialog, if it was used once.
  */
  public Rectangle getDialogBounds() {
    // Returns the stored Rectangle itself, which is null before the first close or a preset.
    return bounds;
  }

  /**
  * We have our own file icons
  */
  public Icon getIcon (File file) {

    // Lowercasing makes every comparison below case-insensitive, e.g. "/Media/CDROM" matches
    // "/media/cdrom" and "Report.PDF" matches ".pdf". The absolute path lets relative File objects
    // be compared with the fixed mount points.
    String filename = file.getAbsolutePath().toLowerCase();

    // isDirectory is false for a path that does not exist, so such an entry falls through to the
    // suffix table.
    if (file.isDirectory()) {

      // Handle some special icons, like floppy etc.
      if (filename.equals ("/"))               return DIR_ROOT;
      if (filename.equals ("/net"))            return DIR_NET;
      if (filename.equals ("/media/floppy"))   return DIR_FLOPPY;
      if (filename.equals ("/media/cdrom"))    return DIR_CD;
      if (filename.equals ("/media/dvd"))      return DIR_DVD;
      if (filename.equals ("/media/dvdrom"))   return DIR_DVD;
      if (filename.equals ("/media/zip"))      return DIR_ZIP;
      if (filename.equals ("/media/cdrecorder")) return DIR_CDRECORDER;
      if (filename.equals ("/media/dvdrecorder")) return DIR_DVDRECORDER;

      return DIR_FOLDER;

    } else {

      // Check filenames to get the filetype of the file
      int i = 0;
      // Even indexes hold suffixes and odd indexes hold their icons, so i steps by two. The first
      // suffix in table order that the name ends with wins; e.g. "notes.txt" is tested against
      // ".afm", ".au" and so on until ".txt" returns the text icon.
      while (i < filearray.length) {
        String end = (String)filearray [i];
        // A plain endsWith test, so "archive.tar.gz" gets the icon of ".tar.gz".
        if (filename.endsWith (end)) {
          return (Icon)filearray [i+1];
        }
        i = i + 2;
      }

    }
    // Reached for non-directories that end with none of the suffixes, e.g. "makefile" or
    // "data.csv".
    return FILE_UNKNOWN;
  }

  /**
  * Sets the bounds of the dialog.
  */
  public void setDialogBounds (Rectangle bounds) {
    // Stores a copy, so later changes to the caller's Rectangle do not move the dialog; a null
    // argument throws NullPointerException. The value applies from the next createDialog on, and
    // the next close overwrites it.
    this.bounds = new Rectangle (bounds.x, bounds.y, bounds.width, bounds.height);
  }
}
