/*
 * Asks for a password in the base class's modal ok/cancel dialog. The password field is both the
 * only control of the user panel and the ok trigger, so Enter in it validates and closes like the
 * Ok button. The typed characters are copied into password only when ok succeeds.
 */
package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.system.UIPreferences;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Enter a password.
 */
public class PasswordRequester extends OkCancelRequester {
  private final static boolean DEBUG = false;

  /**
   * Result
   */
  private char[] password = null;

  private JPasswordField passwordfield = new JPasswordField();

  /**
   * Convenience constructor.
   */
  public PasswordRequester(String message) {
    this("JReqTools: PasswordRequester", message);
  }

  /**
   * Create the requester for the given data.
   */
  public PasswordRequester(String title, String message) {
    super(title, message, HIconFactory.getIcon("password"));
  }

  protected JComponent getOkTriggerComponent() {
    return passwordfield;
  }
  
  /**
   * Returns null until ok succeeds once. A later cancel keeps the earlier password, since only
   * ok() writes it.
   */
  public char[] getPassword() {return password;}

  protected JPanel getUserPanel() {
    // Ok, lets design the interface
    GridBagConstraints gbc = UIPreferences.getGridBagConstraints();

    JPanel panel = new JPanel(new GridBagLayout());
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    panel.add(passwordfield, gbc);

    return panel;
  }

  protected void ok() {
    password = passwordfield.getPassword();
  }

  protected void prepareForRequest() {
    // Emptying the field keeps text from an earlier request out of a reused requester.
    passwordfield.setText("");
  }
}
