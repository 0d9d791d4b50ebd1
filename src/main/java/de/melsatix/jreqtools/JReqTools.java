package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HMultiLineLabel;
import de.melsatix.swing.HSeparator;
import de.melsatix.system.ApplicationPreferences;
import de.melsatix.system.UIPreferences;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 *
 *	Common Message Dialogs
 */

public final class JReqTools {
	/* debug constant */
	private static final boolean DEBUG = false;

	/* the resources */
	private static final ResourceBundle resources = ResourceBundle.getBundle ("de.melsatix.jreqtools.resources.jreqtools");

	/* the application preferences */
	static final ApplicationPreferences prefs = new ApplicationPreferences ("de.melsatix.jreqtools");


	/* exception dialog */

	private static final class ExceptionDialog extends JDialog {
		/**
		 * The button is created when the dialog is constructed, so the resource bundle and the
		 * icon factory must already be usable at that point.
		 */
		private JButton ok = new JButton (JReqTools.getResourceString ("Ok"),HIconFactory.getButtonIcon ("ok"));


		/* constructor */

		public ExceptionDialog (final JDialog parent, final String title, final String message, final Icon icon) {
			super (parent, title, true);
			init (title, message, icon);
		}

		public ExceptionDialog (final JFrame parent, final String title, final String message, final Icon icon) {
			super (parent, title, true);
			init (title, message, icon);
		}


		private void init (final String title, final String message, final Icon icon) {
			ok.addActionListener (new ActionListener () {
				public void actionPerformed (final ActionEvent event) {
					ExceptionDialog.this.setVisible (false);
				}
			});

			final GridBagConstraints gbc = UIPreferences.getGridBagConstraints ();
			final JPanel panel = new JPanel (new GridBagLayout ());

			final JPanel buttons = new JPanel (new GridBagLayout ());
			buttons.setBorder (UIPreferences.getFrameBorder ());

			// Here the title is also shown as the heading above the trace; the other dialogs show
			// only the message.
			final JLabel messageLabel = new JLabel (title, JLabel.LEFT);
			messageLabel.setFont (UIPreferences.getMessageFont ());

			final JTextArea text = new JTextArea (message);
			text.setEditable (false);
			// The read-only trace uses the dialog background so it looks like a label, not an
			// input field.
			text.setBackground (getBackground ());
			text.setBorder (BorderFactory.createEmptyBorder ());
			
			final JLabel iconLabel = new JLabel (icon);
			iconLabel.setHorizontalAlignment (JLabel.LEFT);
			iconLabel.setVerticalAlignment (JLabel.TOP);

			gbc.gridx = 0; gbc.gridy = 0;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 0.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.VERTICAL;
			panel.add (iconLabel, gbc);

			gbc.gridx = 1; gbc.gridy = 0;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			panel.add (messageLabel, gbc);

			gbc.gridx = 1; gbc.gridy = 1;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			panel.add (new JScrollPane (text), gbc);


			gbc.gridx = 0; gbc.gridy = 0;
			gbc.gridwidth = 2; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			buttons.add (panel, gbc);

			gbc.gridx = 0; gbc.gridy = 1;
			gbc.gridwidth = 2; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			buttons.add (new HSeparator (), gbc);

			gbc.gridx = 0; gbc.gridy = 2;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			buttons.add (new JPanel (), gbc);

			gbc.gridx = 1; gbc.gridy = 2;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 0.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			buttons.add (ok, gbc);

			setResizable (true);
			setContentPane (buttons);

			// Unlike the other dialogs this one is not packed: a stack trace can be arbitrarily
			// long, so the size is fixed at 640 by 400 and the text scrolls. The dialog stays
			// resizable so the user can enlarge it.
			setSize (new Dimension (640,400));
			final Dimension screen = getToolkit ().getScreenSize ();
			final Dimension window = getSize ();
			// Centers the dialog on the screen, not on the parent. Example: a 1920 by 1080 screen
			// and a 640 by 400 dialog give the location (640, 340).
			setLocation ((screen.width - window.width) / 2, (screen.height - window.height) / 2);
		}


		public void setVisible (final boolean state) {
			if (state) {
				// The focus is requested before the modal dialog is shown because
				// super.setVisible(true) blocks until the dialog is hidden again.
				ok.requestFocus ();
			}

			super.setVisible (state);
			// Modal, so this runs once the dialog is closed; disposing releases its native window.
			if (state) dispose ();
		}
	}


	/* message dialog */

	private static final class MessageDialog extends JDialog {
		private JButton ok = new JButton (JReqTools.getResourceString ("Ok"),HIconFactory.getButtonIcon ("ok"));


		/* constructor */

