package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HLookAndFeelInformation;
import de.melsatix.system.UIPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * A LookAndFeelRequester contains a list of all installed and availably L&F's. If the dialog is
 * cancelled, the selected L&F is not altered.
 *  
 */
public class LookAndFeelRequester extends SelectRequester {
	private static final boolean	DEBUG	= false;
	
	/**
	 * A LookAndFeelInfo contains all necessary informations to display an L&F.
	 *  
	 */
	public static class LookAndFeelInfo extends UIManager.LookAndFeelInfo implements Comparable {
		/** a reference to the L&F. The L&F is created only when needed. */
		private LookAndFeel	lf		= null;
		/** the icon to display */
		private Icon		icon	= null;
		
		public LookAndFeelInfo(final UIManager.LookAndFeelInfo uilfi) {
			this(uilfi.getName(), uilfi.getClassName());
		}
		
		public LookAndFeelInfo(final String name, final String className) {
			super(name, className);
		}
		
		/**
		 * Entries sort by name first and then by class name. Anything that is not a
		 * LookAndFeelInfo compares as -1, so it is never equal, and the ordering is not symmetric
		 * for such objects.
		 */
		public int compareTo(final Object obj) {
			if (obj instanceof UIManager.LookAndFeelInfo) {
				final int nameComparison = getName().compareTo(((UIManager.LookAndFeelInfo)obj).getName());
				if (nameComparison != 0) {
					return nameComparison;
				} else {
					return getClassName().compareTo(((UIManager.LookAndFeelInfo)obj).getClassName());
				}
			} else {
				return -1;
			}
		}
		
		@Override
		public boolean equals(final Object obj) {
			// Equality matches the order used by compareTo, but hashCode is inherited, so equal
			// entries may still hash differently.
			return compareTo(obj) == 0;
		}
		
		/**
		 * Retrieves the L&F's author.
		 * 
		 * @return the author
		 */
		public String getAuthor() {
			// The L&F instance is created on first use only, so sorting and listing the entries
			// never loads the L&F classes.
			if (lf == null) {
				initLF();
			}
			
			if (lf == null || !(lf instanceof HLookAndFeelInformation)) {
				return "";
			} else {
				return ((HLookAndFeelInformation)lf).getAuthor();
			}
		}
		
		/**
		 * Retrieves the L&F's copyright.
		 * 
		 * @return the copyright
		 */
		public String getCopyright() {
			if (lf == null) {
				initLF();
			}
			
			if (lf == null || !(lf instanceof HLookAndFeelInformation)) {
				return "";
			} else {
				return ((HLookAndFeelInformation)lf).getCopyright();
			}
		}
		
		/**
		 * Retrieves the L&F's description.
		 * 
		 * @return the description
		 */
		public String getDescription() {
			if (lf == null) {
				initLF();
			}
			
			return lf == null ? "" : lf.getDescription();
		}
		
		/**
		 * Retrieves the L&F's download URL.
		 * 
		 * @return the download URL
		 */
		public String getDownloadUrl() {
			if (lf == null) {
				initLF();
			}
			
			if (lf == null || !(lf instanceof HLookAndFeelInformation)) {
				return "";
			} else {
				return ((HLookAndFeelInformation)lf).getDownloadUrl();
			}
		}
		
		/**
		 * Retrieves the L&F's ID.
		 * 
		 * @return the ID
		 */
		public String getID() {
			if (lf == null) {
				initLF();
			}
			
			return lf == null ? "" : lf.getID();
		}
		
		/**
		 * Retrieves the L&F's look icon.
		 * 
		 * @return the icon
		 */
		public Icon getIcon() {
			if (icon == null) {
				// The icon is looked up by the L&F's ID, which forces the L&F to be instantiated.
				// An L&F that fails to load gives the key "lookandfeel_".
				return HIconFactory.getIcon("lookandfeel_" + getID());
			} else {
				return icon;
			}
		}
		
		/**
		 * Retrieves the L&F via reflection.
		 */
		private void initLF() {
			try {
				// A failure to load leaves lf null, so the next getter tries again and every
				// getter falls back to an empty string. Errors raised inside the L&F constructor
				// are not caught here.
				lf = (LookAndFeel)Class.forName(getClassName()).newInstance();
			} catch (final ClassNotFoundException e) {
				// ignore
			} catch (final IllegalAccessException e) {
				// ignore
			} catch (final InstantiationException e) {
				// ignore
			}
		}
		
		@Override
		public String toString() {
			return getName();
		}
	}
	
