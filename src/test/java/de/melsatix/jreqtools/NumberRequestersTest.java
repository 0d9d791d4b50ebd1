/*
 * Drives the six number requesters the way a user would and checks what they return, including
 * refused input, default choices and asking the same requester twice. Each request runs through
 * open, which returns a future that completes when the blocking request call returns. Meanwhile
 * the test finds the dialog, types into its field and presses its buttons. The parameterized test
 * takes one row per number kind from kinds. The other two tests build ByteRequester and
 * IntegerRequester directly and read their getters after request returns OK.
 */
package de.melsatix.jreqtools;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** The six number requesters through JReqTools.request*, default choices and repeated requests. */
class NumberRequestersTest {
  /**
   * Buttons and windows are found by their visible text, so these labels come from the same
   * resource strings the requesters use.
   */
  private static final String OK = JReqTools.getResourceString("Ok");
  private static final String CANCEL = JReqTools.getResourceString("Cancel");
  private static final String ERROR = JReqTools.getResourceString("Error");

  /**
   * The owner frame is only a parent for the requesters and is never shown here.
   */
  private final JFrame owner = new JFrame();

  @AfterEach
  void tearDown() {
    // Runs after every test, failed ones too, so a dialog one test leaves open cannot be picked up
    // by the next.
    disposeAll();
  }

  static Stream<Arguments> kinds() {
    // Each row gives a label, the call, a refused text, an accepted text, the value that text
    // yields and the call's default. The label also forms the fail message key. For example, Byte
    // refuses "300" (above 127), turns "-7" into (byte)-7 and falls back to (byte)1 on Cancel.
    // Long refuses "9223372036854775808", one above Long.MAX_VALUE.
    return Stream.of(
      Arguments.of("Byte", (Function<JFrame, Object>) f -> JReqTools.requestByte(f, "Byte", "Enter a byte", (byte)1),
                   "300", "-7", (byte)-7, (byte)1),
      Arguments.of("Short", (Function<JFrame, Object>) f -> JReqTools.requestShort(f, "Short", "Enter a short", (short)2),
                   "40000", "1234", (short)1234, (short)2),
      Arguments.of("Integer", (Function<JFrame, Object>) f -> JReqTools.requestInteger(f, "Integer", "Enter an int", 3),
                   "abc", "-99", -99, 3),
      Arguments.of("Long", (Function<JFrame, Object>) f -> JReqTools.requestLong(f, "Long", "Enter a long", 4L),
                   "9223372036854775808", "9000000000", 9000000000L, 4L),
      Arguments.of("Float", (Function<JFrame, Object>) f -> JReqTools.requestFloat(f, "Float", "Enter a float", 5.5f),
                   "1,5", "2.25", 2.25f, 5.5f),
      Arguments.of("Double", (Function<JFrame, Object>) f -> JReqTools.requestDouble(f, "Double", "Enter a double", 6.5),
                   "x1", "-0.125", -0.125, 6.5));
  }

  /**
   * A refused entry shows the checker's message and keeps the requester open; the accepted entry
   * is returned; Cancel returns the default.
   */
  @ParameterizedTest(name = "{0}")
  @MethodSource("kinds")
  void returnsTypedValueRefusesBadOneAndDefaultsOnCancel(String kind, final Function<JFrame, Object> call,
                                                         String bad, String good, Object value, Object deflt) {
    // Kept as a Callable so the same call can be opened twice: once for the refuse and accept
    // path, once for Cancel.
    Callable<Object> request = () -> call.apply(owner);
    CompletableFuture<Object> f = open(request);
    JDialog d = waitForDialog(null);
    assertTrue(d.getTitle().startsWith("Enter a"), d.getTitle()); // the title argument titles the window
    JTextField field = find(d, JTextField.class);
    // Before any typing, the field holds the default's text, e.g. "1" for the byte row.
    assertEquals(deflt.toString(), field.getText());

    type(field, bad);
    press(button(d, OK));
    // The refusal appears as a separate dialog titled by the Error resource. Its labels must
    // contain the kind's message, e.g. the key StringCheckers.ByteChecker.FailMessage.
    JDialog error = waitForDialog(ERROR);
    assertTrue(labels(error).contains(JReqTools.getResourceString(
                 "StringCheckers." + kind + "Checker.FailMessage")), labels(error));
    // Once the error box is closed, the requester must still be showing and the future unfinished,
    // so a refused entry does not end the request.
    pressAndWaitClosed(error, OK);
    assertTrue(d.isShowing());
    assertFalse(f.isDone());

    type(field, good);
    press(button(d, OK));
    // assertEquals also compares the boxed type, so the byte row needs a Byte back, not an
    // Integer.
    assertEquals(value, result(f));

    // A second call opens a fresh requester. Even with an accepted text typed, Cancel returns the
    // default rather than the typed value.
    f = open(request);
    d = waitForDialog(null);
    type(find(d, JTextField.class), good);
    pressAndWaitClosed(d, CANCEL);
    assertEquals(deflt, result(f));
  }