		public MessageDialog (final JDialog parent, final String title, final String message, final Icon icon) {
			super (parent, title, true);
			init (message, icon);
		}

		public MessageDialog (final JFrame parent, final String title, final String message, final Icon icon) {
			super (parent, title, true);
			init (message, icon);
		}


		private void init (final String message, final Icon icon) {
			ok.addActionListener (new ActionListener () {
				public void actionPerformed (final ActionEvent event) {
					MessageDialog.this.setVisible (false);
				}
			});

			final GridBagConstraints gbc = UIPreferences.getGridBagConstraints ();
			final JPanel panel = new JPanel (new GridBagLayout ());

			final JPanel buttons = new JPanel (new GridBagLayout ());
			buttons.setBorder (UIPreferences.getFrameBorder ());

			final HMultiLineLabel messageLabel = new HMultiLineLabel (message, JLabel.LEFT);
			messageLabel.setFont (UIPreferences.getMessageFont ());

			final JLabel iconLabel = new JLabel (icon);
			iconLabel.setHorizontalAlignment (JLabel.LEFT);
			iconLabel.setVerticalAlignment (JLabel.TOP);


			gbc.gridx = 0; gbc.gridy = 0;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 0.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.VERTICAL;
			panel.add (iconLabel, gbc);

			gbc.gridx = 1; gbc.gridy = 0;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			panel.add (messageLabel, gbc);

			gbc.gridx = 0; gbc.gridy = 0;
			gbc.gridwidth = 2; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			buttons.add (panel, gbc);

			gbc.gridx = 0; gbc.gridy = 1;
			gbc.gridwidth = 2; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			buttons.add (new HSeparator (), gbc);

			gbc.gridx = 0; gbc.gridy = 2;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			buttons.add (new JPanel (), gbc);

			gbc.gridx = 1; gbc.gridy = 2;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 0.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			buttons.add (ok, gbc);

			setResizable (false);
			setContentPane (buttons);
			pack ();

			if (getWidth () < 400) {
				// A minimum width of 400 keeps short messages from producing a narrow dialog; only
				// the width is raised, the packed height is kept.
				setSize (400, getHeight ());
			}

			final Dimension screen = getToolkit ().getScreenSize ();
			final Dimension window = getSize ();
			setLocation ((screen.width - window.width) / 2, (screen.height - window.height) / 2);
		}


		public void setVisible (final boolean state) {
			if (state) {
				ok.requestFocus ();
			}

			super.setVisible (state);
			// Modal, so this runs once the dialog is closed; disposing releases its native window.
			if (state) dispose ();
		}
	}


	/* question dialog */

	private static class QuestionDialog extends JDialog {
		/* The buttons */

		private JButton[] buttons = null;


		/* The answer */

		private int answer = -1;


		/* The default answer */

		private int defaultAnswer = 0;


		/* constructor */

		public QuestionDialog (final JDialog parent, final String title, final String message, final String[] choices, final Icon[] icons, final int defaultChoice, final Icon icon) {
			super (parent, title, true);
			init (message, choices, icons, defaultChoice, icon);
		}

		public QuestionDialog (final JFrame parent, final String title, final String message, final String[] choices, final Icon[] icons, final int defaultChoice, final Icon icon) {
			super (parent, title, true);
			init (message, choices, icons, defaultChoice, icon);
		}


		public int getAnswer () {
			return (answer);
		}


