package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HMultiLineLabel;
import de.melsatix.swing.HSeparator;
import de.melsatix.swing.SwingUtils;
import de.melsatix.system.UIPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Base implementation of requesters. Each subclass has to implement the
 * user panel returned bny getUserPanel(). The interface itself consists
 * of the standard ok and cancel button. One can add a message text
 * which is placed above the user panel.
 */
public abstract class OkCancelRequester extends AbstractRequester {
  private final static boolean DEBUG = false;

  /**
   * Result
   */
  protected int answer = CANCEL;


  /**
   * Assigned by createJDialog(); okPressed() and cancelPressed() dereference it, so they must not
   * run before the dialog exists.
   */
  protected JDialog dialog = null;

  protected String comment = null;

  /**
   * Created once per requester, so the text set through setOkButtonText() carries over to every
   * dialog built from this instance.
   */
  private final JButton ok = new JButton(JReqTools.getResourceString("Ok"),
					 HIconFactory.getButtonIcon("ok"));
  private final JButton cancel = new JButton(JReqTools.getResourceString("Cancel"),
					     HIconFactory.getButtonIcon("cancel"));

  protected Icon icon;

  /**
   * With this we can have the escape key behave like cancel button!
   */
  private final KeyAdapter escapeListener = new KeyAdapter() {
    public void keyTyped(KeyEvent e) {
      // '\033' is the ESC character; keyTyped reports it as a key char, so ESC acts like the
      // cancel button.
      if(e.getKeyChar() == '\033') cancelPressed();
    }
  };


