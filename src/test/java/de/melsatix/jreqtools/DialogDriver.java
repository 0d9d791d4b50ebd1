package de.melsatix.jreqtools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives modal dialogs from a test: opens them on the event thread, waits for them to show,
 * finds their components, fills fields and presses buttons. Every wait polls a condition and
 * fails after TIMEOUT_MS.
 */
public final class DialogDriver {
  /**
   * Ten seconds for every wait.
   */
  public static final long TIMEOUT_MS = 10000;

  private DialogDriver() {}

  /**
   * Runs the call (typically one that shows a modal dialog and blocks) later on the event thread;
   * its result or exception lands in the returned future.
   */
  public static <T> CompletableFuture<T> open(final Callable<T> call) {
    final CompletableFuture<T> f = new CompletableFuture<T>();
    // invokeLater, not invokeAndWait: a modal dialog blocks the call until it closes, and the test
    // thread must stay free to drive it.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        try {
          f.complete(call.call());
        } catch (Throwable t) {
          f.completeExceptionally(t);
        }
      }
    });
    return f;
  }

  /** Waits for the future of open() and returns its value. */
  public static <T> T result(CompletableFuture<T> f) {
    try {
      // An exception from the call arrives wrapped in an ExecutionException, kept as the cause.
      return f.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
    } catch (Exception e) {
      throw new AssertionError("no result within " + TIMEOUT_MS + " ms; showing: " + showing(), e);
    }
  }

  /** Polls the condition until it holds, else fails with the given description. */
  public static void waitUntil(BooleanSupplier condition, String what) {
    final long end = System.currentTimeMillis() + TIMEOUT_MS;
    // The condition is checked before the deadline, so one that holds at the last check still
    // passes.
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out waiting for " + what + "; showing: " + showing());
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /**
   * Polls place (a window's location or bounds) until it gives expected, else fails with the
   * place last seen. With no window manager, as under Xvfb, the X server reports a window's place
   * a moment after it is shown or moved, and until then an older place can be read.
   */
  public static void waitForPlace(final Object expected, final Supplier<?> place) {
    // An array, because the inner class cannot assign a local; it keeps the last place for the
    // message.
    final Object[] seen = new Object[1];
    try {
      waitUntil(new BooleanSupplier() {
        public boolean getAsBoolean() {
          // expected must not be null.
          return expected.equals(seen[0] = place.get());
        }
      }, "the place " + expected);
    } catch (AssertionError e) {
      throw new AssertionError("expected the place " + expected + " but it stood at " + seen[0], e);
    }
  }

  /** The newest showing JDialog with this title (any title if null), waited for. */
  public static JDialog waitForDialog(String title) {
    return waitForWindow(JDialog.class, title);
  }

  /** The newest showing window of this type with this title (any title if null), waited for. */
  public static <T extends Window> T waitForWindow(final Class<T> type, final String title) {
    final List<T> found = new ArrayList<T>();
    waitUntil(new BooleanSupplier() {
      public boolean getAsBoolean() {
        T w = findWindow(type, title);
        // The condition returns true as soon as a window is found, so found holds exactly one
        // window.
        if (w != null) found.add(w);
        return w != null;
      }
    }, type.getSimpleName() + " '" + title + "'");
    return found.get(0);
  }

  /** The newest showing window of this type with this title (any title if null), or null. */
  public static <T extends Window> T findWindow(Class<T> type, String title) {
    T last = null;
    for (Window w : Window.getWindows()) {
      // The last match in Window.getWindows() is kept and taken as the newest, so a dialog opened
      // over an earlier one of the same title wins.
      if (type.isInstance(w) && w.isShowing() && (title == null || title.equals(title(w))))
        last = type.cast(w);
    }
    return last;
  }

  /** Waits until the window is no longer showing. */
  public static void waitClosed(final Window w) {
    waitUntil(new BooleanSupplier() {
      public boolean getAsBoolean() {
        return !w.isShowing();
      }
    }, "'" + title(w) + "' to close");
  }

  /** All components of the type below root, depth first. */
  public static <T extends Component> List<T> findAll(Container root, Class<T> type) {
    final List<T> list = new ArrayList<T>();
    for (Component c : root.getComponents()) {
      if (type.isInstance(c)) list.add(type.cast(c));
      // A matching component that is itself a container is searched too.
      if (c instanceof Container) list.addAll(findAll((Container)c, type));
    }
    return list;
  }

  /** The index-th component of the type below root, depth first; fails if there is none. */
  public static <T extends Component> T find(Container root, Class<T> type, int index) {
    final List<T> list = findAll(root, type);
    // Fails as an assertion with a message rather than an index error.
    if (list.size() <= index)
      throw new AssertionError("no " + type.getSimpleName() + " #" + index + " in " + root);
    return list.get(index);
  }

  /** The first component of the type below root. */
  public static <T extends Component> T find(Container root, Class<T> type) {
    return find(root, type, 0);
  }

  /** The button (or menu item) below root whose text is text. */
  public static AbstractButton button(Container root, String text) {
    for (AbstractButton b : findAll(root, AbstractButton.class)) {
      // The first match in depth-first order wins when texts repeat.
      if (text.equals(b.getText())) return b;
    }
    throw new AssertionError("no button '" + text + "' in " + root);
  }

  /** The texts of all labels below root, one per line. */
  public static String labels(Container root) {
    final StringBuilder sb = new StringBuilder();
    for (JLabel l : findAll(root, JLabel.class)) {
      // Labels without text, such as icon labels, are skipped.
      if (l.getText() != null) sb.append(l.getText()).append('\n');
    }
    return sb.toString();
  }

  /** Sets the text of the field on the event thread. */
  public static void type(final JTextComponent field, final String text) {
    onEdt(new Runnable() {
      public void run() {
        field.setText(text);
      }
    });
  }

  /**
   * Clicks the button later on the event thread and returns at once, since the click may open
   * another modal dialog.
   */
  public static void press(final AbstractButton b) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // doClick(0) skips the pressed-look delay.
        b.doClick(0);
      }
    });
  }

  /** Presses the button with this text in the window and waits until the window has closed. */
  public static void pressAndWaitClosed(Window w, String text) {
    // The button is looked up on the calling thread before the press.
    press(button(w, text));
    waitClosed(w);
  }

  /** Sends a double click at (x, y) to the component later on the event thread. */
  public static void doubleClick(final Component c, final int x, final int y) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // One timestamp for all events; click count 1 then 2, so a listener testing
        // getClickCount() == 2 sees a double click.
        long now = System.currentTimeMillis();
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, 0, x, y, 2, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 2, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 2, false, MouseEvent.BUTTON1));
      }
    });
  }

  /** Runs the code on the event thread and waits for it. */
  public static void onEdt(Runnable r) {
    try {
      // invokeAndWait throws when called on the event thread, so the code then runs directly.
      if (SwingUtilities.isEventDispatchThread()) r.run();
      else SwingUtilities.invokeAndWait(r);
    } catch (Exception e) {
      // An interruption or an exception thrown by the code arrives here.
      throw new AssertionError(e);
    }
  }

  /** Hides and disposes every showing window, e.g. after a failed test; call from @AfterEach. */
  public static void disposeAll() {
    onEdt(new Runnable() {
      public void run() {
        for (Window w : Window.getWindows()) {
          if (w.isShowing()) w.dispose();
        }
      }
    });
  }

  private static String title(Window w) {
    if (w instanceof Dialog) return ((Dialog)w).getTitle();
    if (w instanceof Frame) return ((Frame)w).getTitle();
    // Other windows have no title and show as null.
    return null;
  }

  private static String showing() {
    final StringBuilder sb = new StringBuilder("[");
    for (Window w : Window.getWindows()) {
      // Lists the showing windows for timeout messages.
      if (w.isShowing()) sb.append(" '").append(title(w)).append("'");
    }
    return sb.append(" ]").toString();
  }
}