		private void init (final String message, final String[] choices, final Icon[] icons, final int defaultChoice, final Icon icon) {
			defaultAnswer = defaultChoice;
			buttons = new JButton[choices.length];

			for (int k = 0; k < choices.length; k++) {
				buttons[k] = new JButton (choices[k]);

				// icons may be null or hold null entries; when it is not null it must have at
				// least as many entries as choices.
				if (null != icons && null != icons[k]) {
					buttons[k].setIcon (icons[k]);
				}

				// The loop variable cannot be captured by the listener, so each button gets its
				// own final copy of its index.
				final int index = k;
				buttons[k].addActionListener (new ActionListener () {
					public void actionPerformed (final ActionEvent event) {
						// The answer is stored before hiding, because hiding a modal dialog
						// returns control to the caller, which then reads getAnswer.
						QuestionDialog.this.answer = index;
						QuestionDialog.this.setVisible (false);
					}
				});
			}

			final GridBagConstraints gbc = UIPreferences.getGridBagConstraints ();
			final JPanel panel = new JPanel (new GridBagLayout ());

			final JPanel dialog = new JPanel (new GridBagLayout ());
			dialog.setBorder (UIPreferences.getFrameBorder ());

			final JLabel iconLabel = new JLabel (icon);
			iconLabel.setHorizontalAlignment (JLabel.LEFT);
			iconLabel.setVerticalAlignment (JLabel.TOP);

			final HMultiLineLabel messageLabel = new HMultiLineLabel (message, JLabel.LEFT);
			messageLabel.setFont (UIPreferences.getMessageFont ());
			gbc.gridx = 0; gbc.gridy = 0;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 0.0; gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.VERTICAL;
			panel.add (iconLabel, gbc);

			gbc.gridx = 1; gbc.gridy = 0;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			// A weight of 10.0 gives the message label most of the spare width next to the icon.
			gbc.weightx = 10.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			panel.add (messageLabel, gbc);

			gbc.gridx = 0; gbc.gridy = 0;
			// The panel and the separator span the filler column plus one column per button.
			gbc.gridwidth = buttons.length + 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			dialog.add (panel, gbc);

			gbc.gridx = 0; gbc.gridy = 1;
			gbc.gridwidth = buttons.length + 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			dialog.add (new HSeparator (), gbc);

			gbc.gridx = 0; gbc.gridy = 2;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			// An empty panel with weight 1.0 takes up all spare width, pushing the buttons to the
			// right edge.
			dialog.add (new JPanel (), gbc);

			for (int k = 0; k < buttons.length; k++) {
				gbc.gridx = 1 + k; gbc.gridy = 2;
				gbc.gridwidth = 1; gbc.gridheight = 1;
				gbc.weightx = 0.0; gbc.weighty = 0.0;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				dialog.add (buttons[k], gbc);
			}	// for

			setResizable (false);
			setContentPane (dialog);
			pack ();

			// The same minimum width of 400 as in MessageDialog; only the width is widened.
			if (getWidth () < 400) {
				setSize (400, getHeight ());
			}

			final Dimension screen = getToolkit ().getScreenSize ();
			final Dimension window = getSize ();
			setLocation ((screen.width - window.width) / 2, (screen.height - window.height) / 2);
		}


		public void setVisible (final boolean state) {
			if (state) {
				// defaultAnswer is not checked against the button count; a defaultChoice outside 0
				// to choices.length - 1 throws ArrayIndexOutOfBoundsException here, when the
				// dialog is shown, not when it is built.
				buttons[defaultAnswer].requestFocus ();
			}

			super.setVisible (state);
			// Modal, so this runs once the dialog is closed; disposing releases its native window.
			if (state) dispose ();
		}
	}


	/* yes no dialog */

	private static class YesNoDialog extends JDialog {
		/* The buttons */

		private JButton yes = new JButton (JReqTools.getResourceString ("Yes"), HIconFactory.getButtonIcon ("ok"));
		/**
		 * The labels given here are replaced in init by the texts passed by the caller; only the
		 * icons are kept.
		 */
		private JButton no = new JButton (JReqTools.getResourceString ("No"), HIconFactory.getButtonIcon ("cancel"));


		/* The answer */

		private boolean answer = false;


		/* constructor */

		public YesNoDialog (final JDialog parent, final String title, final String message, final String yesLabel, final String noLabel, final Icon icon) {
			super (parent, title, true);
			init (message, yesLabel, noLabel, icon);
		}

		public YesNoDialog (final JFrame parent, final String title, final String message, final String yesLabel, final String noLabel, final Icon icon) {
			super (parent, title, true);
			init (message, yesLabel, noLabel, icon);
		}


		public boolean getAnswer () {
			return (answer);
		}


		private void init (final String message, final String yesLabel, final String noLabel, final Icon icon) {
			yes.setText (yesLabel);
			no.setText (noLabel);

			yes.addActionListener (new ActionListener () {
				public void actionPerformed (final ActionEvent event) {
					YesNoDialog.this.answer = true;
					YesNoDialog.this.setVisible (false);
				}
			});
			no.addActionListener (new ActionListener () {
				public void actionPerformed (final ActionEvent event) {
					YesNoDialog.this.answer = false;
					YesNoDialog.this.setVisible (false);
				}
			});

			final GridBagConstraints gbc = UIPreferences.getGridBagConstraints ();
			final JPanel panel = new JPanel (new GridBagLayout ());

			final JPanel dialog = new JPanel (new GridBagLayout ());
			dialog.setBorder (UIPreferences.getFrameBorder ());

			final JLabel iconLabel = new JLabel (icon);
			iconLabel.setHorizontalAlignment (JLabel.LEFT);
			iconLabel.setVerticalAlignment (JLabel.TOP);

			final HMultiLineLabel messageLabel = new HMultiLineLabel (message, JLabel.LEFT);
			messageLabel.setFont (UIPreferences.getMessageFont ());
			gbc.gridx = 0; gbc.gridy = 0;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 0.0; gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.VERTICAL;
			panel.add (iconLabel, gbc);

			gbc.gridx = 1; gbc.gridy = 0;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 10.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			panel.add (messageLabel, gbc);

			gbc.gridx = 0; gbc.gridy = 0;
			gbc.gridwidth = 3; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			dialog.add (panel, gbc);

			gbc.gridx = 0; gbc.gridy = 1;
			gbc.gridwidth = 3; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			dialog.add (new HSeparator (), gbc);

			gbc.gridx = 0; gbc.gridy = 2;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 1.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			dialog.add (new JPanel (), gbc);

			gbc.gridx = 1; gbc.gridy = 2;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 0.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			dialog.add (yes, gbc);

			gbc.gridx = 2; gbc.gridy = 2;
			gbc.gridwidth = 1; gbc.gridheight = 1;
			gbc.weightx = 0.0; gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			dialog.add (no, gbc);

			setResizable (false);
			setContentPane (dialog);
			pack ();

			if (getWidth () < 400) {
				setSize (400, getHeight ());
			}

			final Dimension screen = getToolkit ().getScreenSize ();
			final Dimension window = getSize ();
			setLocation ((screen.width - window.width) / 2, (screen.height - window.height) / 2);
		}