  /** The choice button next to the field offers the default choices and sets the chosen one. */
  @Test
  void defaultChoicesButtonOffersAndSetsItsValues() {
    // The default is 127. The three choices are given unsorted, and the list below must keep this
    // order, with -128 first.
    final ByteRequester r = new ByteRequester("Byte", "Enter a byte", (byte)127);
    r.setDefaultChoices(new Object[] {Byte.valueOf((byte)-128), Byte.valueOf((byte)127), Byte.valueOf((byte)0)});
    CompletableFuture<Integer> f = open(() -> r.request(owner));
    JDialog d = waitForDialog(null);
    JButton choice = null;
    // The choice button is taken to be a JButton without text. If there are several, the loop
    // keeps the last one.
    for (JButton b : findAll(d, JButton.class)) {
      if (b.getText() == null || b.getText().length() == 0) choice = b;
    }
    assertNotNull(choice);
    press(choice);

    // Pressing it opens a second dialog, titled by the DefaultChoice.Title resource, that lists
    // the choices.
    final JDialog select = waitForDialog(JReqTools.getResourceString("DefaultChoice.Title"));
    final JList list = find(select, JList.class);
    assertEquals(3, list.getModel().getSize());
    assertEquals("-128", list.getModel().getElementAt(0).toString());
    // Swing components are changed only on the event thread, so the selection goes through onEdt.
    onEdt(() -> list.setSelectedIndex(0));
    pressAndWaitClosed(select, OK);
    final JTextField field = find(d, JTextField.class);
    // The field may be updated after the choice dialog has closed, so the test polls instead of
    // checking once.
    waitUntil(() -> "-128".equals(field.getText()), "-128 in the field");

    press(button(d, OK));
    // The requester object returns AbstractRequester.OK from request, and the chosen value is read
    // afterwards through getByte.
    assertEquals(AbstractRequester.OK, (int)result(f));
    assertEquals(-128, r.getByte());
  }

  /** The second request of one requester must run ok once per press: one error box, one ok(). */
  @Test
  void repeatedRequestRunsOkOncePerPress() {
    final IntegerRequester r = new IntegerRequester("Integer", "Enter an int", 1);
    CompletableFuture<Integer> f = open(() -> r.request(owner));
    // The first request is cancelled only so that the second one reuses a requester that has
    // already run once.
    pressAndWaitClosed(waitForDialog(null), CANCEL);
    assertEquals(AbstractRequester.CANCEL, (int)result(f));

    f = open(() -> r.request(owner));
    JDialog d = waitForDialog(null);
    type(find(d, JTextField.class), "abc");
    press(button(d, OK));
    pressAndWaitClosed(waitForDialog(ERROR), OK);
    onEdt(() -> {}); // runs after a second okPressed() of the same press would have shown its box
    // If a second error box were still open here, the one press would have run the check twice.
    assertNull(findWindow(JDialog.class, ERROR), "one press showed two error boxes");
    type(find(d, JTextField.class), "7");
    press(button(d, OK));
    assertEquals(AbstractRequester.OK, (int)result(f));
    // getInteger reads the accepted 7 after the refused "abc".
    assertEquals(7, r.getInteger());
  }
}
