package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.swing.HTextField;
import de.melsatix.system.UIPreferences;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
* This Requester dialog permits to enter a text.
* <p>
* A text field is used to enter the String. 
*
* @see java.lang.String
*/

public class StringRequester extends OkCancelRequester {

    private final static boolean  DEBUG = false;
    
    private HTextField            textfield = new HTextField();
    private StringChecker         checker = null;
    private String                string = "";
    private Object[]              choices = null;
    private Object                selected = null;
    

    /**
    * Construct a new String Requester Frame (dialog) with a default title
    * and a default String.
    *
    * @param message Dialog message
    * @param string default string
    */
    public StringRequester(String message, String string) {
        this("JReqTools: StringRequester", message, string);
    }


    /**
    * Construct a new String Requester Frame (dialog) with a message
    * and a title.
    *
    * @param title Dialog title
    * @param message Dialog message
    * @param string default string
    */
    public StringRequester(String title, String message, String string) {
        super(title, message, 
                                            HIconFactory.getIcon("enterdata"));

        // The text is only stored here; prepareForRequest copies it into the field before each
        // request.
        setString(string); 
    }


    /**
    * This method returns the <CODE>JComponent</CODE> which should be hooked
    * with enter key in order to generate a <CODE>doClick</CODE>.
    *
    * @return <CODE>JComponent</CODE> which should be hooked with enter key.
    */
    protected JComponent getOkTriggerComponent() {
        return textfield;
    }


    /**
     * This method returns the current string 
     *
     * @return the string currently requested or edited
     */
    public String getString() {
        return string;
    }


    /**
    * This method returns the user panel of the Requester.
    *
    * @return user panel of the Requester class
    */
    protected JPanel getUserPanel() {
        GridBagConstraints gridBagConstraints = 
                                    UIPreferences.getGridBagConstraints();
        JPanel        panel = new JPanel(new GridBagLayout());

        gridBagConstraints.gridx         = 0;
        gridBagConstraints.gridy         = 0;
        gridBagConstraints.gridwidth     = 1;
        gridBagConstraints.gridheight    = 1;
        gridBagConstraints.weightx       = 1.0;
        gridBagConstraints.weighty       = 0.0;
        gridBagConstraints.fill          = GridBagConstraints.HORIZONTAL;
        if (choices == null) {
            panel.add(textfield, gridBagConstraints);
        } else {
            // Removes the right inset so the text field sits directly against the choice button;
            // it is restored afterwards so the button still gets the normal right margin.
            gridBagConstraints.insets.right  = 0;
            panel.add(textfield, gridBagConstraints);   
            // A fresh constraints object supplies the default inset value, because this one was
            // changed on the line above.
            gridBagConstraints.insets.right  = UIPreferences.getGridBagConstraints().insets.right;

            // choice button offers the default choices in a SelectRequester
            final JButton choice = new JButton(HIconFactory.getIcon("choice_small"));
            choice.setMargin(new Insets(0, 0, 0, 0));
            // Clicking the button does not take focus away from the text field.
            choice.setRequestFocusEnabled(false);
            choice.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Disabled while the nested requester is open so a second click cannot open
                    // another one.
                    choice.setEnabled(false);
                        SelectRequester defChoice = 
                            new SelectRequester(JReqTools.getResourceString(
                                                    "DefaultChoice.Title"), 
                                                JReqTools.getResourceString(
                                                    "DefaultChoice.Message"), 
                                                choices ,selected);
                        defChoice.setParentComponent(choice);
                        // Any result other than OK leaves the text field
                        // unchanged.
                        if (defChoice.request(dialog) == OK) {
                            Object selected = defChoice.getSelectedValue();
                            // The choice is written into the field as text and is kept in string
                            // only when ok() runs for the outer dialog.
                            textfield.setText(selected.toString());
                        }
                    choice.setEnabled(true);
                }
            });
            gridBagConstraints.gridx         = 1;
            gridBagConstraints.gridy         = 0;
            gridBagConstraints.gridwidth     = 1;
            gridBagConstraints.gridheight    = 1;
            gridBagConstraints.weightx       = 0.0;
            gridBagConstraints.weighty       = 0.0;
            gridBagConstraints.fill          = GridBagConstraints.BOTH;
            // With the left inset removed as well, the two components touch.
            gridBagConstraints.insets.left   = 0;
            panel.add(choice, gridBagConstraints);
        }

        return panel;
    }


    /**
     * The field text is stored only on OK, so Cancel leaves the earlier string in place.
     */
    protected void ok() {
        string = textfield.getText();
    }


    /**
    * This method prepares the Requester for the next Request
    *
    */
    protected void prepareForRequest() {
    
        textfield.setText(string);
    }


    /**
     * This sets a default choices as selected by a choice button next to the 
     * String Requester. The default choices set by this method are selected to 
     * be displayed in a <code>SelectRequester</code> by pressing this button.
     * The selected value is reset.
     *
     * @param choices Default window choices
     * @see de.melsatix.jreqtools.SelectRequester
     */
    public void setDefaultChoices(Object[] choices) {
        this.choices = choices;
        // A new set of choices clears the preselection, since it may belong to the old set.
        this.selected = null;
    }


    /**
     * This sets a default choices as selected by a choice button next to the 
     * String Requester. The default choices set by this method are selected to 
     * be displayed in a <code>SelectRequester</code> by pressing this button.
     * You may also define a selected value.
     *
     * @param choices Default window choices
     * @param selected Selected value
     * @see de.melsatix.jreqtools.SelectRequester
     */
    public void setDefaultChoices(Object[] choices, Object selected) {
        this.choices = choices;
        this.selected = selected;
    }


    /**
     * This method sets the current string to be edited.
     *
     * @param string string to be edited
     */
    public void setString(String string) {
        this.string = string;
    }


    /**
    * This method sets a new StringChecker permitting to check the input.
    * Pass null if you want to eliminate an old StringChecker.
    *
    * @param checker checker object
    */
    public void setStringChecker(StringChecker checker) {
    
        this.checker = checker;
    }


    /**
     * This method validates the entered text with the current StringChecker.
     *
     * @return fail message of the checker, or null if the text is accepted
     */
    public String validateData() {
    
        // Checks the live field text rather than the stored string, since string only changes once
        // ok() has run.
        if ((checker != null) && (!checker.accept(textfield.getText())))
            return(checker.getFailMessage());
        else
            return null;
    }
}