		public void setVisible (final boolean state) {
			if (state) {
				// The no button gets the focus, so pressing the focused button without reading the
				// question answers no.
				no.requestFocus ();
			}

			super.setVisible (state);
			// Modal, so this runs once the dialog is closed; disposing releases its native window.
			if (state) dispose ();
		}
	}


	/* constructor */

	private JReqTools () {
	}


	private static String createStringFromException (final Throwable throwable) {
		try {
			// A null throwable gives an empty text area, not a failure.
			if (null == throwable) {
				return "";
			}


			final StringWriter w = new StringWriter ();
			final PrintWriter pw = new PrintWriter (w);
			throwable.printStackTrace (pw);

			final StringBuffer sb = w.getBuffer ();
			// Both early returns and the final fallback hand back an empty string, so the dialog
			// always gets non-null text.
			if (null == sb) {
				return "";
			}

			// replace each tab by four spaces
			for (int i = 0; i < sb.length (); i++) {
				if (sb.charAt (i) == '\t') {
					sb.setCharAt (i, ' ');
					// Each tab becomes four spaces: the tab itself is overwritten by a space and
					// three more are inserted in front of it. Skipping the three inserted
					// characters puts i on the overwritten space, so the loop's own increment
					// moves past the expansion and the new spaces are never rescanned. Example:
					// "a\tb" becomes "a    b" with the loop resuming at 'b'.
					sb.insert (i, "   ");
					i += 3;
				}
			}

			return (sb.toString ());
		}

		catch (final Throwable e) {
			e.printStackTrace (System.err);
		}

		return "";
	}


	/**
	 *
	 *	Returns an action to display an about message
	 */

	public static Action getAboutAction (final JDialog parent, final String aboutMessage) {
		// The action captures its parent and message, so each call returns a new action bound to
		// them.
		return new AbstractAction () {
			public void actionPerformed (final ActionEvent actionEvent) {
				showAboutMessage (parent, aboutMessage);
			}
		};
	}


	/**
	 *
	 *	Returns an action to display an about message
	 */

	public static Action getAboutAction (final JFrame parent, final String aboutMessage) {
		return new AbstractAction () {
			public void actionPerformed (final ActionEvent actionEvent) {
				showAboutMessage (parent, aboutMessage);
			}
		};
	}


	/**
	 *
	 *	Returns a ResourceBundle String
	 */

	public static String getResourceString (final String key) {
		try {
			return resources.getString (key);
		}

		catch (final MissingResourceException mre) {
			System.err.println (mre);
			// A missing key does not throw: the error goes to standard error and a visible marker
			// holding the key is returned instead, so the gap shows up in the UI.
			return "MISSING RESOURCE: " + key;
		}
	}


	/**
	 *
	 *	Returns a ResourceBundle String
	 */

	public static String getResourceString (final String key, final String argument) {
		String tmp = getResourceString (key);

		try {
			// The resource text is used as a MessageFormat pattern with a single argument, so {0}
			// in it is replaced. If formatting fails, the unformatted text is returned.
			tmp = MessageFormat.format (tmp,argument);
		}

		catch (final Exception ex) {
			System.err.println (ex);
		}

		return (tmp);
	}


	/**
	 *
	 *	Display a dialog to request a byte value from user.
	 */

	public static byte requestByte (final JDialog parent, final String message, final String title, final byte defaultValue) {
		final ByteRequester br = new ByteRequester (title,message, defaultValue);
		// The request result is ignored, so the method always returns whatever getByte reports,
		// even when the user cancels.
		br.request (parent);
		return (br.getByte ());
	}


