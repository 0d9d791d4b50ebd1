/*
 * Drives the string, text, password, select and login requesters, and the demo frame's buttons, by
 * typing into their fields and pressing Ok or Cancel. The static JReqTools calls return the
 * entered value, or null on Cancel. Requester objects instead return AbstractRequester.OK or
 * CANCEL from request and expose the input through getters. answer bundles the usual sequence:
 * wait for the dialog, type, press a button, then read the future's result.
 */
package de.melsatix.jreqtools;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.demo.JReqToolsDemoFrame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** String, Text, Password, Select (requestObject) and Login requesters. */
class RequestersTest {
  private static final String OK = JReqTools.getResourceString("Ok");
  private static final String CANCEL = JReqTools.getResourceString("Cancel");

  private final JFrame owner = new JFrame();

  @AfterEach
  void tearDown() {
    disposeAll();
  }

  /** Types into the only field of the given type in the newest dialog and presses the button. */
  private static <T> T answer(CompletableFuture<T> f, Class<? extends JTextComponent> type,
                              String text, String button) {
    // Takes the dialog the request has just opened, finds the only component of the given type in
    // it and types into it.
    JDialog d = waitForDialog(null);
    type(find(d, type), text);
    pressAndWaitClosed(d, button);
    return result(f);
  }

  @Test
  void requestStringReturnsTypedTextOrNullOnCancel() {
    // The result is exactly "hello world", not the default "x" followed by the typed text, so type
    // replaces the field's text.
    assertEquals("hello world", answer(open(() -> JReqTools.requestString(owner, "String", "Enter", "x")),
                                       JTextField.class, "hello world", OK));
    // Cancel gives null even when text was typed first.
    assertNull(answer(open(() -> JReqTools.requestString(owner, "String", "Enter", "x")),
                      JTextField.class, "typed", CANCEL));
  }

  @Test
  void requestTextReturnsTypedLinesOrNullOnCancel() {
    // The area returns several lines as one string, with the newline kept.
    assertEquals("line 1\nline 2", answer(open(() -> JReqTools.requestText(owner, "Text", "Enter", "")),
                                          JTextArea.class, "line 1\nline 2", OK));
    assertNull(answer(open(() -> JReqTools.requestText(owner, "Text", "Enter", "old")),
                      JTextArea.class, "new", CANCEL));
  }

  @Test
  void requestPasswordReturnsTypedCharsOrNullOnCancel() {
    // The password comes back as a char array, hence assertArrayEquals.
    assertArrayEquals("s3cret".toCharArray(), answer(open(() -> JReqTools.requestPassword(owner, "Pw", "Enter")),
                                                     JPasswordField.class, "s3cret", OK));
    assertNull(answer(open(() -> JReqTools.requestPassword(owner, "Pw", "Enter")),
                      JPasswordField.class, "s3cret", CANCEL));
  }

  @Test
  void requestObjectPreselectsDefaultAndReturnsChoiceOrNullOnCancel() {
    final Object[] values = {"red", "green", "blue"};
    // The last argument preselects "green". Index 2 chosen below is "blue".
    CompletableFuture<Object> f = open(() -> JReqTools.requestObject(owner, "Select", "Pick", values, "green"));
    JDialog d = waitForDialog(null);
    final JList list = find(d, JList.class);
    assertEquals("green", list.getSelectedValue());
    onEdt(() -> list.setSelectedIndex(2));
    pressAndWaitClosed(d, OK);
    assertEquals("blue", result(f));

    // Without a default value, Cancel still returns null.
    f = open(() -> JReqTools.requestObject(owner, "Select", "Pick", values));
    pressAndWaitClosed(waitForDialog(null), CANCEL);
    assertNull(result(f));
  }

  /** OK with the selection cleared gives null, and the requester opens again afterwards. */
  @Test
  void selectRequesterWithNothingSelectedGivesNullAndOpensAgain() {
    final SelectRequester r = new SelectRequester("Pick", new Object[] {"red", "green"});
    // Two rounds with the same SelectRequester show that a null answer does not stop it from
    // opening again.
    for (int i = 0; i < 2; i++) {
      CompletableFuture<Integer> f = open(() -> r.request(owner));
      JDialog d = waitForDialog(null);
      // With the selection cleared, OK still returns the OK code, but getSelectedValue is null.
      onEdt(() -> find(d, JList.class).clearSelection());
      pressAndWaitClosed(d, OK);
      assertEquals(AbstractRequester.OK, (int)result(f));
      assertNull(r.getSelectedValue());
    }
  }

  @Test
  void loginRequesterReturnsLoginAndPassword() {
    final LoginRequester r = new LoginRequester("Login", "Please log in");
    CompletableFuture<Integer> f = open(() -> r.request(owner));
    JDialog d = waitForDialog(null);
    // JPasswordField extends JTextField, so index 0 is needed to pick the first text field, which
    // the test takes as the login field.
    type(find(d, JTextField.class, 0), "alice");
    type(find(d, JPasswordField.class), "pw42");
    pressAndWaitClosed(d, OK);
    assertEquals(AbstractRequester.OK, (int)result(f));
    assertEquals("alice", r.getLogin());
    assertArrayEquals("pw42".toCharArray(), r.getPassword());
  }

  /** The demo frame's Password and Login buttons print the entered password as text. */
  @Test
  void demoFramePrintsPasswordAndLoginAsText() throws Exception {
    final ResourceBundle demo = ResourceBundle.getBundle("de.melsatix.demo.resources.demo");
    // A one-element array lets the event-thread lambda hand the created frame back to the test
    // thread.
    final JReqToolsDemoFrame[] frame = new JReqToolsDemoFrame[1];
    onEdt(() -> frame[0] = new JReqToolsDemoFrame());
    final PrintStream out = System.out;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The demo prints its results to System.out, so output goes into a buffer here. autoflush true
    // makes each println visible at once.
    System.setOut(new PrintStream(printed, true));
    try {
      press(button(frame[0], demo.getString("JReqTools.Password")));
      JDialog d = waitForDialog(null);
      type(find(d, JPasswordField.class), "secret");
      pressAndWaitClosed(d, OK);
      // The print can come after the dialog has closed, so the buffer is polled. The password must
      // appear as text between single quotes, not as an array.
      waitUntil(() -> printed.toString().contains("'secret'"), "password printed: " + printed);

      press(button(frame[0], demo.getString("JReqTools.Login")));
      d = waitForDialog(null);
      type(find(d, JTextField.class, 0), "bob");
      type(find(d, JPasswordField.class), "pw");
      pressAndWaitClosed(d, OK);
      waitUntil(() -> printed.toString().contains("'bob' and 'pw'"), "login printed: " + printed);
    } finally {
      // Restored in finally, so a failed assertion cannot leave later output captured.
      System.setOut(out);
      onEdt(() -> frame[0].dispose());
    }
  }
}