	/**
	 * This renderer paints the relevant L&F information in a fancy manner.
	 *  
	 */
	public static class LookAndFeelInfoListCellRenderer extends JPanel implements ListCellRenderer {
		/** the border around the cell in case the cell has no focus */
		private Border	noFocusBorder		= null;
		
		// panels and labels that make up the cell
		private JLabel	icon				= new JLabel();
		private JLabel	name				= new JLabel();
		private JLabel	classname			= new JLabel();
		private JLabel	copyright			= new JLabel();
		private JLabel	author				= new JLabel();
		private JLabel	downloadurl			= new JLabel();
		private JLabel	copyrightLabel		= new JLabel("Copyright:", SwingConstants.RIGHT);
		private JLabel	authorLabel			= new JLabel("Author:", SwingConstants.RIGHT);
		private JLabel	downloadurlLabel	= new JLabel("Download:", SwingConstants.RIGHT);
		
		/**
		 * Constructor that completely builds a cell.
		 */
		public LookAndFeelInfoListCellRenderer() {
			super(new GridBagLayout());
			
			// this border is used to keep the cell's default size.
			final Insets borderInsets = UIManager.getBorder("List.focusCellHighlightBorder").getBorderInsets(this);
			noFocusBorder = new EmptyBorder(borderInsets.top, borderInsets.left, borderInsets.bottom, borderInsets.right);
			
			setOpaque(true);
			setBorder(noFocusBorder);
			
			// Define a nice border around the preview
			icon.setBorder(BorderFactory.createLineBorder(Color.black));
			
			// Make text nicer
			name.setBorder(new Border() {
				public Insets getBorderInsets(final Component c) {
					return new Insets(2, 0, 2, 0);
				}
				
				public void paintBorder(final Component c, final Graphics g, int x, int y, int w, int h) {
					// The size is reduced by one pixel so that the bottom line is drawn inside the
					// component and is not clipped.
					h--;
					w--;
					g.setColor(Color.black);
					g.drawLine(x, y, x + w, y);
					g.drawLine(x, y + h, x + w, y + h);
				}
				
				public boolean isBorderOpaque() {
					return false;
				}
			});
			
			// Let's set some different fonts
			Font font = name.getFont();
			// Every font is derived from the name label's default font: the name is 10 points
			// larger, the description 4 points larger, and the captions are italic.
			name.setFont(new Font(font.getName(), Font.PLAIN, font.getSize() + 10));
			classname.setFont(new Font(font.getName(), Font.PLAIN, font.getSize() + 4));
			copyrightLabel.setFont(new Font(font.getName(), Font.ITALIC, font.getSize()));
			authorLabel.setFont(new Font(font.getName(), Font.ITALIC, font.getSize()));
			downloadurlLabel.setFont(new Font(font.getName(), Font.ITALIC, font.getSize()));
			
			// spanel and cpanel are used to fill the free space with
			// white space
			final JPanel cpanel = new JPanel();
			cpanel.setOpaque(false);
			final JPanel spanel = new JPanel();
			spanel.setOpaque(false);
			
			// Line 0
			GridBagConstraints gridBagConstraints = UIPreferences.getGridBagConstraints();
			gridBagConstraints.insets = new Insets(2, 2, 2, 2);
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			// The icon spans all seven rows, 0 to 6, so it sits beside the whole text block.
			gridBagConstraints.gridheight = 7;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			add(icon, gridBagConstraints);
			
			// Line 1
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			add(name, gridBagConstraints);
			
			// Line 2
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			add(classname, gridBagConstraints);
			
			// Line 3
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			// cpanel and spanel each take weighty 1.0, so any extra height is split between them
			// and the text rows keep their natural height.
			add(cpanel, gridBagConstraints);
			
			// Line 4
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			add(copyrightLabel, gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			add(copyright, gridBagConstraints);
			
			// Line 5
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			add(authorLabel, gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			add(author, gridBagConstraints);
			
			// Line 6
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			add(downloadurlLabel, gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			add(downloadurl, gridBagConstraints);
			
			// Line 7
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			add(spanel, gridBagConstraints);
		}
		
		/**
		 * Initialises the cell for a value, depending on whether it is selected or not and whether it
		 * has the focus.
		 * 
		 * @param list the list
		 * @param value the value
		 * @param index the index
		 * @param isSelected whether the value is selected or not
		 * @param cellHasFocus whether the cell has the focus
		 * @return the cell
		 */
		public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
			setComponentOrientation(list.getComponentOrientation());
			
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			
			if (value instanceof LookAndFeelInfo) {
				icon.setIcon(((LookAndFeelInfo)value).getIcon());
				name.setText(((LookAndFeelInfo)value).getName());
				// The classname label actually shows the L&F description, not its class name.
				classname.setText(((LookAndFeelInfo)value).getDescription());
				copyright.setText(((LookAndFeelInfo)value).getCopyright());
				author.setText(((LookAndFeelInfo)value).getAuthor());
				downloadurl.setText(((LookAndFeelInfo)value).getDownloadUrl());
			} else {
				// Non-L&F values only update the name and classname labels. The icon and other
				// labels keep whatever the last rendered L&F left in them, because the renderer is
				// reused for every cell.
				name.setText(value == null ? "n/a" : value.toString());
				classname.setText(value == null ? "n/a" : value.getClass().getName());
			}
			
			setEnabled(list.isEnabled());
			setFont(list.getFont());
			setBorder(cellHasFocus ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
			
			return this;
		}
	}
	
	/** the component to which this L&F change should be applied */
	private Component	set	= null;
	
	static {
		// Runs once when the class is loaded, before any instance exists.
		UIPreferences.init();
	}
	
	/**
	 * @param message the message to display
	 */
	public LookAndFeelRequester(final String message) {
		this("JReqTools: LookAndFeelRequester", message);
	}
	
	/**
	 * @param title the title of the dialog
	 * @param message the message to display
	 */
	public LookAndFeelRequester(final String title, final String message) {
		// The list is built from UIManager at construction, so L&Fs installed later do not appear.
		super(title, message, getInstalledLookAndFeels());
		// We have to find our own current L&F
		final LookAndFeel lf = UIManager.getLookAndFeel();
		// The current L&F is wrapped the same way as the list entries, so equals matches it by
		// name and class name. If the current L&F is not installed, no entry matches.
		setSelectedValue(new LookAndFeelInfo(lf.getName(), lf.getClass().getName()));
		setListCellRenderer(new LookAndFeelInfoListCellRenderer());
		setSize(800, 500);
	}
	
	/**
	 * Retrieves an array of Strings, containing the names of all installed and available L&F's.
	 * 
	 * @return the names
	 */
	public static String[] getInstalledLookAndFeelNames() {
		final LookAndFeelInfo[] laf = getInstalledLookAndFeels();
		final String[] names = new String[laf.length];
		
		for (int i = 0; i < laf.length; i++) {
			names[i] = laf[i].getName();
		}
		
		return names;
	}
	
	/**
	 * Retrieves an array of installed and available L&F's.
	 * 
	 * @return the L&F's.
	 */
	public static LookAndFeelInfo[] getInstalledLookAndFeels() {
		// Get the available L&F's
		final UIManager.LookAndFeelInfo[] uilfi = UIManager.getInstalledLookAndFeels();
		// Create our own L&F's
		final LookAndFeelInfo[] laf = new LookAndFeelInfo[uilfi.length];
		for (int i = 0; i < laf.length; i++) {
			laf[i] = new LookAndFeelInfo(uilfi[i]);
		}
		
		Arrays.sort(laf);
		return laf;
	}
	
	/**
	 * Retrieves the name of the L&F the user selected.
	 * 
	 * @return the L&F
	 */
	public String getLookAndFeel() {
		// Assumes a selection exists; with none selected this cast fails on null.
		return ((UIManager.LookAndFeelInfo)getSelectedValue()).getClassName();
	}
	
	/**
	 * Retrieves the return value the user selected. If a component has been set via
	 * <code>setAfterSelection</code> and a new L&F has been selected and <code>OK</code> tapped,
	 * the associated component is updated.
	 * 
	 * @return the return value
	 */
	@Override
	protected int getReturnValue() {
		final int ret = super.getReturnValue();
		// The L&F is applied only on OK and only when a target
		// component was given through setAfterSelection.
		if (ret == OK && set != null) {
			try {
				UIManager.setLookAndFeel(getLookAndFeel());
				// The whole tree from the root of the target is refreshed, not just the target
				// component itself.
				SwingUtilities.updateComponentTreeUI(SwingUtilities.getRoot(set));
			} catch (final UnsupportedLookAndFeelException e) {
				JReqTools.showError(dialog, JReqTools.getResourceString("Error.01", getLookAndFeel()));
			} catch (final Exception e) {
				// Any other error, such as a missing class, is only printed and the old L&F stays
				// in place.
				System.err.println(e);
			}
		}
		return ret;
	}
	
	/**
	 * When the dialog is closed with OK, <code>SwingUtilities.updateComponentTreeUI</code>
	 * will be applied to the root of the <code>set</code> component, e.g. the main frame.
	 * 
	 * @param set the component to which this L&F change should be applied
	 */
	public void setAfterSelection(final Component set) {
		this.set = set;
	}
}