	/**
	 *
	 *	Display a dialog to request a byte value from user.
	 */

	public static byte requestByte (final JFrame parent, final String message, final String title, final byte defaultValue) {
		final ByteRequester br = new ByteRequester (title,message, defaultValue);
		br.request (parent);
		return (br.getByte ());
	}


	/**
	 *
	 *	Display a dialog to request a double value from user.
	 */

	public static double requestDouble (final JDialog parent, final String message, final String title, final double defaultValue) {
		final DoubleRequester dr = new DoubleRequester (title,message, defaultValue);
		dr.request (parent);
		return (dr.getDouble ());
	}


	/**
	 *
	 *	Display a dialog to request a double value from user.
	 */

	public static double requestDouble (final JFrame parent, final String message, final String title, final double defaultValue) {
		final DoubleRequester dr = new DoubleRequester (title,message, defaultValue);
		dr.request (parent);
		return (dr.getDouble ());
	}


	/**
	 *
	 *	Display a dialog to request a float value from user.
	 */

	public static float requestFloat (final JDialog parent, final String message, final String title, final float defaultValue) {
		final FloatRequester fr = new FloatRequester (title,message, defaultValue);
		fr.request (parent);
		return (fr.getFloat ());
	}


	/**
	 *
	 *	Display a dialog to request a float value from user.
	 */

	public static float requestFloat (final JFrame parent, final String message, final String title, final float defaultValue) {
		final FloatRequester fr = new FloatRequester (title,message, defaultValue);
		fr.request (parent);
		return (fr.getFloat ());
	}


	/**
	 *
	 *	Display a dialog to request an icon from user.
	 */

	public static Icon requestIcon (final JDialog parent, final String message, final String title, final Icon[] icons, final Icon defaultIcon) {
		final IconRequester ir = new IconRequester (title, message, icons, defaultIcon);
		ir.request (parent);
		return (ir.getIcon ());
	}


	/**
	 *
	 *	Display a dialog to request an icon from user.
	 */

	public static Icon requestIcon (final JFrame parent, final String message, final String title, final Icon[] icons, final Icon defaultIcon) {
		final IconRequester ir = new IconRequester (title, message, icons, defaultIcon);
		ir.request (parent);
		return (ir.getIcon ());
	}


	/**
	 *
	 *	Display a dialog to request an integer value from user.
	 */

	public static int requestInteger (final JDialog parent, final String message, final String title, final int defaultValue) {
		final IntegerRequester ir = new IntegerRequester (title,message, defaultValue);
		ir.request (parent);
		return (ir.getInteger ());
	}


	/**
	 *
	 *	Display a dialog to request an integer value from user.
	 */

	public static int requestInteger (final JFrame parent, final String message, final String title, final int defaultValue) {
		final IntegerRequester ir = new IntegerRequester (title,message, defaultValue);
		ir.request (parent);
		return (ir.getInteger ());
	}


	/**
	 *
	 *	Display a dialog to request a long value from user.
	 */

	public static long requestLong (final JDialog parent, final String message, final String title, final long defaultValue) {
		final LongRequester lr = new LongRequester (title,message, defaultValue);
		lr.request (parent);
		return (lr.getLong ());
	}


	/**
	 *
	 *	Display a dialog to request a long value from user.
	 */

	public static long requestLong (final JFrame parent, final String message, final String title, final long defaultValue) {
		final LongRequester lr = new LongRequester (title,message, defaultValue);
		lr.request (parent);
		return (lr.getLong ());
	}


	/**
	 *
	 *	Display a dialog to select one out of possible values.
	 */

	public static Object requestObject (final JDialog parent, final String message, final String title, final Object[] values) {
		return (requestObject (parent,message,title,values,null));
	}


	/**
	 *
	 *	Display a dialog to select one out of possible values.
	 */

	public static Object requestObject (final JFrame parent, final String message, final String title, final Object[] values) {
		return (requestObject (parent,message,title,values,null));
	}


	/**
	 *
	 *	Display a dialog to select one out of possible values.
	 */

	public static Object requestObject (final JDialog parent, final String message, final String title, final Object[] values, final Object defaultValue) {
		final SelectRequester sr = new SelectRequester (title,message, values, defaultValue);
		final int answer = sr.request (parent);

		// Any answer other than OK from the requester is treated as cancel and yields null.
		if (answer != AbstractRequester.OK) {
			return (null);
		}

		return (sr.getSelectedValue ());
	}


	/**
	 *
	 *	Display a dialog to select one out of possible values.
	 */

