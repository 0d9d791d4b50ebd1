package de.melsatix.swing;

import de.melsatix.io.FileAccess;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * An HEditableList is a user editable list. The user can add an item, erase, edit it and move it up and down.
 */
@SuppressWarnings("serial")
public class HEditableList extends JPanel implements ListSelectionListener {

    /**
     * Special MouseListener for relaying events from the JList.
     */
    public class ListMouseListener implements MouseListener {
        /**
         * Relay method.
         */
        public void mouseClicked(MouseEvent evt) {
            final int index = list.locationToIndex(evt.getPoint());
            // The clicked row is selected before listeners are told, so they see the new
            // selection.
            setSelectedIndex(index);
            // Events are re-sourced to this panel, so listeners see HEditableList, not the inner
            // JList, as the source.
            MouseEvent tEvt = new MouseEvent(HEditableList.this, evt.getID(), evt.getWhen(), evt.getModifiers(), evt.getX(), evt.getY(), evt.getClickCount(), evt
                    .isPopupTrigger());
            Enumeration<MouseListener> mouseLs = mouseListeners.elements();
            while (mouseLs.hasMoreElements()) {
                mouseLs.nextElement().mouseClicked(tEvt);
            }
        }

        /**
         * Relay method.
         */
        public void mouseEntered(MouseEvent evt) {
            MouseEvent tEvt = new MouseEvent(HEditableList.this, evt.getID(), evt.getWhen(), evt.getModifiers(), evt.getX(), evt.getY(), evt.getClickCount(), evt
                    .isPopupTrigger());
            Enumeration<MouseListener> mouseLs = mouseListeners.elements();
            while (mouseLs.hasMoreElements()) {
                mouseLs.nextElement().mouseEntered(tEvt);
            }
        }

        /**
         * Relay method.
         */
        public void mouseExited(MouseEvent evt) {
            MouseEvent tEvt = new MouseEvent(HEditableList.this, evt.getID(), evt.getWhen(), evt.getModifiers(), evt.getX(), evt.getY(), evt.getClickCount(), evt
                    .isPopupTrigger());
            Enumeration<MouseListener> mouseLs = mouseListeners.elements();
            while (mouseLs.hasMoreElements()) {
                mouseLs.nextElement().mouseExited(tEvt);
            }
        }

        /**
         * Relay method.
         */
        public void mousePressed(MouseEvent evt) {
            MouseEvent tEvt = new MouseEvent(HEditableList.this, evt.getID(), evt.getWhen(), evt.getModifiers(), evt.getX(), evt.getY(), evt.getClickCount(), evt
                    .isPopupTrigger());
            Enumeration<MouseListener> mouseLs = mouseListeners.elements();
            while (mouseLs.hasMoreElements()) {
                mouseLs.nextElement().mousePressed(tEvt);
            }
        }

        /**
         * Relay method.
         */
        public void mouseReleased(MouseEvent evt) {
            MouseEvent tEvt = new MouseEvent(HEditableList.this, evt.getID(), evt.getWhen(), evt.getModifiers(), evt.getX(), evt.getY(), evt.getClickCount(), evt
                    .isPopupTrigger());
            Enumeration<MouseListener> mouseLs = mouseListeners.elements();
            while (mouseLs.hasMoreElements()) {
                mouseLs.nextElement().mouseReleased(tEvt);
            }
        }
    }

    private static final boolean DEBUG = false;
    private final String NEW_ITEM = Helper.GRS("HEditableList.NewItem");
    private final JList list = new JList();
    private final HTextField textfield = new HTextField();
    private final JButton add = new JButton(HIconFactory.getIcon("editablelist_plus"));
    private final JButton sub = new JButton(HIconFactory.getIcon("editablelist_minus"));
    private final JButton up = new JButton(HIconFactory.getIcon("editablelist_up"));
    private final JButton down = new JButton(HIconFactory.getIcon("editablelist_down"));
    private final JScrollPane scrollPane = new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    private JPopupMenu menu = null;
    private JComponent nextComponent = null;
    private final Vector<String> items = new Vector<String>(10);
    private final Vector<ListSelectionListener> listeners = new Vector<ListSelectionListener>();
    private final Vector<MouseListener> mouseListeners = new Vector<MouseListener>();
    private final Vector<ChangeListener> changeListeners = new Vector<ChangeListener>();
    private int index = -1;
    private boolean added = false;

