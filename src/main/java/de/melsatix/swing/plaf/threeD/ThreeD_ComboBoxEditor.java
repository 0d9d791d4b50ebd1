/*
 * Supplies the combo box editor, replacing the base class's text field with an HTextField carrying
 * ThreeDPrefs.textComponentBorder.
 */
package de.melsatix.swing.plaf.threeD;

import de.melsatix.swing.HTextField;

import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicComboBoxEditor;

class ThreeD_ComboBoxEditor extends BasicComboBoxEditor implements UIResource
{
	public ThreeD_ComboBoxEditor()
	{
		editor = new HTextField("", 9);
		editor.setBorder(ThreeDPrefs.textComponentBorder);
	}
}
