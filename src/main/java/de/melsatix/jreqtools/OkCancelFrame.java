package de.melsatix.jreqtools;

import de.melsatix.swing.HFrame;
import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HMultiLineLabel;
import de.melsatix.swing.HSeparator;
import de.melsatix.system.UIPreferences;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A <code>Frame</code> that brings its own buttons.
 *  
 */
public abstract class OkCancelFrame extends HFrame {
	private static final boolean	DEBUG		= false;
	
	/** the contentpane of the frame */
	private JPanel					contentPane	= null;
	/** the icon to display near the user pane */
	private Icon					icon		= null;
	/** the message to display */
	private String					message		= "";
	
	/**
	 * Constructor with a message.
	 * 
	 * @param title the title
	 * @param message the message
	 */
	public OkCancelFrame(final String title, final String message) {
		this(title, message, HIconFactory.getIcon("enterdata"));
	}
	
	/**
	 * Constructor with a message and an icon.
	 * 
	 * @param title the title
	 * @param message the message
	 * @param icon the icon
	 */
	public OkCancelFrame(final String title, final String message, final Icon icon) {
		// The content is not built here. It is built on the first setVisible(true), so a subclass
		// can finish its own setup first.
		super(title);
		this.message = message;
		this.icon = icon;
	}
	
	/**
	 * Called when the frame is closed without pressing ok.
	 */
	protected void cancel() {
		// for overrideing
	}
	
	/**
	 * Creates the contentpane for the frame.
	 * 
	 * @return the contentpane
	 */
	private JPanel createContentPane() {
		final JPanel userPanel = getUserPanel();
		final HMultiLineLabel label = new HMultiLineLabel(message, SwingConstants.LEFT);
		final JButton ok = new JButton(JReqTools.getResourceString("Ok"), HIconFactory.getButtonIcon("ok"));
		final JButton cancel = new JButton(JReqTools.getResourceString("Cancel"), HIconFactory.getButtonIcon("cancel"));
		
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
				ok();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
				cancel();
			}
		});
		
		// Closing the window counts as cancel. The buttons only call ok and cancel; they never
		// close the frame themselves.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent evt) {
				cancel();
			}
		});
		
		GridBagConstraints gridBagConstraints = UIPreferences.getGridBagConstraints();
		final JPanel outsideUserPanel = new JPanel(new GridBagLayout());
		outsideUserPanel.setBorder(UIPreferences.getFrameBorder());
		final JLabel iconLabel = new JLabel(icon);
		iconLabel.setHorizontalAlignment(SwingConstants.LEFT);
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
		
		// Line 0
		if (message != null) {
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			outsideUserPanel.add(new HSeparator(), gridBagConstraints);
			
			// Line 1
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			outsideUserPanel.add(iconLabel, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			outsideUserPanel.add(label, gridBagConstraints);
			
			// Line 2
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			outsideUserPanel.add(new HSeparator(), gridBagConstraints);
		}
		
		// Line 3
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 10.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		outsideUserPanel.add(userPanel, gridBagConstraints);
		
		// A fresh constraints object is used here, so the zero insets set for the user panel do
		// not carry over to the button rows.
		final GridBagConstraints gbc2 = UIPreferences.getGridBagConstraints();
		// Line 4
		gbc2.gridx = 0;
		gbc2.gridy = 4;
		gbc2.gridwidth = 4;
		gbc2.gridheight = 1;
		gbc2.weightx = 1.0;
		gbc2.weighty = 0.0;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		outsideUserPanel.add(new HSeparator(), gbc2);
		
		// Line 5
		gbc2.gridx = 0;
		gbc2.gridy = 5;
		gbc2.gridwidth = 2;
		gbc2.gridheight = 1;
		gbc2.weightx = 1.0;
		gbc2.weighty = 0.0;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		// An empty panel with horizontal weight pushes the OK and Cancel buttons to the right.
		outsideUserPanel.add(new JPanel(), gbc2);
		
		gbc2.gridx = 2;
		gbc2.gridy = 5;
		gbc2.gridwidth = 1;
		gbc2.gridheight = 1;
		gbc2.weightx = 0.0;
		gbc2.weighty = 0.0;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		outsideUserPanel.add(ok, gbc2);
		
		gbc2.gridx = 3;
		gbc2.gridy = 5;
		gbc2.gridwidth = 1;
		gbc2.gridheight = 1;
		gbc2.weightx = 0.0;
		gbc2.weighty = 0.0;
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		outsideUserPanel.add(cancel, gbc2);
		
		return outsideUserPanel;
	}
	
	/**
	 * Retrieves the message to be displayed by the user frame.
	 * 
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	
	/**
	 * Builds the panel that contains the user interface.
	 * 
	 * @return the panel
	 */
	protected abstract JPanel getUserPanel();
	
	/**
	 * Called when <code>ok</code> is pressed.
	 */
	protected void ok() {
		// for overriding
	}
	
	/**
	 * Sets the message to be displayed by the user frame.
	 * 
	 * @param message the message
	 */
	public void setMessage(final String message) {
		// Has effect only before the first setVisible(true); after that the content is already
		// built.
		this.message = message;
	}
	
	/**
	 * Sets the visibility of the frame.
	 * 
	 * @param visible the visibility
	 */
	@Override
	public void setVisible(final boolean visible) {
		// The content pane is built only once. Later setMessage or icon changes are not shown.
		if (visible && contentPane == null) {
			contentPane = createContentPane();
			this.setContentPane(contentPane);
			final Dimension size = getSize();
			// Packs only when no size has been set, so a size chosen before the frame is shown is
			// kept.
			if (size == null || size.width == 0 || size.height == 0) {
				pack();
			}
		}
		super.setVisible(visible);
		// Also called when hiding the frame.
		toFront();
	}
}
