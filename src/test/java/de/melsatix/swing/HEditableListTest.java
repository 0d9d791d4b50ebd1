/*
 * Exercises HEditableList as its user would and reads the items back with get. The tests click its
 * tool buttons, found by their tooltips, type into its text field and press Enter, and use the
 * Sort entry of its popup menu. Both tests run entirely on the event thread inside onEdt.
 */
package de.melsatix.swing;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;

import org.junit.jupiter.api.Test;

/** Adding, editing, moving, sorting and removing items of an HEditableList as its user does. */
class HEditableListTest {

  /**
   * The tool buttons are matched by their localized tooltip, key HEditableList.ToolTip.<tip>.
   * doClick(0) fires without the visible press delay.
   */
  private static void press(HEditableList list, String tip) {
    for (AbstractButton b : findAll(list, AbstractButton.class)) {
      if (Helper.GRS("HEditableList.ToolTip." + tip).equals(b.getToolTipText())) {
        b.doClick(0);
        return;
      }
    }
    throw new AssertionError("no button " + tip);
  }

  /** Types into the list's text field and presses Enter. */
  private static void enter(HEditableList list, String text) {
    list.getTextField().setText(text);
    // postActionEvent fires the field's action listeners as pressing Enter would.
    list.getTextField().postActionEvent();
  }

  private static void assertItems(HEditableList list, String... items) {
    assertArrayEquals(items, list.get());
  }

  @Test
  void userAddsEditsMovesSortsAndRemovesItems() {
    onEdt(() -> {
      final HEditableList list = new HEditableList(new String[] {"zeta"});
      // Add appends an item after "zeta" and selects it (index 1). The text entered next becomes
      // that item.
      press(list, "Add");
      assertEquals(1, list.getSelectedIndex());
      enter(list, "alpha");
      assertItems(list, "zeta", "alpha");
      // Up swaps the selected "alpha" with the item above it, and Down swaps it back.
      press(list, "Up");
      assertItems(list, "alpha", "zeta");
      press(list, "Down");
      assertItems(list, "zeta", "alpha");
      list.setSelectedIndex(0);
      // With an existing item selected, entering text replaces it: "zeta" becomes "omega" instead
      // of a new item being added.
      enter(list, "omega");
      assertItems(list, "omega", "alpha");
      press(list, "Add");
      enter(list, "mid");
      // Sort is reached only through the popup menu. It orders "omega", "alpha", "mid" as "alpha",
      // "mid", "omega".
      button(list.getPopupMenu(), Helper.GRS("HEditableList.Sort")).doClick(0);
      assertItems(list, "alpha", "mid", "omega");
      list.setSelectedIndex(1);
      // After "mid" at index 1 is removed, the selection moves to the item now at that index,
      // "omega".
      press(list, "Remove");
      assertItems(list, "alpha", "omega");
      assertEquals("omega", list.getSelectedItem());
    });
  }

  @Test
  void selectionListenerHearsTheUsersSelection() {
    onEdt(() -> {
      final HEditableList list = new HEditableList(new String[] {"a", "b", "c"});
      final List<ListSelectionEvent> heard = new ArrayList<ListSelectionEvent>();
      // The listener is registered on the HEditableList, and the event's source must be that list,
      // not the inner JList.
      list.addListSelectionListener(heard::add);
      // The selection is made on the inner JList, as a click would make it.
      find(list, JList.class).setSelectedIndex(2);
      assertFalse(heard.isEmpty());
      assertSame(list, heard.get(0).getSource());
      assertEquals("c", list.getSelectedItem());
    });
  }
}
