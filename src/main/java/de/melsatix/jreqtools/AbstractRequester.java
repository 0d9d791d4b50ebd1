package de.melsatix.jreqtools;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Abstract superclass for JReqTools' requesters.
 * <P>
 * This is a simplified and changed Swing JR(equester)Tools package
 * based on the classic (AWT) JReqtools.
 */
public abstract class AbstractRequester {
  /**
   * Indicates whether private debug tracing is enabled
   */
  private final static boolean DEBUG = false;

  /**
   * Indicates that the user has canceled the requester.
   */
  public final static int CANCEL = -1;

  /**
   * Indicates that the user has confirmed the requester.
   */
  public final static int OK = 0;

  protected ActionListener listener = null;

  /** The dialog that is shown while a request is running. */
  protected JDialog dialog = null;

  /**
   * Affords centering the dialog
   */
  private Dimension size = null;

  /**
   * Contains the location of the dialogs.
   * It maintains that location to let the user position the dialogs
   * persistently.
   */
  private Point location = null;

  /**
   * For deciding upon the location of the requesters pop ups.
   */
  private JComponent parentC = null;

  private HelpBroker helpBroker = null;

  private String helpID = null;

  private HelpSet helpSet = null;

  /**
   * The requester's title
   */
  protected String title = "JReqTools: AbstractRequester";

  /** The reqeuster's label.    */
  protected String message = "n/a";

  /** Constructor.
   *
   * @param title  The requester's title.
   * @param message  The requester's label.
   */
  public AbstractRequester(String title, String message) {
    this.title = title;
    this.message = message;
  }

  /** Creates a 'JDialog' for the requester.
   *
   * @param parent  The requester's parent window.
   */
  protected abstract JDialog createJDialog(Window parent);
      /**
         * Enables the JavaHelp help key for the requester's dialog.
         */
  public void enableHelpKey4JavaHelp(HelpBroker helpBroker,
                 String helpID,
                 HelpSet helpSet){
           this.helpBroker = helpBroker;
           this.helpID = helpID;
           this.helpSet = helpSet;
         }

  /**
   * Returns the requester's bounds, or (-1, -1, -1, -1) if
   * location or size are unknown.
   */
  public Rectangle getBounds() {
    // Returns new objects, but getLocation and getSize return the stored objects themselves when
    // set.
    return (location != null && size != null)
        ? new Rectangle(location.x, location.y, size.width, size.height)
        : new Rectangle(-1, -1, -1, -1);
  }

  /**
   * Returns the requester's location, or (-1, -1) if unknown.
   */
  public Point getLocation() {
    return (location == null) ? new Point(-1, -1) : location;
  }

  /**
   * Returns the message (label) of the requester
   * as assigned by the constructor or a subsequent call
   * to 'setMessage()'.
   */
  public String getMessage() {
    return message;
  }

  protected abstract int getReturnValue();

  /**
   * Returns the requester's size, or (0, 0) if unknown.
   */
  public Dimension getSize() {
    return (size == null) ? new Dimension(0, 0) : size;
  }

  public String getTitle() {
    return title;
  }

  protected abstract void prepareForRequest();

  public int request(JDialog parent) {
    return (request_(parent));
  }

  public int request(JFrame parent) {
    return (request_(parent));
  }

  /** Allows the user to do his work.
   *<br>
   *The method is unveiled by its public counterparts:
   *<pre>
   *  request(JDialog)
   *  request(JFrame)
   *</pre>
   *The request will return if
   *the user confirmed or cancelled
   *the dialog.
   *
   * @param  parent      The parent window to which a modal requester is bound
   */
  private int request_(Window parent) {
    // A new dialog is created for every request and disposed afterwards, so settings applied to it
    // here must be reapplied on each call.
    dialog = createJDialog(parent);
    // The window close button does nothing; the requester only ends through the subclass's own
    // controls, which decide the return value.
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    dialog.setTitle(title);

    if (helpBroker != null)
      helpBroker.enableHelpKey(dialog.getRootPane(), helpID, helpSet);

    if (size != null) {
      // don't let a very small stored size shrink the dialog:
       Dimension dDlg = dialog.getSize();

       // A stored width below 100 is replaced by the dialog's own width when that is larger, e.g.
       // stored 40 against natural 300 gives 300. A stored width of 100 or more is kept as it is.
       if (dDlg.width > size.width && size.width < 100)
          size.width = dDlg.width;
       if (dDlg.height > size.height && size.height < 100)
           size.height = dDlg.height;

      // The stored size object itself is widened above, so the adjusted values persist to later
      // requests.
      dialog.setSize(size);
    }

    // A visible parent component overrides any stored location, placing the dialog 10 pixels up
    // and left of it, clamped at 0.
    if ((parentC != null) && parentC.isVisible()) {
      // determine dialog position relative to parent
      // (if rsp. parent window is visible)
      Point pC = parentC.getLocationOnScreen();

      location = new Point(Math.max(0, pC.x - 10), Math.max(0, pC.y - 10));
    }

    // Centering uses the stored size if there is one, else the dialog's own size. A 1920x1080
    // screen and a 400x300 dialog give (760, 390).
    if (location == null) {
      // determine dialog position relative to screen
      Dimension screenSize = dialog.getToolkit().getScreenSize();

      Dimension dialogSize = (size == null) ? dialog.getSize() : size;

      location = new Point((screenSize.width - dialogSize.width) / 2,
                           (screenSize.height - dialogSize.height) / 2);
    }

    dialog.setLocation(location);
    prepareForRequest();
    // Blocks here until the modal dialog is closed.
    dialog.setVisible(true); // requester is modal

    // after closing
    location = dialog.getLocation();
    size = dialog.getSize();
    dialog.dispose();
    // Cleared so that showError and the related methods get a null owner between requests.
    dialog = null;

    // Read after dispose, so subclasses must keep the result outside the dialog.
    return (getReturnValue());
  }

  public void setBounds(Rectangle r) {
    setLocation(r.x, r.y);
    setSize(r.width, r.height);
  }

  public void setBounds(int x, int y, int w, int h) {
    setLocation(x, y);
    setSize(w, h);
  }

  public void setLocation(Point location) {
    // An x of -1 means unknown, matching what getLocation returns, and clears the stored location.
    this.location = ((location == null) || (location.x == -1)) ? null
        : location;
  }

  public void setLocation(int x, int y) {
    location = (x == -1) ? null : new Point(x, y);
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setParentComponent(JComponent parentC) {
    this.parentC = parentC;
  }

  public void setSize(Dimension size) {
    // A width of 0 means unknown, matching what getSize returns, and clears the stored size.
    this.size = ((size == null) || (size.width == 0)) ? null : size;
  }

  public void setSize(int w, int h) {
    // Only the width is tested, so (0, 50) also clears the size.
    size = (w == 0) ? null : new Dimension(w, h);
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /** Shows an error message.    */
  public void showError(String message){
    // Uses the dialog only while a request is running; otherwise it passes null.
    JReqTools.showError(dialog, message);
  }

  /** Shows an information message.    */
  public void showMessage(String message){
    JReqTools.showMessage(dialog, message);
  }

  public void showNotYetImplemented(){
    JReqTools.showNotYetImplemented(dialog);
  }

}