    /**
     * Constructor.
     */
    public HEditableList() {
        this(null);
    }

    /**
     * Constructor.
     *
     * @param items The initial items for this list.
     */
    public HEditableList(String[] items) {
        super(new GridBagLayout());
        up.setMargin(new Insets(1, 1, 1, 1));
        down.setMargin(new Insets(1, 1, 1, 1));
        add.setMargin(new Insets(1, 1, 1, 1));
        sub.setMargin(new Insets(1, 1, 1, 1));
        add.setToolTipText(Helper.GRS("HEditableList.ToolTip.Add"));
        sub.setToolTipText(Helper.GRS("HEditableList.ToolTip.Remove"));
        up.setToolTipText(Helper.GRS("HEditableList.ToolTip.Up"));
        down.setToolTipText(Helper.GRS("HEditableList.ToolTip.Down"));
        add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                addItem(NEW_ITEM);
            }
        });
        sub.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                removeSelectedItem();
            }
        });
        up.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                moveSelectedItemUp();
            }
        });
        down.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                moveSelectedItemDown();
            }
        });
        list.addMouseListener(new ListMouseListener());
        list.addListSelectionListener(this);
        textfield.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Enter appends the text when nothing is selected and otherwise overwrites the
                // selected item.
                if (list.getSelectedIndex() == -1) {
                    addItem(textfield.getText());
                } else {
                    changeSelectedItem(textfield.getText());
                }
            }
        });
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 5;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        add(new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED), gbc);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0;
        add(textfield, gbc);
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        add(add, gbc);
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        add(sub, gbc);
        gbc.gridx = 3;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        add(up, gbc);
        gbc.gridx = 4;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        add(down, gbc);
        menu = SwingUtils.createPopupMenu(list, "Items");
        menu.add(new JMenuItem(Helper.GRS("HEditableList.Sort"), HIconFactory.getMenuIcon("sortinc"))).addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                sortItems();
            }
        });
        menu.add(new JMenuItem(Helper.GRS("HEditableList.Clear"), HIconFactory.getMenuIcon("edittrash"))).addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                removeAllItems();
            }
        });
        if (items != null) set(items);
    }

    /**
     * Adds an item to the popup menu of this edit list.
     *
     * @param item The item to add.
     */
    public synchronized JMenuItem add(JMenuItem item) {
        // The separator is added once, before the first caller-supplied menu item, so the built-in
        // Sort and Clear entries stay grouped.
        if (!added) {
            menu.addSeparator();
            added = true;
        }
        menu.add(item);
        return item;
    }

    public void addChangeListener(ChangeListener listener) {
        changeListeners.addElement(listener);
    }

    /**
     * Adds an item to this list.
     *
     * @param item The item's string.
     */
    public synchronized void addItem(String item) {
        items.addElement(item);
        // Only the placeholder item gets selected, so updateJList puts an empty text field under
        // it ready for typing; any other text leaves nothing selected.
        index = (item.equals(NEW_ITEM)) ? items.size() - 1 : -1;
        updateJList();
        sendChangeEvent();
    }

    /**
     * Adds the passed items to this list.
     *
     * @param items The items to add.
     */
    public synchronized void addItems(String[] items) {
        for (int i = 0; i < items.length; i++) {
            this.items.addElement(items[i]);
        }
        index = -1;
        updateJList();
        sendChangeEvent();
    }

    /**
     * Adds a list selection listener for this component.
     *
     * @param listener The list selection listener to be added.
     */
    public void addListSelectionListener(ListSelectionListener listener) {
        listeners.addElement(listener);
    }

    /**
     * Adds a mouse listener for this component.
     *
     * @param listener The mouse listener to be added.
     */
    public void addMouseListener(MouseListener listener) {
        mouseListeners.addElement(listener);
    }

    /**
     * Allows the user to edit a string in the HEditableList and press the Enter key. If this is done the selected item in the list is replaced with the new string.
     *
     * @param item The new string that is to be inserted at the currently selected position.
     */
    public synchronized void changeSelectedItem(String item) {
        int itemIndex = list.getSelectedIndex();
        if (itemIndex == -1) return;
        items.setElementAt(item, itemIndex);
        updateJList();
        sendChangeEvent();
    }

    /**
     * Checks whether a specific item is already in the list.
     *
     * @param item The item to search for in the list.
     * @return True if the list contains the specific item, false otherwise.
     */
    public synchronized boolean contains(String item) {
        return items.contains(item);
    }

    /**
     * Creates a vector of strings read from a file. This vector is shown in the popup menu. If the selected menu item is clicked, the corresponding item is appended to the list.
     *
     * @param filename The name of the file containing the entries.
     * @param tooltip The tooltip prefix string in language file. If empty then not used.
     */
    public void createPopupMenuFromFile(String filename, String tooltip) {
        menu.addSeparator();
        SwingUtils.addMenuItemsFromFile(filename, "", "", tooltip, menu, new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                addItem(ae.getActionCommand());
            }
        });
    }

    /**
     * Creates a vector of strings. This vector is shown in the popup menu. If the selected menu item is clicked, the corresponding item is appended to the list.
     *
     * @param items The items.
     * @param tooltip The tooltip text. If empty then not used.
     */
    public void createPopupMenuFromStringArray(String[] items, String tooltip) {
        menu.addSeparator();
        SwingUtils.addMenuItemsFromStringArray(items, "", "", tooltip, menu, new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                addItem(ae.getActionCommand());
            }
        });
    }

    /**
     * Returns all items.
     *
     * @return The entire list of items in the list.
     */
    public synchronized String[] get() {
        int size = items.size();
        String[] rValue = new String[size];
        for (int i = 0; i < size; i++) {
            rValue[i] = items.elementAt(i);
        }
        return rValue;
    }

    /**
     * Returns the popup menu of this edit list.
     *
     * @return The popup menu.
     */
    public JPopupMenu getPopupMenu() {
        return menu;
    }

    /**
     * Gets the index of the currently selected item.
     *
     * @return The index of the selected item, or -1 if none is selected.
     */
    public synchronized int getSelectedIndex() {
        return list.getSelectedIndex();
    }

    /**
     * Gets the selected item.
     */
    public synchronized String getSelectedItem() {
        int index = getSelectedIndex();
        if (index == -1) return null;
        return items.elementAt(index);
    }

    /**
     * Returns the text field for this edit list.
     */
    public synchronized HTextField getTextField() {
        return textfield;
    }

    /**
     * Returns the number of elements in the Vector items.
     *
     * @return Number of elements in the Vector items.
     */
    public synchronized int length() {
        return items.size();
    }

    /**
     * Moves the selected item one place downwards, if this item is not already at the last position.
     *
     */
    public synchronized void moveSelectedItemDown() {
        int index = list.getSelectedIndex();
        // The last item cannot move down; a beep signals the refusal and nothing changes.
        if ((index == -1) || (index == items.size() - 1)) {
            SwingUtils.beep();
            return;
        }
        String object = items.elementAt(index);
        items.removeElementAt(index);
        // Remove then insert at index+1, e.g. moving item 2 of 5 makes it item 3 and keeps it
        // selected.
        items.insertElementAt(object, ++index);
        this.index = index;
        updateJList();
        sendChangeEvent();
    }

    /**
     * Moves the selected item one place upwards, if this item is not already at Position 0.
     *
     */
    public synchronized void moveSelectedItemUp() {
        int index = list.getSelectedIndex();
        // Item 0 cannot move up; a beep signals the refusal.
        if ((index == -1) || (index == 0)) {
            SwingUtils.beep();
            return;
        }
        String object = items.elementAt(index);
        items.removeElementAt(index);
        // Remove then insert at index-1 keeps the moved item selected at its new place.
        items.insertElementAt(object, --index);
        this.index = index;
        updateJList();
        sendChangeEvent();
    }

    /**
     * Reads the contents of this edit list from a file.
     *
     * @param relFileName The base file name to load the contents from.
     */
    public void readFrom(String relFileName) throws IOException {
        // Replaces, not appends: the list is emptied first, and each line then fires its own
        // change event.
        removeAllItems();
        String line;
        FileAccess fa;
        fa = new FileAccess(relFileName);
        try {
            while ((line = fa.readLine()) != null) {
                addItem(line);
            }
        } finally {
            fa.close();
        }
    }

    /**
     * Removes all items from this item list.
     */
    public synchronized void removeAllItems() {
        // setSize(0) discards all items in place, keeping the same Vector that the JList is given.
        items.setSize(0);
        index = -1;
        updateJList();
        sendChangeEvent();
    }

    /**
     * Removes the selected item from the list.
     */
    public synchronized void removeSelectedItem() {
        int itemIndex = list.getSelectedIndex();
        if (itemIndex == -1) {
            SwingUtils.beep();
            return;
        }
        items.removeElementAt(itemIndex);
        // Keeps the selection at the same position, or on the new last item if the last one was
        // removed; an emptied list gives -1.
        index = Math.min(itemIndex, items.size() - 1);
        updateJList();
        sendChangeEvent();
    }

    /**
     * Saves the contents of this item list to a file.
     *
     * @param dirName The absolute directory name for the file.
     * @param fileName The filename to save the contents to.
     */
    public void saveToFile(String dirName, String fileName) throws IOException {
        File tDir = new File(dirName);
        tDir.mkdirs();
        // The directory is created first so the file can be opened.
        FileAccess fa = new FileAccess(dirName + File.separator + fileName, FileAccess.WRITE);
        String[] strings = get();
        try {
            for (int i = 0; i < strings.length; i++) {
                fa.writeLine(strings[i]);
            }
        } finally {
            fa.close();
        }
    }

    /**
     * Sends the change event.
     */
    private void sendChangeEvent() {
        Enumeration<ChangeListener> chLs = changeListeners.elements();
        while (chLs.hasMoreElements()) {
            // A new ChangeEvent is built for each listener, all with this panel as source.
            chLs.nextElement().stateChanged(new ChangeEvent(this));
        }
    }

    public synchronized void set(String[] items) {
        // A null array is treated as empty.
        if (items == null) items = new String[0];
        this.items.setSize(0);
        for (int i = 0; i < items.length; i++) {
            this.items.addElement(items[i]);
        }
        // A non-empty set selects the first item; an empty one clears the selection.
        index = (items.length == 0) ? -1 : 0;
        updateJList();
        sendChangeEvent();
    }

    public void setChangeEvent() {
    }

    public void setLabel(String label) {
        // The label is inserted at component index 0; no layout constraints are passed.
        add(new JLabel(label), 0);
    }

    /**
     * Selects and shows the item at this index.
     *
     * @param index The index of an item.
     */
    public synchronized void setSelectedIndex(int index) {
        this.index = index;
        updateJList();
    }

    /**
     * Selects the passed item.
     *
     * @param item The item to show.
     */
    public synchronized void setSelectedItem(String item) {
        index = items.indexOf(item);
        updateJList();
    }

    /**
     * Sets the tooltip text for this component.
     *
     * @param tooltipText The tooltip text.
     */
    public void setToolTipText(String tooltipText) {
        list.setToolTipText(tooltipText);
    }

    /**
     * Sorts the items in the list.
     */
    private synchronized void sortItems() {
        String[] items = get();
        // The items are sorted in natural string order, then re-set, which selects the first item.
        Arrays.sort(items);
        set(items);
    }

    /**
     * Updates the data in the JList.
     */
    private void updateJList() {
        // The JList is given the live items Vector, so the model reflects the current items when
        // it is rebuilt here.
        list.setListData(items);
        list.repaint();
        if (index != -1) {
            list.setSelectedIndex(index);
            // Vector.elementAt throws if index is out of range, e.g. from setSelectedIndex with a
            // stale value.
            String item = items.elementAt(index);
            // The placeholder text never appears in the text field, so typing replaces it rather
            // than appending to it.
            if (item.equals(NEW_ITEM)) item = "";
            textfield.setText(item);
        } else {
            textfield.setText("");
        }
        scrollPane.validate();
        // Focus goes back to the text field after every update so the user can keep typing.
        textfield.requestFocus();
    }

    /**
     * Gets notified, if a list selection event has occurred.
     *
     * @param evt The list selection event that has occurred.
     */
    public void valueChanged(ListSelectionEvent evt) {
        // The selection event is re-sourced to this panel with the same index range and adjusting
        // flag.
        ListSelectionEvent tEvt = new ListSelectionEvent(this, evt.getFirstIndex(), evt.getLastIndex(), evt.getValueIsAdjusting());
        Enumeration<ListSelectionListener> listSelListeners = listeners.elements();
        while (listSelListeners.hasMoreElements()) {
            listSelListeners.nextElement().valueChanged(tEvt);
        }
    }
}
