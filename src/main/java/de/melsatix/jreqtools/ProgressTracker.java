package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HMultiLineLabel;
import de.melsatix.swing.HSeparator;
import de.melsatix.system.UIPreferences;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Watch processing of a time consuming task. This is a modal requester
 * which starts the task (must implement ProgressTask) in a separate thread.
 */
public class ProgressTracker extends AbstractRequester {
  private final static boolean DEBUG = false;

  private ProgressTask task = null;
  // Written by the task's thread and read by the event thread's timer, hence volatile.
  private volatile boolean done = false; 
  /**
   * Read when the Dialog is built, so addCancelButton() must be called before start().
   */
  private boolean cancelButton = false;

  private class Dialog extends JDialog {
    // ********** Dialog components **********
    private JProgressBar progressbar = new JProgressBar(JProgressBar.HORIZONTAL);
    private JLabel text = new JLabel("-");
    private Timer timer = null;
    /**
     * getMessage() is read when the Dialog is built, so later message changes do not show.
     */
    private HMultiLineLabel message = new HMultiLineLabel(getMessage(), SwingConstants.LEFT);
    private JButton cancel = new JButton(JReqTools.getResourceString("Cancel"),
                                         HIconFactory.getButtonIcon("cancel"));

    // ********** Constructors/destructors **********
    public Dialog(java.awt.Dialog dialog) {
      super(dialog, "JReqTools: ProgressTracker", true);
      init();
    }

    public Dialog(Frame frame) {
      super(frame, "JReqTools: ProgressTracker", true);
      init();
    }

