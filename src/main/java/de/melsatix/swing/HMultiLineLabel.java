package de.melsatix.swing;

import de.melsatix.util.StringUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Several JLabels one below the other; the text is split into lines at
 * its line feeds.
 */
public class HMultiLineLabel extends JPanel {

	private final static boolean DEBUG = false;

	/**
	 * The SwingConstants alignments that JLabel expects.
	 */
	public final static int LEFT = SwingConstants.LEFT;
	public final static int RIGHT = SwingConstants.RIGHT;
	public final static int CENTER = SwingConstants.CENTER;

	/**
	 *
	 * @param text the text. If you need a \n (line feed), just
	 * use a "\\n" string, e.g.<br>
	 * <code>"line1\\nline2\\nline3"</code>
	 */
	public HMultiLineLabel(String text) {
		this(text, LEFT);
	}

	/**
	 *
	 * @param text the text. If you need a \n (line feed), just
	 * use a "\\n" string, e.g.<br>
	 * <code>"line1\\nline2\\nline3"</code>
	 */
	public HMultiLineLabel(String text, int alignment) {
		super(new GridBagLayout());

		int row = 0;
		final GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets     = new Insets (0, 0, 0, 0);
		gridBagConstraints.fill       = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx      = 0;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx    = 1; // all labels are same width
		gridBagConstraints.weighty    = 0;

		if (text == null) {
			text = "";
		}

		// The escape written in the text, a backslash followed by n, becomes a real line feed
		// before splitting.
		text = StringUtils.replace(text, "\\n", "\n");

		/*
		 * a single "\n" only separates two lines; every further "\n"
		 * in a row adds an empty line
		 */
		int cntReturns = 0;
		// Delimiters are returned as tokens so that runs of line feeds can be counted. For
		// example, "a\n\nb" gives the labels "a", "" (shown as the second "\n"), and "b".
		final StringTokenizer st = new StringTokenizer(text, "\n", true);

		while (st.hasMoreTokens()) {
			final String token = st.nextToken();

			if (token.equals("\n")) {
				cntReturns++;
				if (cntReturns == 1) {
					continue; // ignore this '\n'
				}
			} else {
				cntReturns = 0;
			}

			// Every extra line feed becomes a label whose text is "\n" and that takes a row.
			final JLabel label = new JLabel(token, alignment);

			gridBagConstraints.gridy = row;
			add(label, gridBagConstraints);

			row++;
		}
	}

	/**
	 * Override setFont to set font in each label.
	 */
	public void setFont(Font font) {
		// Only labels that already exist get the font. During the superclass constructor
		// getComponents is empty.
		super.setFont(font);

		final Component[] components = getComponents();

		for (int i=0; i<components.length; i++) {
			components[i].setFont(font);
		}
	}

}
