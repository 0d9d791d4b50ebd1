package de.melsatix.jreqtools;

import de.melsatix.swing.HIconFactory;
import de.melsatix.system.UIPreferences;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
* The SelectRequester dialog permits to select an item
* from a JList as a Object. 
* <p>
* There is also an option to enable multi selection.
* <p>
* Use of a JList has the advantage, that your programm
* can provide a special <CODE>ListCellRenderer</CODE> to the requester.
* <p>
*
*@see java.lang.Object
*/

public class SelectRequester extends OkCancelRequester {

    private final static boolean DEBUG = false;

    private JList               list = new JList();
    private JScrollPane         scrollpane = null;
    private Object[]            objects = null;
    private Object[]            selected = null;
    protected boolean           multiSelection = false;


    /**
    * Construct a new Select Requester Frame (dialog) with a message and a default title
    *
    * @param message Dialog message
    * @param objects Array of objects to choose from
    */
    public SelectRequester(String message, Object[] objects) {
        this("JReqTools: SelectRequester", message, objects, null);
    }


    /**
    * Construct a new Select Requester Frame (dialog) with a message and a default title
    *
    * @param message Dialog message
    * @param objects Array of objects to choose from
    * @param selected preselected object
    */
    public SelectRequester(String message, Object[] objects, Object selected) {
        this("JReqTools: SelectRequester", message, objects, selected);
    }


    /**
    * Construct a new Select Requester Frame (dialog) with a message and a title
    *
    * @param title Frame title
    * @param message Dialog message
    * @param objects Array of objects to choose from
    */
    public SelectRequester(String title, String message, Object[] objects) {
        this(title, message, objects, null);
    }

    
    /**
    * Construct a new Select Requester Frame (dialog) with a message and a title
    *
    * @param title Frame title
    * @param message Dialog message
    * @param objects Array of objects to choose from
    * @param selected preselected object
    */
    public SelectRequester(String title, String message, Object[] objects, Object selected) {
        super(title, message, 
                                            HIconFactory.getIcon("selectdata"));
        
        // The values are only stored here; they reach the list in prepareForRequest, so a change
        // made after construction still shows up on the next request.
        setValues(objects);
        // Always leaves selected as a one-element array, even for a null preselection.
        setSelectedValue(selected);

        // Single selection is the starting mode; prepareForRequest sets the mode again from
        // multiSelection before each request.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The vertical scrollbar is always shown, so the width of the pane does not change when
        // the list grows beyond its height.
        scrollpane = new JScrollPane(list, 
                                     JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // get a preferred size
        scrollpane.setPreferredSize(new Dimension(200,200));
    }


    /**
    * This method returns the <CODE>JComponent</CODE> which should be hooked
    * with enter key in order to generate a <CODE>doClick</CODE>.
    *
    * @return <CODE>JComponent</CODE> which should be hooked with enter key.
    */
    protected JComponent getOkTriggerComponent() {
        return list;
    }


    /**
    * This method returns the selected object of the Requester.
    *
    * @return First selected Object, or null if none is set.
    */
    public Object getSelectedValue() {
        // After ok() the array comes from the list and is empty when nothing was selected.
        return (selected == null || selected.length == 0) ? null : selected[0];
    }


    /**
    * This method returns the selected objects of the Requester.
    *
    * @return Array of selected values.
    */
    public Object[] getSelectedValues() {
        // Before the first ok() this is the one-element preselection array, possibly holding null;
        // afterwards it is whatever the list returned.
        return selected;
    }


    /**
    * This method returns the User Panel of the Requester.
    *
    * @return user panel of the Requester class
    */
    protected JPanel getUserPanel() {
        GridBagConstraints gridBagConstraints = 
                                UIPreferences.getGridBagConstraints();
        JPanel        panel = new JPanel(new GridBagLayout());


        gridBagConstraints.gridx       = 0;
        gridBagConstraints.gridy       = 0;
        gridBagConstraints.gridwidth   = 1;
        gridBagConstraints.gridheight  = 1;
        gridBagConstraints.weightx     = 1.0;
        gridBagConstraints.weighty     = 1.0;
        gridBagConstraints.fill        = GridBagConstraints.BOTH;
        panel.add(scrollpane, gridBagConstraints);

        return panel;
    }

    
    /**
    * This method gets the type of selection list. Will return
    * <CODE>true</CODE> for multi selection enabled, otherwise
    * <CODE>false</CODE>.
    *
    * @return Multi selection status.
    */
    public boolean isMultiSelection() {
        return multiSelection;
    }


    /**
     * Copies the selection out of the list so it stays available after the dialog closes.
     */
    protected void ok() {
        selected = list.getSelectedValues();
    }


    protected void prepareForRequest() {
        // The mode is applied here and not in setMultiSelection, so a change takes effect on the
        // next request.
        if (multiSelection)
            list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        else
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        list.setListData(objects);
        // Goes through getSelectedValue, so an empty selection left by ok() preselects nothing.
        list.setSelectedValue(getSelectedValue(), true);
      
        // select at least the first one
        if ((objects != null) && (list.getSelectedValue() == null))
            list.setSelectedIndex(0);
    }


    /**
    * This method sets the ListCellRenderer which is used by the Select Requester frame
    *
    * @param listCellRenderer ListCellRenderer object
    */
    public void setListCellRenderer(ListCellRenderer listCellRenderer) {
        list.setCellRenderer(listCellRenderer);
    }


    /**
    * This method enables or disables multi selection.
    *
    * @param set set multi selection
    */
    public void setMultiSelection(boolean set) {

        multiSelection = set;
    }


    /**
    * This method sets the preselected object to the new object.
    *
    * @param selectedValue object to preselect
    */
    public void setSelectedValue(Object selectedValue) {
        // A new array is made each time, so an array handed out earlier by getSelectedValues is
        // not altered.
        this.selected = new Object[1];

        selected[0] = selectedValue;
    }


    /**
    * This method sets the new object array.
    * Please note, that the new object array is only valid when the 
    * next request is performed.
    *
    * @param objects array of objects
    */
    public void setValues(Object[] objects) {

        this.objects = objects;
    }
}
