package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HTextField;
import de.melsatix.system.UIPreferences;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

/**
 * A LoginRequester contains two textfields and two labels. If the dialog is cancelled, the internal
 * values are not altered. Initially these two textfields are empty.
 *  
 */
public class LoginRequester extends OkCancelRequester {
	private static final boolean	DEBUG			= false;
	
	/** the login */
	private String					login			= null;
	/** the password */
	private char[]					password		= null;
	/** the label besides the login textfield */
	private String					loginLabel		= null;
	/** the label besides the password textfield */
	private String					passwordLabel	= null;
	/** the login textfield */
	private HTextField				loginfield		= new HTextField();
	/** the password textfield */
	private JPasswordField			passwordfield	= new JPasswordField();
	
	/**
	 * @param message the message to display
	 */
	public LoginRequester(final String message) {
		// The title is a fixed literal, while both field labels come from the resource bundle.
		this("JReqTools: LoginRequester", message, JReqTools.getResourceString("Login"), JReqTools.getResourceString("Password"));
	}
	
	/**
	 * @param title the title of the dialog
	 * @param message the message to display
	 */
	public LoginRequester(final String title, final String message) {
		this(title, message, JReqTools.getResourceString("Login"), JReqTools.getResourceString("Password"));
	}
	
	/**
	 * @param message the message to display
	 * @param loginLabel the text of the label depicting the login textfield
	 * @param passwordLabel the text of the label depicting the password textfield
	 */
	public LoginRequester(final String message, final String loginLabel, final String passwordLabel) {
		this("JReqTools: LoginRequester", message, loginLabel, passwordLabel);
	}
	
	/**
	 * @param title the title of the dialog
	 * @param message the message to display
	 * @param loginLabel the text of the label depicting the login textfield
	 * @param passwordLabel the text of the label depicting the password textfield
	 */
	public LoginRequester(final String title, final String message, final String loginLabel, final String passwordLabel) {
		super(title, message, HIconFactory.getIcon("login"));
		this.loginLabel = loginLabel;
		this.passwordLabel = passwordLabel;
		// Pressing ENTER in the login field moves focus to the password field instead of
		// confirming, since only the password field is the OK trigger component.
		loginfield.addActionListener(new ActionListener() {
			
			public void actionPerformed(final ActionEvent evt) {
				passwordfield.requestFocus();
			}
		});
	}
	
	/**
	 * Retrieves the login.
	 * 
	 * @return the login
	 */
	public String getLogin() {
		return login;
	}
	
	/**
	 * If the textfield with the password has the focus, <code>ok</code> can be triggered via
	 * <code>ENTER</code>.
	 * 
	 * @return the password textfield
	 */
	public JComponent getOkTriggerComponent() {
		return passwordfield;
	}
	
	/**
	 * Retrieves the password.
	 * 
	 * @return the password
	 */
	public char[] getPassword() {
		// Returns the array stored at the last OK, not a copy, so a caller that clears it also
		// clears the stored value. The value stays null until OK has been pressed once.
		return password;
	}
	
	/**
	 * Builds the panel that contains the user interface.
	 * 
	 * @return the panel
	 */
	@Override
	protected JPanel getUserPanel() {
		// Labels go in column 0 with no horizontal weight, and the fields go in column 1 with
		// weight 1.0, so only the fields grow when the dialog is widened.
		final GridBagConstraints gridBagConstraints = UIPreferences.getGridBagConstraints();
		final JPanel panel = new JPanel(new GridBagLayout());
		
		// Line 1
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new JLabel(loginLabel, SwingConstants.LEFT), gridBagConstraints);
		
		// Line 2
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new JLabel(passwordLabel, SwingConstants.LEFT), gridBagConstraints);
		
		// Line 1
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(loginfield, gridBagConstraints);
		
		// Line 2
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(passwordfield, gridBagConstraints);
		
		return panel;
	}
	
	/**
	 * Retrieves the data from the user interface and stores them internally.
	 * 
	 * @see de.melsatix.jreqtools.OkCancelRequester#ok()
	 */
	@Override
	protected void ok() {
		// Values are taken only here, so a cancelled dialog leaves the login and password from the
		// previous OK untouched.
		login = loginfield.getText();
		password = passwordfield.getPassword();
	}
	
	/**
	 * The textfields are set to the internally stored values.
	 * 
	 * @see de.melsatix.jreqtools.OkCancelRequester#prepareForRequest()
	 */
	@Override
	protected void prepareForRequest() {
		// The login is kept between requests, but the password field is always cleared, so the
		// password must be typed again each time.
		loginfield.setText(login);
		passwordfield.setText("");
	}
	
	/**
	 * Sets the login.
	 * 
	 * @param login the login
	 */
	public void setLogin(final String login) {
		this.login = login;
	}
}
