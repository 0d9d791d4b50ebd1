package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.system.UIPreferences;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
* This Requester dialog permits to enter a text.
* <p>
* A JTextArea is used to enter the String. 
*
* @see java.lang.String
*/

public class TextRequester extends OkCancelRequester {

    private final static boolean DEBUG = false;

    private JTextArea       textfield = new JTextArea();
    /**
     * The vertical scrollbar is always shown, so the layout stays the same as the text grows.
     */
    private JScrollPane     scrollpane = new JScrollPane(textfield, 
                                                 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    private String          text = "";


    /**
    * Construct a new Text Requester Frame (dialog) with a message and a default title.
    *
    * @param message Dialog message
    * @param text Preselected text to be edited
    */
    public TextRequester(String message, String text) {
        this("JReqTools: TextRequester", message, text);
    }


    /**
    * Construct a new Text Requester Frame (dialog) with a message and a title.
    *
    * @param title Dialog title
    * @param message Dialog message
    * @param text Preselected text to be edited
    */
    public TextRequester(String title, String message, String text) {
        super(title, message, HIconFactory.getIcon("enterdata"));

        // The text is stored here and copied into the area in prepareForRequest.
        setText(text); 

        scrollpane.setPreferredSize(new Dimension(200,200));
    }


    /**
    * This method returns the text edited or requested, if 
    * the Requester dialog was closed with the ok button.
    *
    * @return Text edited or requested
    */
    public String getText() {
        return text;
    }


    /**
    * This method returns the user panel of the Requester.
    *
    * @return user panel of the Requester class
    */
    protected JPanel getUserPanel() {
        GridBagConstraints  gridBagConstraints = UIPreferences.getGridBagConstraints();
        JPanel              panel = null;

        panel = new JPanel(new GridBagLayout());

        gridBagConstraints.gridx         = 0;
        gridBagConstraints.gridy         = 0;
        gridBagConstraints.gridwidth     = 1;
        gridBagConstraints.gridheight    = 1;
        gridBagConstraints.weightx       = 1.0;
        gridBagConstraints.weighty       = 1.0;
        gridBagConstraints.fill          = GridBagConstraints.BOTH;
        panel.add(scrollpane, gridBagConstraints);

        return panel;
    }


    /**
     * The area text is stored only on OK, so Cancel keeps the earlier text.
     */
    protected void ok() {
        text = textfield.getText();
    }


    /**
    * This method prepares the Requester for the next Request
    *
    */
    protected void prepareForRequest() {
    
        textfield.setText(text);
    }


    /**
    * This method sets the current text to be edited.
    *
    * @param text text to be edited
    */
    public void setText(String text) {
        this.text = text;
    }
}
