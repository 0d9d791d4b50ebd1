/*
 * Every field is public, static and non-final, so code anywhere may change a setting; the private
 * constructor keeps the class from being instantiated.
 */
package de.melsatix.swing.plaf.threeD;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

/**
 * Settings of the 3D look and feel, read by its delegates and borders. Border types are
 * ThreeDUtils constants; the pairs hold the normal and the pressed (selected, not editable) type.
 */

public final class ThreeDPrefs
{
	//---[ Border types ]--------------------------------------------
	public static int buttonBorderType1 = ThreeDUtils.RAISED_THICK;
	public static int buttonBorderType2 = ThreeDUtils.LOWERED_THICK;
	public static int toggleButtonBorderType1 = ThreeDUtils.RAISED_THICK;
	public static int toggleButtonBorderType2 = ThreeDUtils.LOWERED_THICK;
	public static int textComponentBorderType1 = ThreeDUtils.LOWERED_THICK;
	public static int textComponentBorderType2 = ThreeDUtils.LOWERED_THIN;
	/**
	 * The remaining types are single values with no pressed variant.
	 */
	public static int comboBoxBorderType = ThreeDUtils.RAISED_THICK;
	public static int listBorderType = ThreeDUtils.LOWERED_THIN;
	public static int menuBarBorderType = ThreeDUtils.RAISED_THIN;
	public static int menuBorderType = ThreeDUtils.RAISED_THIN;
	public static int menuItemBorderType = ThreeDUtils.RAISED_THIN;
	public static int popupMenuBorderType = ThreeDUtils.RAISED_THICK;
	public static int progressBarBorderType = ThreeDUtils.LOWERED_THIN;
	public static int tableBorderType = ThreeDUtils.LOWERED_THIN;
	public static int tableHeaderBorderType = ThreeDUtils.RAISED_THIN;
	public static int treeBorderType = ThreeDUtils.LOWERED_THIN;

	//---[ Colours and font ]----------------------------------------
	public static Color lightEdgeColor = Color.white;
	public static Color darkEdgeColor = Color.gray;
	/**
	 * highlightColor and focusColor become the select colours of buttons and toggle buttons and
	 * the focus colours of buttons, check boxes and radio buttons when ThreeDLookAndFeel builds
	 * its defaults; later changes need the defaults rebuilt.
	 */
	public static Color highlightColor = new Color(204, 204, 204);
	public static Color focusColor = new Color(99, 130, 191);
	public static Color disableColor = Color.lightGray;
	public static Color textColor = Color.black;
	/**
	 * Copied into InternalFrame.titleFont as a FontUIResource.
	 */
	public static Font internalFrameTitleFont = new Font("Dialog", Font.BOLD, 12);

	public static boolean useAntiAliasing = true;

	/**
	 * Built during class initialisation, after the fields above, and shared by every text
	 * component border key of ThreeDLookAndFeel.
	 */
	public static Border textComponentBorder = new ThreeDBorders.TextComponentBorder();

	private ThreeDPrefs()
	{
	}
}
