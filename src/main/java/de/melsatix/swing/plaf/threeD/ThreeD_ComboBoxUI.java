/*
 * Builds combo boxes from the look and feel's own arrow button, editor and popup, which the basic
 * UI requests through the three factory methods while installing.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Graphics;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

/**
 * 3D combobox UI.
 */

public class ThreeD_ComboBoxUI extends BasicComboBoxUI
{
	/*
	 * @see javax.swing.plaf.basic.BasicComboBoxUI#createArrowButton()
	 */
	protected JButton createArrowButton()
	{
		return new ThreeD_ComboBoxButton(comboBox);
	}

	/*
	 * @see javax.swing.plaf.basic.BasicComboBoxUI#createEditor()
	 */
	protected ComboBoxEditor createEditor()
	{
		return new ThreeD_ComboBoxEditor();
	}

	/*
	 * @see javax.swing.plaf.basic.BasicComboBoxUI#createPopup()
	 */
	protected ComboPopup createPopup()
	{
		return new ThreeD_ComboBoxPopup(comboBox);
	}


	public static ComponentUI createUI(JComponent c)
	{
		return new ThreeD_ComboBoxUI();
	}

	public void installUI(JComponent c)
	{
		super.installUI(c);
		// These run after super.installUI, which assigns comboBox; the ComboBoxBorder also
		// replaces whatever border the basic install set.
		comboBox.setRequestFocusEnabled(true);
		comboBox.setBorder(new ThreeDBorders.ComboBoxBorder());
	}

	public void paint(Graphics g, JComponent c)
	{
		ThreeDUtils.setRenderingHints(g);
		super.paint(g, c);
	}
}