	public static Object requestObject (final JFrame parent, final String message, final String title, final Object[] values, final Object defaultValue) {
		final SelectRequester sr = new SelectRequester (title,message, values, defaultValue);
		final int answer = sr.request (parent);

		if (answer != AbstractRequester.OK) {
			return (null);
		}

		return (sr.getSelectedValue ());
	}


	/**
	 *
	 *	Display a dialog to request a password.
	 *
	 *
	 *	@param		parent			Parent Dialog
	 *	@param		title			Title
	 *	@param		message			Message
	 *
	 *	@return		The password or null if the operation has been cancelled.
	 */

	public static char[] requestPassword (final JDialog parent, final String title, final String message) {
		final PasswordRequester pr = new PasswordRequester (title,message);
		final int answer = pr.request (parent);

		// A null result means the dialog was cancelled; an answer other than OK from the
		// requester counts as cancel.
		if (answer != AbstractRequester.OK) {
			return (null);
		}

		return (pr.getPassword ());
	}


	/**
	 *
	 *	Display a dialog to request a password.
	 *
	 *
	 *	@param		parent			Parent Frame
	 *	@param		title			Title
	 *	@param		message			Message
	 *
	 *	@return		The password or null if the operation has been cancelled.
	 */

	public static char[] requestPassword (final JFrame parent, final String title, final String message) {
		final PasswordRequester pr = new PasswordRequester (title,message);
		final int answer = pr.request (parent);

		if (answer != AbstractRequester.OK) {
			return (null);
		}

		return (pr.getPassword ());
	}


	/**
	 *
	 *	Display a dialog to request a short value from user.
	 */

	public static short requestShort (final JDialog parent, final String message, final String title, final short defaultValue) {
		final ShortRequester sr = new ShortRequester (title,message, defaultValue);
		sr.request (parent);
		return (sr.getShort ());
	}


	/**
	 *
	 *	Display a dialog to request a short value from user.
	 */

	public static short requestShort (final JFrame parent, final String message, final String title, final short defaultValue) {
		final ShortRequester sr = new ShortRequester (title,message, defaultValue);
		sr.request (parent);
		return (sr.getShort ());
	}


	/**
	 *
	 *	Display a dialog to request a String value from user.
	 *
	 *
	 *	@param		parent			Parent Dialog
	 *	@param		title			Title
	 *	@param		message			Message
	 *	@param		defaultText		Default Text
	 *
	 *	@return		The string or null if the operation has been cancelled.
	 */

	public static String requestString (final JDialog parent, final String title, final String message, final String defaultText) {
		final StringRequester sr = new StringRequester (title,message,defaultText);
		final int answer = sr.request (parent);

		// Cancel yields null, unlike the numeric requesters, which always return a value.
		if (answer != AbstractRequester.OK) {
			return (null);
		}

		return (sr.getString ());
	}


	/**
	 *
	 *	Display a dialog to request a String value from user.
	 *
	 *
	 *	@param		parent			Parent Frame
	 *	@param		title			Title
	 *	@param		message			Message
	 *	@param		defaultText		Default Text
	 *
	 *	@return		The string or null if the operation has been cancelled.
	 */

	public static String requestString (final JFrame parent, final String title, final String message, final String defaultText) {
		final StringRequester sr = new StringRequester (title,message,defaultText);
		final int answer = sr.request (parent);

		if (answer != AbstractRequester.OK) {
			return (null);
		}

		return (sr.getString ());
	}


	/**
	 *
	 *	Display a dialog to request a text from user.
	 *
	 *
	 *	@param		parent			Parent Dialog
	 *	@param		title			Title
	 *	@param		message			Message
	 *	@param		defaultText		Default Text
	 *
	 *	@return		The string or null if the operation has been cancelled.
	 */

	public static String requestText (final JDialog parent, final String title, final String message, final String defaultText) {
		final TextRequester tr = new TextRequester (title,message,defaultText);
		final int answer = tr.request (parent);

		if (answer != AbstractRequester.OK) {
			return (null);
		}

		return (tr.getText ());
	}


	/**
	 *
	 *	Display a dialog to request a text from user.
	 *
	 *
	 *	@param		parent			Parent Frame
	 *	@param		title			Title
	 *	@param		message			Message
	 *	@param		defaultText		Default Text
	 *
	 *	@return		The string or null if the operation has been cancelled.
	 */

	public static String requestText (final JFrame parent, final String title, final String message, final String defaultText) {
		final TextRequester tr = new TextRequester (title,message,defaultText);
		final int answer = tr.request (parent);

		if (answer != AbstractRequester.OK) {
			return (null);
		}

		return (tr.getText ());
	}


	/**
	 *
	 *	Display an information message as a dialog.
	 */

