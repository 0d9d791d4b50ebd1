/*
 * Builds the standard combo box popup list, then removes its border.
 */
package de.melsatix.swing.plaf.threeD;

import javax.swing.JComboBox;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicComboPopup;

class ThreeD_ComboBoxPopup extends BasicComboPopup implements UIResource
{
	public ThreeD_ComboBoxPopup(JComboBox combo)
	{
		super(combo);

		setBorder(null);
	}
}