    private void init() {
      progressbar.setStringPainted(true);

      // Use a proper message font!
      message.setFont(UIPreferences.getMessageFont());

      cancel.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  // Disabled at once so repeated clicks do not call task.cancel() more than once.
	  cancel.setEnabled(false);
	  task.cancel();
	}
      });
      
      GridBagConstraints gbc = UIPreferences.getGridBagConstraints();

      // ***** AREA FOR MESSAGE AND PROGRESSBAR *****
      JLabel icon = new JLabel(HIconFactory.getIcon("working"));
      icon.setHorizontalAlignment(SwingConstants.LEFT);
      icon.setVerticalAlignment(SwingConstants.TOP);
      JPanel p = new JPanel(new GridBagLayout());
      gbc.gridx = 1;
      gbc.gridy = 0;
      gbc.gridwidth = 2;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      p.add(new HSeparator(), gbc);
      gbc.gridx = 0;
      gbc.gridy = 1;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.NONE;
      p.add(icon, gbc);
      gbc.gridx = 1;
      gbc.gridy = 1;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      p.add(message, gbc);
      gbc.gridx = 1;
      gbc.gridy = 2;
      gbc.gridwidth = 2;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      p.add(new HSeparator(), gbc);
      gbc.gridx = 1;
      gbc.gridy = 3;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      p.add(progressbar, gbc);

      // ***** CREATE CONTENT PANE, COMBINE AREA+SEPARATORS+CLOSE *****
      JPanel cp = new JPanel(new GridBagLayout());
      cp.setBorder(UIPreferences.getFrameBorder());

      // Start with the pane
      gbc.insets = new Insets(0,0,0,0);
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 2;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.fill = GridBagConstraints.BOTH;
      cp.add(p, gbc);

      // 2nd line
      gbc = UIPreferences.getGridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 1;
      gbc.gridwidth = 2;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      cp.add(new HSeparator(), gbc);
      
      // 3rd line
      gbc.gridx = 0;
      gbc.gridy = 2;
      // Without a cancel button the status text spans both columns so the row is not left half
      // empty.
      gbc.gridwidth = cancelButton ? 1:2;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      cp.add(text, gbc);
      if(cancelButton) {
	gbc.gridx = 1;
	gbc.gridy = 2;
	gbc.gridwidth = 1;
	gbc.gridheight = 1;
	gbc.weightx = 0;
	gbc.weighty = 0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	cp.add(cancel, gbc);
      }

      // ***** FINISH *****
      setContentPane(cp);

      pack();

      // In case we have a nonresizeable message we should be a litlw wider...
      if(getWidth() < 400) setSize(400, getHeight());
    }

    public void setVisible(boolean b) {
      if(!b) {
	super.setVisible(b);
	return;
      }

      // When starting to work, set min,cur,max to initial values
      progressbar.setMinimum(task.getMinimum());
      progressbar.setMaximum(task.getMaximum());
      progressbar.setValue(task.getCurrent());

      // Start the timer!
      ActionListener al = new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
	  // Check our 'using thread' for being done!
	  if(done) {
	    // Stops polling before closing; setVisible(false) takes the early return and does not
	    // start a new timer.
	    timer.stop();
	    timer = null;
	    // And close the dialog
	    setVisible(false);
	  } else {
	    text.setText(task.getCurrentText());
            progressbar.setMinimum(task.getMinimum());
            progressbar.setMaximum(task.getMaximum());
	    progressbar.setValue(task.getCurrent());
	  }
	}
      };
      // Polls once per second: progress lags by up to a second, and a task shorter than that still
      // keeps the dialog up until the next tick.
      timer = new Timer(1000, al);
      timer.start();
      
      // Ok, now we are ready to rumble...
      super.setVisible(b);
    }
  }

  private class UserThread extends Thread {
    public UserThread() {
      super("JReqTools.ProgressTracker.UserThread");
      // Minimum priority keeps the event thread and its timer responsive while the task runs.
      setPriority(Thread.MIN_PRIORITY);
    }
    
    public void run() {
      // Give the dialog a little time to show itself!
      try {
        // The 100 ms delay lets the modal dialog start appearing before the task begins.
        sleep(100);
      } catch (InterruptedException e) {
      }

      // Now, do whatever we must do, while the ProgressTracker is displayed
      done = false;

      try {
	// An Exception is shown over the progress dialog; an Error ends the thread, but done is
	// still set, so the dialog closes.
	task.run();
      } catch (Exception ex) {
	task.showException(ex);
      } finally {
	// The next timer tick sees this flag and closes the dialog.
	done = true;
      }
    }
  }

  
  // ********** Constructors/destructors **********
  public ProgressTracker(String message, ProgressTask task) {
    this("JReqTools: ProgressTracker", message, task);
  }

  public ProgressTracker(String title, String message, ProgressTask task) {
    super(title, message);
    this.task = task;
  }

  /**
   * Add a cancel button to the requester frame. Pressing this button
   * will invoke the cancel() method of the ProgressTask instance, this
   * ProgressTracker instance is working on. It's up to the ProgressTask
   * instance to implement the cancel() method properly !!
   */
  public void addCancelButton(boolean add) {
    cancelButton = add;
  }
  
  protected JDialog createJDialog(Window parent) {
    // As we are a modal dialog which will pop up I guess the parent
    // our underlying dialog is created on top of (instance of
    // Dialog or Frame) must not be null....

    if(parent != null && parent instanceof java.awt.Dialog) {
      // The inner Dialog class hides java.awt.Dialog, hence the full name in the instanceof check
      // and cast.
      return new Dialog((java.awt.Dialog)parent);
    } else if(parent != null && parent instanceof Frame) {
      return new Dialog((Frame)parent);
    }

    // This is BAAAAADDDDDD!!!!! A null frame makes Swing's shared hidden owner frame the owner.
    System.err.println(this.getClass().getName() + ".createJDialog(): parent is " + parent);
    return new Dialog((Frame)null);
  }

  /**
   * A progress tracker has no answer to report, so this always returns 0.
   */
  protected int getReturnValue() {return 0;}

  /**
   * Called by request before showing the requester window.
   */
  protected void prepareForRequest() {
    // The dialog field is assigned before this runs, so the task's requesters get the progress
    // dialog as owner.
    task.setDialog(dialog);
  }

  
  // ********** Actions ***********
  public void start(JFrame parent) {
    // Start our working thread!
    new UserThread().start();
    
    // Ok, show it
    request(parent);
  }
}
