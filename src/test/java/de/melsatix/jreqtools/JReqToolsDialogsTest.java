/*
 * Opens the JReqTools message, question and exception dialogs and the ProgressTask error box
 * through DialogDriver. Each test reads the texts shown and presses a button. shownAndClosed
 * carries the common path: it starts the call on the event thread, collects the label and
 * text-area contents, presses Ok and waits for the call to return. disposeAll after each test
 * closes any window a failed test left showing.
 */
package de.melsatix.jreqtools;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** JReqTools.show* dialogs (the demo's Misc menu) and ProgressTask.showError. */
class JReqToolsDialogsTest {
  private static final String OK = JReqTools.getResourceString("Ok");

  private final JFrame owner = new JFrame();

  @AfterEach
  void tearDown() {
    // Closes every showing window, not only those owned by owner, since a progress tracker may
    // have its own windows.
    disposeAll();
  }

  /** Runs the call, waits for the dialog with this title and returns its label texts after Ok. */
  private static String shownAndClosed(Runnable call, String title) {
    // The void call is wrapped in a Callable returning null so open can run it and report its end.
    CompletableFuture<Object> f = open(() -> { call.run(); return null; });
    JDialog d = waitForDialog(title);
    String text = labels(d);
    // Long texts such as a stack trace sit in text areas rather than labels, so these are appended
    // too.
    for (JTextArea a : findAll(d, JTextArea.class)) text += a.getText();
    pressAndWaitClosed(d, OK);
    // Waits until the call has returned after the close; an exception thrown by the call fails
    // here.
    result(f);
    return text;
  }

  @Test
  void messageDialogsShowTitleAndText() {
    assertTrue(shownAndClosed(() -> JReqTools.showError(owner, "disk full"),
                              JReqTools.getResourceString("Error")).contains("disk full"));
    assertTrue(shownAndClosed(() -> JReqTools.showMessage(owner, "saved"),
                              JReqTools.getResourceString("Message")).contains("saved"));
    assertTrue(shownAndClosed(() -> JReqTools.showNotYetImplemented(owner),
                              JReqTools.getResourceString("Sorry"))
               .contains(JReqTools.getResourceString("NotYetImplemented")));
    String trace = shownAndClosed(() -> JReqTools.showException(owner, new IllegalArgumentException("bad arg")),
                                  JReqTools.getResourceString("Exception"));
    // The trace starts with the exception line, and each frame follows indented by four spaces.
    assertTrue(trace.contains("java.lang.IllegalArgumentException: bad arg\n    at "), trace);
    // The trace shows no tab characters.
    assertFalse(trace.contains("\t"));
  }

  @Test
  void showQuestionReturnsTheAnswer() {
    final String question = JReqTools.getResourceString("Question");
    CompletableFuture<Boolean> yes = open(() -> JReqTools.showQuestion(owner, "Go on?"));
    // The two-argument form offers the resource texts for Yes and No, and Yes gives true.
    pressAndWaitClosed(waitForDialog(question), JReqTools.getResourceString("Yes"));
    assertTrue(result(yes));

    // With custom labels, the second one answers false.
    CompletableFuture<Boolean> no = open(() -> JReqTools.showQuestion(owner, "Go on?", "Sure", "Never"));
    pressAndWaitClosed(waitForDialog(question), "Never");
    assertFalse(result(no));

    // The answer is the index of the pressed option, so B gives 1. The last argument, 0, is the
    // default index.
    CompletableFuture<Integer> choice = open(() -> JReqTools.showQuestion(owner, "Pick", "Which?",
                                                                          new String[] {"A", "B", "C"}, 0));
    pressAndWaitClosed(waitForDialog("Pick"), "B");
    assertEquals(1, (int)result(choice));
  }

  /** A task's showError shows an error box, like AbstractRequester.showError. */
  @Test
  void progressTaskShowErrorShowsAnError() {
    // Only showError is used; the progress methods just satisfy the interface.
    final ProgressTask task = new ProgressTask() {
      public int getCurrent() {return 0;}
      public String getCurrentText() {return "";}
      public int getMaximum() {return 1;}
      public int getMinimum() {return 0;}
      public void run() {}
    };
    assertTrue(shownAndClosed(() -> task.showError("copy failed"),
                              JReqTools.getResourceString("Error")).contains("copy failed"));
  }

  /** A task's Exception is shown before the tracker closes; after an Error the tracker closes too. */
  @Test
  void progressTrackerReportsAnExceptionAndClosesAfterAnError() {
    // A one-element array lets the second run swap in an Error without a new task.
    final Throwable[] thrown = {new IllegalStateException("copy failed")};
    final ProgressTask task = new ProgressTask() {
      public int getCurrent() {return 0;}
      public String getCurrentText() {return "";}
      public int getMaximum() {return 1;}
      public int getMinimum() {return 0;}
      public void run() {
        // An Error is rethrown as it is; anything else is cast to RuntimeException.
        if (thrown[0] instanceof Error) throw (Error)thrown[0];
        throw (RuntimeException)thrown[0];
      }
    };
    // Runs start on the event thread. The tracker must report the RuntimeException in an Exception
    // dialog whose text holds its message.
    assertTrue(shownAndClosed(() -> new ProgressTracker("Working", task).start(owner),
                              JReqTools.getResourceString("Exception")).contains("copy failed"));
    thrown[0] = new AssertionError("out of memory");
    // No dialog is expected after an Error, only that start returns normally. A timeout or a
    // propagated Error would make result fail.
    result(open(() -> { new ProgressTracker("Working", task).start(owner); return null; }));
  }
}
