package de.melsatix.jreqtools;

import javax.swing.Icon;
import javax.swing.JDialog;

/**
 * Has to be implemented by all tasks which should give feedback whilst in progress.
 */
public abstract class ProgressTask {
  private final static boolean DEBUG = false;

  /**
   * The dialog being responsible for displaying us...
   */
  private JDialog dialog;

  /**
   * Called from the tracker's cancel button on the event thread while run() works in another
   * thread; cancelling correctly is the task's job.
   */
  public void cancel() {}

  /**
   * Return current value top be shown. MUST be between min and max!!!
   */
  public abstract int getCurrent();

  /**
   * Return the current text label to be shown during processing.
   */
  public abstract String getCurrentText();

  public JDialog getDialog() {return dialog;}

  public abstract int getMaximum();
  public abstract int getMinimum();
  
  /**
   * Run the task. This method will be invoked in a thread of its own, separate
   * from any other UI-interaction threads!
   */
  public abstract void run();

  /**
   * This will be set by the hosting plattform and must not be changed by the
   * task itself!
   */
  void setDialog(JDialog l) {dialog = l;}
  
  
  /**
   * Modal requester showing the given message.
   */
  public void showError(String message) {
    // Passes the tracker dialog as owner so the message shows on top of the modal progress dialog.
    JReqTools.showError(dialog, message);
  }

  /**
   * Do not catch an exception but let JReqTools report it.
   */
  public void showException(Exception ex) {
    JReqTools.showException(dialog, ex);
  }
  
  /**
   * Yes/No question.
   */
  public boolean showQuestion(String s) {
    return JReqTools.showQuestion(dialog, s);
  }

  /**
   * Display multiple options. Standard title text is "Question".
   *
   * @return	Index of pressed option
   */
  public int showQuestion(String message, String[] options, int defaultOption) {
    return JReqTools.showQuestion(dialog,
                                  JReqTools.getResourceString("Question"),
                                  message, options,
                                  defaultOption);
  }

  /**
   * Display multiple options with icons.
   *
   * @return	Index of pressed option
   */
  public int showQuestion(String message, String[] options, Icon[] icons,
                          int defaultOption) {
    return JReqTools.showQuestion(dialog,
                                  JReqTools.getResourceString("Question"),
                                  message, options, icons,
                                  defaultOption);
  }

}