  private final ActionListener actionListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      okPressed();
    }
  };
  private final ActionListener cancelListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      cancelPressed();
    }
  };
  /**
   * Double-click on a JList or JTree trigger confirms; single clicks fall through to normal
   * selection.
   */
  private final MouseListener mouseListener =
    new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
	if(e.getClickCount() < 2) return;
	
	if((e.getSource() instanceof JTree)) {
	  // Check, if this was a click on a leaf or not!
	  TreePath path =
	    ((JTree)e.getSource()).getSelectionPath();
	  if(path == null) return;
	  Object[] obs = path.getPath();
	  // For a tree, only a double-click on a leaf confirms, so double-clicking a folder still just
	  // expands or collapses it.
	  if(!((TreeNode)obs[obs.length-1]).isLeaf()) return;
	}
	
	// Ok, trigger...
	okPressed();
      }
    };
  /**
   * Installed only on JList/JTree triggers, which fire no ActionEvent on Enter; JTextField
   * triggers get actionListener instead.
   */
  private final KeyListener keyListener = new KeyAdapter() {
    public void keyTyped(KeyEvent e) {
      if(e.getKeyChar() == '\n')
        okPressed();
      else if(e.getKeyChar() == '\033')
        cancelPressed();
    }
  };

  
  /**
   * Create the requester for the given data.
   */
  public OkCancelRequester(String title, String message) {
    this(title, message, HIconFactory.getIcon("enterdata"));
  }

  /**
   * Create the requester for the given data.
   */
  public OkCancelRequester(String title, String message, Icon icon) {
    super(title, message);
    this.icon = icon;
  }

  /*
   * The implementor has to use those methods himself
   */
  protected void cancel() {}
  /**
   * Resets answer to CANCEL before the subclass hook, so a cancel after an earlier ok still reports
   * cancel.
   */
  private void cancelPressed() {
    answer = CANCEL;

    cancel();

    dialog.setVisible(false);
  }
  
  /**
   * The ok and cancel listeners are removed before they are added to the shared buttons, so
   * building twice from one instance still makes a press fire okPressed() or cancelPressed() once.
   */
  protected JDialog createJDialog(Window parent) {
    if(parent != null && parent instanceof Dialog) {
      dialog = new JDialog((Dialog)parent, title, true);
    } else if(parent != null && parent instanceof Frame) {
      dialog = new JDialog((Frame)parent, title, true);
    } else {
      // MUST pass the apps parent frame into each requester...
      System.err.println(this.getClass().getName()
		         + ".createJDialog(): parent is "
		         + parent);
      
      // With no usable Dialog or Frame owner, Swing's shared hidden frame becomes the owner so the
      // modal dialog can still be created.
      dialog = new JDialog((Frame)null, title, true);
    }

    // Get the user panel and at least one possible ok trigger component!
    JPanel userPanel = getUserPanel();
    // Fetched after getUserPanel(), so a subclass may create the trigger component while building
    // its panel.
    JComponent okTrigger = getOkTriggerComponent();

    // Create the message...
    // Watch for multi-lines now!!!
    HMultiLineLabel m = new HMultiLineLabel(message, SwingConstants.LEFT);
    // Set the font to a proper size...
    m.setFont(UIPreferences.getMessageFont());

    // Our two actionListeners
    ok.removeActionListener(actionListener);
    ok.addActionListener(actionListener);

    cancel.removeActionListener(cancelListener);
    cancel.addActionListener(cancelListener);

    dialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
	cancelPressed();
      }
    });
    
    // Now, we have to traverse through the complete tree of user panel components
    // in order to support the escape key!!!!
    Vector checkPanels = new Vector();
    checkPanels.add(userPanel);

    // Breadth-first walk: nested JPanels are queued and only their children get the listener; the
    // user panel itself never does.
    while(checkPanels.size() > 0) {
      Container checkPanel = (Container)checkPanels.elementAt(0);
      checkPanels.remove(0);

      for(int ip=0; ip<checkPanel.getComponentCount(); ip++) {
	Component component = checkPanel.getComponent(ip);

	if(component instanceof JPanel) {
	  checkPanels.add(component);
	} else if(component instanceof JComponent) {
	  // Removing before adding keeps one escape listener per component when the dialog is built
	  // again for the same requester.
	  component.removeKeyListener(escapeListener);
	  component.addKeyListener(escapeListener);
	}
      }
    }

    // Define an ActionListener for the ok trigger component and a MouseListener
    // for the purpose of doubleclicks!!!!
    if(okTrigger != null && okTrigger instanceof JTextField) {
      ((JTextField)okTrigger).removeActionListener(actionListener);
      ((JTextField)okTrigger).addActionListener(actionListener);
    } else if(okTrigger != null &&
	      (okTrigger instanceof JList || okTrigger instanceof JTree)) {
      // Same remove-then-add pattern as the escape listener, so repeated builds do not double-fire
      // ok.
      okTrigger.removeMouseListener(mouseListener);
      okTrigger.addMouseListener(mouseListener);

      okTrigger.removeKeyListener(keyListener);
      okTrigger.addKeyListener(keyListener);
    } else if(okTrigger != null) {
      System.err.println(this.getClass().getName() + ": okTrigger "
		         + okTrigger.getClass().getName() + " not supported");
    }


    // ***** DESIGN ******
    GridBagConstraints gbc = UIPreferences.getGridBagConstraints();

    // Create the content pane and SET THE BORDER
    JPanel cp = new JPanel(new GridBagLayout());
    cp.setBorder(UIPreferences.getFrameBorder());
    
    // ***** 1st LINE *****
    JLabel icon = new JLabel(this.icon);
    icon.setHorizontalAlignment(SwingConstants.LEFT);
    icon.setVerticalAlignment(SwingConstants.TOP);
    int y = 0;
    // Add the message
    if(message != null && message.length() > 0) {
      gbc.gridx = 1;
      gbc.gridy = y++;
      gbc.gridwidth = 4;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      cp.add(new HSeparator(), gbc);
      
      gbc.gridx = 0;
      gbc.gridy = y;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.NONE;
      cp.add(icon, gbc);

      gbc.gridx = 1;
      gbc.gridy = y++;
      gbc.gridwidth = 3;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      cp.add(m, gbc);
    }

    // ***** ADDITIONAL COMMENT *****
    if(comment != null) {
      gbc.gridx = 1;
      gbc.gridy = y++;
      gbc.gridwidth = 3;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      cp.add(new HMultiLineLabel(comment == null ? "":comment,
                                 SwingConstants.LEFT),
             gbc);
    }
    
    // ***** 2nd LINE *****
    // User Panel
    gbc.gridx = 1;
    gbc.gridy = y++;
    gbc.gridwidth = 4;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    cp.add(new HSeparator(), gbc);

    // Zero insets let the user panel fill its cell edge to edge; the constraints are rebuilt below
    // so later rows get the default insets.
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.gridx = 1;
    gbc.gridy = y++;
    gbc.gridwidth = 3;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    // The user panel row is the only one with vertical weight, so it takes all extra height when
    // the dialog grows.
    gbc.weighty = 10;
    gbc.fill = GridBagConstraints.BOTH;
    cp.add(userPanel, gbc);

    // ***** 3rd LINE *****
    gbc = UIPreferences.getGridBagConstraints();
    
    gbc.gridx = 0;
    gbc.gridy = y++;
    gbc.gridwidth = 4;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    cp.add(new HSeparator(), gbc);


    // Add placeholder, ok, cancel
    gbc.gridx = 0;
    gbc.gridy = y;
    gbc.gridwidth = 2;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    // The empty panel in columns 0-1 takes the spare width and pushes ok and cancel to the right.
    cp.add(new JPanel(), gbc);
    gbc.gridx = 2;
    gbc.gridy = y;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    cp.add(ok, gbc);
    gbc.gridx = 3;
    gbc.gridy = y++;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    cp.add(cancel, gbc);

    // ***** FINISH *****
    dialog.setContentPane(cp);

    // A subclass size replaces pack(), but the 400-pixel minimum width below still applies to it.
    if(getPreferredRequesterSize() == null) {
      dialog.pack();
    } else {
      dialog.setSize(getPreferredRequesterSize());
    }

    // In case we have a nonresizeable message we should be a little wider...
    if(dialog.getWidth() < 400) dialog.setSize(400, dialog.getHeight());
    
    return dialog;
  }

  public String getComment() {return comment;}

  public Icon getIcon() {return icon;}

  /**
   * Return component (textfield,list,tree) whose events will trigger
   * an ok from outside the userpanel.
   * In the event of a JList, JTree we trigger on doubleclick. In the event of
   * a text field on <enter>.
   */
  protected JComponent getOkTriggerComponent() {return null;}

  protected Dimension getPreferredRequesterSize() {return null;}

  protected int getReturnValue() {return answer;}
  
  /**
   * Has to return a user panel!
   */
  protected abstract JPanel getUserPanel();

  /** 
   * Called on ok action. The implementor should then retrieve the
   * data from the userInterface.
   */
  protected void ok() {}
  private void okPressed() {

    // Validate that all is ok
    String error = validateData();

    // Validation failure keeps the dialog open with the answer unchanged, so only a passing
    // validation can set OK.
    if(error == null) {
      answer = OK;

      // Now tell our ancessor to fetch the data!!!!
      ok();

      dialog.setVisible(false);
    } else {
      SwingUtils.beep();
      JReqTools.showError(dialog, error);

      // Returns focus to the trigger after the error so the user can correct the entry at once.
      if (getOkTriggerComponent() != null)
        getOkTriggerComponent().requestFocus();
    }
  }

  /**
   * Called before showing the dialog.
   */
  protected void prepareForRequest() {
  }

  public int request(OkCancelRequester parent) {
    // Uses the parent requester's current dialog as owner; it is null until that parent has built
    // its dialog.
    return request(parent.dialog);
  }
  
  public void setCancelButtonText(String s) {cancel.setText(s);}
  public void setComment(String s) {comment = s;}
  public void setIcon(Icon icon) {this.icon = icon;}
  public void setOkButtonText(String s) {ok.setText(s);}

  /**
   * Simulate a press of the cancel button. Useful for testing.
   */
  public void simulateCancelPressed() {cancelPressed();}
  /**
   * Simulate a press of the ok button. Useful for testing.
   */
  public void simulateOkPressed() {okPressed();}

  /**
   * Called on ok action. The implementor can handle data validation
   * here. Return null if validation succeeded and the error text else.
   * When this method returns null, then ok() will be called to finish
   * the action and close the dialog!
   *
   * @see ok
   */
  protected String validateData() {return null;}
}