	public static void showAboutMessage (final JDialog parent, final String message) {
		final MessageDialog dialog = new MessageDialog (parent, getResourceString ("About"), message, HIconFactory.getIcon ("about"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an information message as a dialog.
	 */

	public static void showAboutMessage (final JFrame parent, final String message) {
		final MessageDialog dialog = new MessageDialog (parent, getResourceString ("About"), message, HIconFactory.getIcon ("about"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an error message as a dialog.
	 */

	public static void showError (final JDialog parent, final String message) {
		// Uses the localized "Error" text as the title.
		showError (parent, getResourceString ("Error"), message);
	}


	/**
	 *
	 *	Display an error message as a dialog.
	 */

	public static void showError (final JFrame parent, final String message) {
		showError (parent, getResourceString ("Error"), message);
	}


	/**
	 *
	 *	Display an error message as a dialog.
	 */

	public static void showError (final JDialog parent, final String title, final String message) {
		final MessageDialog dialog = new MessageDialog (parent, title, message, HIconFactory.getIcon ("error"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an error message as a dialog.
	 */

	public static void showError (final JFrame parent, final String title, final String message) {
		final MessageDialog dialog = new MessageDialog (parent, title, message, HIconFactory.getIcon ("error"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an exception as a dialog.
	 */

	public static void showException (final JDialog parent, final Throwable throwable) {
		// The trace text is built before the dialog exists; a null throwable shows an empty
		// dialog.
		final ExceptionDialog dlg = new ExceptionDialog (parent, getResourceString ("Exception"), createStringFromException (throwable), HIconFactory.getIcon ("exception"));
		dlg.setVisible (true);
	}


	/**
	 *
	 *	Display an exception as a dialog.
	 */

	public static void showException (final JFrame parent, final Throwable throwable) {
		final ExceptionDialog dlg = new ExceptionDialog (parent, getResourceString ("Exception"), createStringFromException (throwable), HIconFactory.getIcon ("exception"));
		dlg.setVisible (true);
	}


	/**
	 *
	 *	Display an information message as a dialog.
	 */

	public static void showMessage (final JDialog parent, final String message) {
		final MessageDialog dialog = new MessageDialog (parent, getResourceString ("Message"), message, HIconFactory.getIcon ("message"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an information message as a dialog.
	 */

	public static void showMessage (final JFrame parent, final String message) {
		final MessageDialog dialog = new MessageDialog (parent, getResourceString ("Message"), message, HIconFactory.getIcon ("message"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an information message as a dialog.
	 */

	public static void showMessage (final JDialog parent, final String title, final String message) {
		final MessageDialog dialog = new MessageDialog (parent, title, message, HIconFactory.getIcon ("message"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an information message as a dialog.
	 */

	public static void showMessage (final JFrame parent, final String title, final String message) {
		final MessageDialog dialog = new MessageDialog (parent, title, message, HIconFactory.getIcon ("message"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an information message: Sorry, not yet implemented.
	 */

	public static void showNotYetImplemented (final JDialog parent) {
		final MessageDialog dialog = new MessageDialog (parent, getResourceString ("Sorry"), getResourceString ("NotYetImplemented"), HIconFactory.getIcon ("notyetimplemented"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Display an information message: Sorry, not yet implemented.
	 */

	public static void showNotYetImplemented (final JFrame parent) {
		final MessageDialog dialog = new MessageDialog (parent, getResourceString ("Sorry"), getResourceString ("NotYetImplemented"), HIconFactory.getIcon ("notyetimplemented"));
		dialog.setVisible (true);
	}


	/**
	 *
	 *	Displays a question as a yes/no dialog.
	 *
	 *	@return		True, if yes is selected.
	 */

	public static boolean showQuestion (final JDialog parent, final String question) {
		// Title, yes and no labels are taken from the resource bundle and passed on to the fully
		// specified overload.
		return (showQuestion (parent, question, getResourceString ("Yes"), getResourceString ("No")));
	}


	/**
	 *
	 *	Displays a question as a yes/no dialog.
	 *
	 *	@return		True, if yes is selected.
	 */

	public static boolean showQuestion (final JFrame parent, final String question) {
		return (showQuestion (parent, question, getResourceString ("Yes"), getResourceString ("No")));
	}


	/**
	 *
	 *	Displays a question as a yes/no dialog.
	 *
	 *	@return		True, if yes is selected.
	 */

	public static boolean showQuestion (final JDialog parent, final String title, final String question) {
		return (showQuestion (parent, title, question, getResourceString ("Yes"), getResourceString ("No")));
	}


	/**
	 *
	 *	Displays a question as a yes/no dialog.
	 *
	 *	@return		True, if yes is selected.
	 */

	public static boolean showQuestion (final JFrame parent, final String title, final String question) {
		return (showQuestion (parent, title, question, getResourceString ("Yes"), getResourceString ("No")));
	}


	/**
	 *
	 *	Displays a question as a yes/no dialog.
	 *
	 *	@return		True, if yes is selected.
	 */

	public static boolean showQuestion (final JDialog parent, final String question, final String yes, final String no) {
		return (showQuestion (parent, getResourceString ("Question"), question, yes, no));
	}


	/**
	 *
	 *	Displays a question as a yes/no dialog.
	 *
	 *	@return		True, if yes is selected.
	 */

	public static boolean showQuestion (final JFrame parent, final String question, final String yes, final String no) {
		return (showQuestion (parent, getResourceString ("Question"), question, yes, no));
	}


	/**
	 *
	 *	Displays a question as a dialog.
	 *
	 *	@return		True, if yes is selected.
	 */

	public static boolean showQuestion (final JDialog parent, final String title, final String question, final String yes, final String no) {
		final YesNoDialog dlg = new YesNoDialog (parent, title, question, yes, no, HIconFactory.getIcon ("question"));
		// Closing by the window frame is disabled, so the answer always comes from the yes or no
		// button; the false default is kept only as a fallback.
		dlg.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
		dlg.setVisible (true);
		return (dlg.getAnswer ());
	}


	/**
	 *
	 *	Displays a question as a dialog.
	 *
	 *	@return		True, if yes is selected.
	 */

	public static boolean showQuestion (final JFrame parent, final String title, final String question, final String yes, final String no) {
		final YesNoDialog dlg = new YesNoDialog (parent, title, question, yes, no, HIconFactory.getIcon ("question"));
		dlg.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
		dlg.setVisible (true);
		return (dlg.getAnswer ());
	}


	/**
	 *
	 *	Displays a question as a dialog.
	 *
	 *	@param		parent			Parent Dialog
	 *	@param		title			Title
	 *	@param		question		Question
	 *	@param		choices			Label of the buttons
	 *	@param		defaultChoice	Default Choice
	 *
	 *	@return		The index of the selected choice.
	 */

	public static int showQuestion (final JDialog parent, final String title, final String question, final String[] choices, final int defaultChoice) {
		final QuestionDialog dlg = new QuestionDialog (parent, title, question, choices, null, defaultChoice, HIconFactory.getIcon ("question"));
		// With closing disabled, the dialog can only be left through one of its buttons, so the
		// returned value is always a valid choice index and the initial -1 is never seen.
		dlg.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
		dlg.setVisible (true);
		return (dlg.getAnswer ());
	}


	/**
	 *
	 *	Displays a question as a dialog.
	 *
	 *	@param		parent			Parent Frame
	 *	@param		title			Title
	 *	@param		question		Question
	 *	@param		choices			Label of the buttons
	 *	@param		defaultChoice	Default Choice
	 *
	 *	@return		The index of the selected choice.
	 */

	public static int showQuestion (final JFrame parent, final String title, final String question, final String[] choices, final int defaultChoice) {
		final QuestionDialog dlg = new QuestionDialog (parent, title, question, choices, null, defaultChoice, HIconFactory.getIcon ("question"));
		dlg.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
		dlg.setVisible (true);
		return (dlg.getAnswer ());
	}


	/**
	 *
	 *	Displays a question as a dialog.
	 *
	 *	@param		parent			Parent Dialog
	 *	@param		title			Title
	 *	@param		question		Question
	 *	@param		choices			Label of the buttons
	 *	@param		icons			Icons
	 *	@param		defaultChoice	Default Choice
	 *
	 *	@return		The index of the selected choice.
	 */

	public static int showQuestion (final JDialog parent, final String title, final String question, final String[] choices, final Icon[] icons, final int defaultChoice) {
		final QuestionDialog dlg = new QuestionDialog (parent, title, question, choices, icons, defaultChoice, HIconFactory.getIcon ("question"));
		dlg.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
		dlg.setVisible (true);
		return (dlg.getAnswer ());
	}


	/**
	 *
	 *	Displays a question as a dialog.
	 *
	 *	@param		parent			Parent Frame
	 *	@param		title			Title
	 *	@param		question		Question
	 *	@param		choices			Label of the buttons
	 *	@param		icons			Icons
	 *	@param		defaultChoice	Default Choice
	 *
	 *	@return		The index of the selected choice.
	 */

	public static int showQuestion (final JFrame parent, final String title, final String question, final String[] choices, final Icon[] icons, final int defaultChoice) {
		final QuestionDialog dlg = new QuestionDialog (parent, title, question, choices, icons, defaultChoice, HIconFactory.getIcon ("question"));
		dlg.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
		dlg.setVisible (true);
		return (dlg.getAnswer ());
	}
}
