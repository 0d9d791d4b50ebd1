package de.melsatix.swing.plaf.motif;

import de.melsatix.swing.HLookAndFeelInformation;
import de.melsatix.swing.SwingUtils;

import java.awt.Component;

import javax.swing.UIDefaults;

/**
 * The Java platform's Motif PLAF with font anti-aliasing.
 */
public class MotifLookAndFeel extends com.sun.java.swing.plaf.motif.MotifLookAndFeel
implements HLookAndFeelInformation {

    /**
     * Returns this L&Fs authors.
     * 
     * @return The name of the author.
     */
    public String getAuthor() {
        // Returns a fixed literal instead of consulting the superclass, so it stays the same
        // whatever the inherited Motif class reports.
        return( "Sun Microsytems, Tobias Brenner" );
    }


    /**
     * Returns the copyright.
     * 
     * @return The L&F's copyright.
     */
    public String getCopyright() {
        // Two adjacent literals joined by + form a compile-time constant, so no string building
        // happens at run time.
        return( "(c) Sun Microsystems (L&F) and Tobias " +
        "Brenner (Antialiasing)" );
    }


    /**
     * Returns the description of this L&F.
     * 
     * @return A short description
     */
    public String getDescription() {
        // Builds on the inherited description, so any change in the platform Motif text carries
        // through with this suffix appended.
        return( super.getDescription() + " with Font Anitaliasing" );
    }


    /**
     * Return download URL.
     * 
     * @return The download URL.
     */
    public String getDownloadUrl() {
        // Fixed string made of two joined literals; nothing here is derived from the superclass.
        return( "http://www.tobias-brenner.example/" + 
        "javagpe/" );
    }


    /**
     * Get this L&F ID. Append "_FA" (= Font Antialiasing).
     * 
     * @return This Look and Feel's ID
     */
    public String getID() {
        // The suffix keeps this ID distinct from the stock Motif ID. For example, an inherited ID
        // of "Motif" becomes "Motif_FA", so code that compares IDs can tell the two look and feels
        // apart.
        return( super.getID() + "_FA" );
    }


    /**
     * Return the name for menu points.
     * 
     * @return A name to use in menus.
     */
    public String getName() {
        // Same pattern as the ID: the inherited menu name with a fixed suffix appended.
        return( super.getName()  + " (with Font Antialiasing)" );
    }



    /**
     * Replaces the default java.lang.String values in the
     * UIDefault with customized UI objects.
     * 
     * @param uiDefaults The UIDefaults we are initializing
     */
    protected void initClassDefaults( UIDefaults uiDefaults ) {
        // Super must run first. It fills the table with the stock Motif delegate names, and the
        // entries below then overwrite the same keys. Calling it afterwards would put the stock
        // names back, and any key not listed below keeps its stock delegate.
        super.initClassDefaults( uiDefaults );

        // Elements alternate as key then value: each UI class ID is followed by the fully
        // qualified name of its replacement delegate, giving 43 pairs. Dropping one element would
        // shift every later key and value out of step. Because class names are plain strings, a
        // renamed or mistyped class is not caught by the compiler. It only shows up when a
        // component of that type requests its UI.
        Object[] uiDefs = {
                "ButtonUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ButtonUI",
                "CheckBoxMenuItemUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_CheckBoxMenuItemUI",
                "CheckBoxUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_CheckBoxUI",
                "ColorChooserUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ColorChooserUI",
                "ComboBoxUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ComboBoxUI",
                "DesktopIconUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_DesktopIconUI",
                "DesktopPaneUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_DesktopPaneUI",
                "EditorPaneUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_EditorPaneUI",
                "FileChooserUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_FileChooserUI",
                "FormattedTextFieldUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_FormattedTextFieldUI",
                "InternalFrameUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_InternalFrameUI",
                "LabelUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_LabelUI",
                "ListUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ListUI",
                "MenuBarUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_MenuBarUI",
                "MenuItemUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_MenuItemUI",
                "MenuUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_MenuUI",
                "OptionPaneUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_OptionPaneUI",
                "PanelUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_PanelUI",
                "PasswordFieldUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_PasswordFieldUI",
                "PopupMenuSeparatorUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_PopupMenuSeparatorUI",
                "PopupMenuUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_PopupMenuUI",
                "ProgressBarUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ProgressBarUI",
                "RadioButtonMenuItemUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_RadioButtonMenuItemUI",
                "RadioButtonUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_RadioButtonUI",
                "RootPaneUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_RootPaneUI",
                "ScrollBarUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ScrollBarUI",
                "ScrollPaneUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ScrollPaneUI",
                "SeparatorUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_SeparatorUI",
                "SliderUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_SliderUI",
                "SpinnerUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_SpinnerUI",
                "SplitPaneUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_SplitPaneUI",
                "TabbedPaneUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_TabbedPaneUI",
                "TableHeaderUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_TableHeaderUI",
                "TableUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_TableUI",
                "TextAreaUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_TextAreaUI",
                "TextFieldUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_TextFieldUI",
                "TextPaneUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_TextPaneUI",
                "ToggleButtonUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ToggleButtonUI",
                "ToolBarSeparatorUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ToolBarSeparatorUI",
                "ToolBarUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ToolBarUI",
                "ToolTipUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ToolTipUI",
                "TreeUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_TreeUI",
                "ViewportUI",
                "de.melsatix.swing.plaf." +
                "motif.Motif_ViewportUI"
        };

        // putDefaults stores each key/value pair, replacing any value already held under that key
        // by the super call.
        uiDefaults.putDefaults( uiDefs );
    }


    /**
     * Check the functionality of the L&F
     * 
     * @param args The command line arguments (unused)
     */
    public static void main( String args[] ) {
        // The look and feel is created directly and never installed through UIManager, so
        // getDefaults and the class table are not exercised here; only the getters below are.
        MotifLookAndFeel l = new MotifLookAndFeel();
        System.out.println( "L&F-Name = " + l.getName() );
        System.out.println( "L&F-ID = " + l.getID() );
        System.out.println( "L&F-Description = " + l.getDescription() );
        System.out.println( "L&F-Copyright = " + l.getCopyright() );

        // obj is only assigned and never read. Each constructor call below checks that the
        // delegate class loads and can be instantiated.
        @SuppressWarnings("unused")
        Object obj = null;
      
        obj = new Motif_ButtonUI();
        obj = new Motif_CheckBoxMenuItemUI();
        obj = new Motif_CheckBoxUI();
        obj = new Motif_ColorChooserUI();
        obj = new Motif_ComboBoxUI();
        obj = new Motif_DesktopIconUI();
        obj = new Motif_DesktopPaneUI();
        obj = new Motif_EditorPaneUI();
        // The FileChooser, InternalFrame and Slider delegates take their component in the
        // constructor, and null is passed because no component exists in this check.
        obj = new Motif_FileChooserUI( null );
        obj = new Motif_FormattedTextFieldUI();
        obj = new Motif_InternalFrameUI( null );
        obj = new Motif_LabelUI();
        obj = new Motif_ListUI();
        obj = new Motif_MenuBarUI();
        obj = new Motif_MenuItemUI();
        obj = new Motif_MenuUI();
        obj = new Motif_OptionPaneUI();
        obj = new Motif_PanelUI();
        obj = new Motif_PasswordFieldUI();
        obj = new Motif_PopupMenuSeparatorUI();
        obj = new Motif_PopupMenuUI();
        obj = new Motif_ProgressBarUI();
        obj = new Motif_RadioButtonMenuItemUI();
        obj = new Motif_RadioButtonUI();
        obj = new Motif_RootPaneUI();
        obj = new Motif_ScrollBarUI();
        obj = new Motif_ScrollPaneUI();
        obj = new Motif_SeparatorUI();
        obj = new Motif_SliderUI( null );
        obj = new Motif_SpinnerUI();
        obj = new Motif_SplitPaneUI();
        obj = new Motif_TabbedPaneUI();
        obj = new Motif_TableHeaderUI();
        obj = new Motif_TableUI();
        obj = new Motif_TextAreaUI();
        obj = new Motif_TextFieldUI();
        obj = new Motif_TextPaneUI();
        obj = new Motif_ToggleButtonUI();
        obj = new Motif_ToolBarSeparatorUI();
        obj = new Motif_ToolBarUI();
        obj = new Motif_ToolTipUI();
        obj = new Motif_TreeUI();
        obj = new Motif_ViewportUI();
        obj = null;

        // Reached only if every constructor above returned without throwing. An exception from any
        // of them ends main with a stack trace before this exit.
        System.exit( 0 );
    }

    /**
     * Plays a beep to indicate that a GUI input was denied.
     * 
     * @param component Component that is the source of the beep
     */
    public void provideErrorFeedback( Component component ) {
        // Every component gets the same SwingUtils.beep in place of the inherited feedback, and
        // the argument is not consulted.
        SwingUtils.beep();
    }
}
