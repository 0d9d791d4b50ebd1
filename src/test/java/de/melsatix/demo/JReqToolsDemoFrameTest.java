/*
 * Drives JReqToolsDemoFrame through its menu and buttons: the About dialog, paging the tip of the
 * day, choosing a LookAndFeel, and ProgressTracker jobs that finish or are cancelled. setUp shows
 * a fresh frame before each test and tearDown disposes it along with its tip window. Quit is
 * tested in child JVMs: runChild runs main once to quit and once to print what the next start
 * restored.
 */
package de.melsatix.demo;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.jreqtools.JReqTools;
import de.melsatix.jreqtools.ProgressTask;
import de.melsatix.jreqtools.ProgressTracker;
import de.melsatix.jreqtools.TipOfTheDay;
import de.melsatix.swing.HIconFactory;
import de.melsatix.system.UIPreferences;

import java.awt.Rectangle;
import java.awt.Robot;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The demo frame's menu, LookAndFeel and ProgressTracker jobs, and Quit with the next start. */
class JReqToolsDemoFrameTest {
  /**
   * Button texts come from JReqTools' resources, so the tests press the labels the dialogs show.
   */
  private static final String OK = JReqTools.getResourceString("Ok");
  /**
   * The project's own Metal class, not Swing's javax.swing.plaf.metal.MetalLookAndFeel used below.
   */
  private static final String PROJECT_METAL = "de.melsatix.swing.plaf.metal.MetalLookAndFeel";

  private JReqToolsDemoFrame frame;

  @BeforeEach
  void setUp() {
    onEdt(() -> {
      frame = new JReqToolsDemoFrame();
      frame.setVisible(true);
    });
  }

  @AfterEach
  void tearDown() {
    onEdt(() -> {
      // The tip is a separate window, so it is disposed on its own.
      frame.tipOfTheDay.dispose();
      frame.dispose();
    });
  }

  /** The item of the frame's menus whose text is the demo resource key's. */
  private static JMenuItem item(JReqToolsDemoFrame frame, String key) {
    for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
      final JMenu menu = frame.getJMenuBar().getMenu(m);
      // JMenu.getItem returns null for a separator, so such entries are skipped before the text is
      // compared with the key's demo resource.
      for (int i = 0; i < menu.getItemCount(); i++)
        if (menu.getItem(i) != null && Helper.GRS(key).equals(menu.getItem(i).getText())) return menu.getItem(i);
    }
    throw new AssertionError("no menu item " + key);
  }

  /** The tip's button that shows the named arrow icon. */
  private static JButton arrow(TipOfTheDay tip, String icon) {
    // Icons are compared by identity, so a button is found when getIcon returns the same instance
    // for a name each time.
    for (JButton b : findAll(tip, JButton.class)) if (b.getIcon() == HIconFactory.getIcon(icon)) return b;
    throw new AssertionError("no button " + icon);
  }

  @Test
  void aboutShowsTheAboutText() {
    press(item(frame, "JReqTools.About"));
    final JDialog d = waitForDialog(JReqTools.getResourceString("About"));
    assertTrue(labels(d).contains(Helper.GRS("JReqTools.AboutText")), labels(d));
    pressAndWaitClosed(d, OK);
  }

  @Test
  void tipOfTheDayPagesBothWaysAndRemembersShowNextTime() {
    press(item(frame, "JReqTools.Tip"));
    final TipOfTheDay tip = waitForWindow(TipOfTheDay.class, Helper.GRS("JReqTools.Tip.Title"));
    final JTextArea text = find(tip, JTextArea.class);
    assertEquals(Helper.GRS("JReqTools.Tip.1"), text.getText());
    // Right from tip 1 gives tip 2; left twice gives tip 1 and then wraps to tip 3, labelled
    // "3/3".
    press(arrow(tip, "arrowRight"));
    waitUntil(() -> text.getText().equals(Helper.GRS("JReqTools.Tip.2")), "next tip");
    press(arrow(tip, "arrowLeft"));
    press(arrow(tip, "arrowLeft"));
    waitUntil(() -> text.getText().equals(Helper.GRS("JReqTools.Tip.3")) && labels(tip).contains("3/3"),
              "previous from the first tip wraps to the last");
    assertTrue(tip.getShowNextTime());
    press(find(tip, JCheckBox.class));
    waitUntil(() -> !tip.getShowNextTime(), "show next time cleared");
    pressAndWaitClosed(tip, JReqTools.getResourceString("CloseTip"));
  }

  @Test
  void chosenLookAndFeelIsAppliedToFrameAndTip() throws Exception {
    final LookAndFeel old = UIManager.getLookAndFeel();
    try {
      onEdt(() -> {
        try {
          // Swing's Metal is applied to frame and tip first, so project delegates seen later must
          // come from the requester's choice.
          UIManager.setLookAndFeel(new MetalLookAndFeel());
        } catch (Exception e) {
          throw new AssertionError(e);
        }
        SwingUtilities.updateComponentTreeUI(frame);
        SwingUtilities.updateComponentTreeUI(frame.tipOfTheDay);
      });
      press(frame.lookandfeelRequesterB);
      final JDialog d = waitForDialog("JReqTools: LookAndFeelRequester");
      final JList list = find(d, JList.class);
      final List<String> classes = new ArrayList<String>();
      for (int i = 0; i < list.getModel().getSize(); i++)
        classes.add(((UIManager.LookAndFeelInfo)list.getModel().getElementAt(i)).getClassName());
      assertTrue(classes.containsAll(Arrays.asList(PROJECT_METAL, "de.melsatix.swing.plaf.motif.MotifLookAndFeel",
          "de.melsatix.swing.plaf.windows.WindowsLookAndFeel", "de.melsatix.swing.plaf.threeD.ThreeDLookAndFeel")),
          classes.toString());
      onEdt(() -> list.setSelectedIndex(classes.indexOf(PROJECT_METAL)));
      pressAndWaitClosed(d, OK);
      // Both a frame button and the tip's text area must get delegates with this prefix, so the
      // separate tip window is updated as well.
      final String delegates = "de.melsatix.swing.plaf.metal.Metal_";
      waitUntil(() -> frame.byteRequesterB.getUI().getClass().getName().startsWith(delegates)
                && find(frame.tipOfTheDay, JTextArea.class).getUI().getClass().getName().startsWith(delegates),
                "frame and tip in the project's Metal");
      assertEquals(PROJECT_METAL, UIManager.getLookAndFeel().getClass().getName());
    } finally {
      UIManager.setLookAndFeel(old);
    }
  }

  /** The demo task counts to its end; a task that runs until cancelled stops on Cancel. */
  @Test
  void progressTrackerCountsToTheEndAndCancelStopsTheTask() {
    press(frame.progressTrackerB);
    final JDialog d = waitForDialog("JReqTools: ProgressTracker");
    // The demo task counts to 500; its dialog is then awaited to close with no press.
    waitUntil(() -> labels(d).contains("500/500"), "count to 500/500: " + labels(d));
    waitClosed(d);

    class Endless extends ProgressTask {
      /**
       * cancel and run write these on different threads and the test thread reads them, hence
       * volatile.
       */
      volatile int current;
      volatile boolean cancelled, ended;
      public void cancel() {cancelled = true;}
      public int getCurrent() {return current;}
      public String getCurrentText() {return "" + current;}
      /**
       * With Integer.MAX_VALUE as maximum the count never reaches the end, so only Cancel stops
       * run; each step parks 1,000,000 ns, that is 1 ms.
       */
      public int getMaximum() {return Integer.MAX_VALUE;}
      public int getMinimum() {return 0;}
      public void run() {
        while (!cancelled) {
          current++;
          LockSupport.parkNanos(1000000);
        }
        ended = true;
      }
    }
    final Endless task = new Endless();
    final ProgressTracker tracker = new ProgressTracker("Working", task);
    tracker.addCancelButton(true);
    final CompletableFuture<Object> f = open(() -> {
      tracker.start(frame);
      return null;
    });
    pressAndWaitClosed(waitForDialog("JReqTools: ProgressTracker"), JReqTools.getResourceString("Cancel"));
    result(f);
    // Both flags must hold once start's outcome is collected: cancel reached the task and run left
    // its loop.
    assertTrue(task.cancelled && task.ended);
  }

  /** Runs in a child JVM, since Quit ends the program: "quit" answers No, then Yes; "show" prints. */
  public static void main(String[] args) throws Exception {
    UIPreferences.init();
    final JReqToolsDemoFrame[] f = new JReqToolsDemoFrame[1];
    onEdt(() -> f[0] = new JReqToolsDemoFrame());
    final JReqToolsDemoFrame frame = f[0];
    if (args[0].equals("quit")) {
      onEdt(() -> frame.setVisible(true));
      // the X server's report of the first place comes in before the move, so it cannot undo it
      new Robot().waitForIdle();
      onEdt(() -> {
        frame.setBounds(120, 90, 640, 200);
        frame.colorRequester.setBounds(10, 20, 500, 400);
        frame.fontRequester.setBounds(30, 40, 450, 350);
        frame.fileRequester.setBounds(50, 60, 600, 450);
        frame.fileRequester.setFile(new File(System.getProperty("user.home"), "chosen.txt"));
      });
      // Quit is pressed only once the frame reports the new bounds.
      waitForPlace(new Rectangle(120, 90, 640, 200), frame::getBounds);
      final String question = JReqTools.getResourceString("Question");
      press(item(frame, "JReqTools.Quit"));
      pressAndWaitClosed(waitForDialog(question), JReqTools.getResourceString("No"));
      // The test expects "after No: true false": No leaves the frame showing and no preferences
      // file written.
      System.out.println("after No: " + frame.isShowing() + " " + new File(System.getProperty("user.home"), ".JavaGPE/prefs.properties").exists());
      press(item(frame, "JReqTools.Quit"));
      // No wait for the dialog to close: after Yes the child must end by itself with status 0 for
      // runChild to pass.
      press(button(waitForDialog(question), JReqTools.getResourceString("Yes")));
    } else {
      new Robot().waitForIdle();
      System.out.println(bounds(frame.getBounds()) + bounds(frame.colorRequester.getBounds())
                         + bounds(frame.fontRequester.getBounds()) + bounds(frame.fileRequester.getBounds())
                         + frame.fileRequester.getFile().getName());
      // Exits with status 0 as soon as it has printed, which runChild checks.
      System.exit(0);
    }
  }

  private static String bounds(Rectangle r) {
    // For Rectangle(10, 20, 500, 400) this gives "10,20,500,400 "; runChild's trim drops the last
    // trailing space.
    return r.x + "," + r.y + "," + r.width + "," + r.height + " ";
  }

  private static String runChild(File home, String mode) throws Exception {
    final File out = new File(home, mode + ".out");
    // Same java binary and class path, this class as main with the mode as argument; user.home is
    // the test folder, so the child's preferences stay there; stdout goes to a file named after
    // the mode.
    final Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "--add-exports", "java.desktop/com.sun.java.swing.plaf.motif=ALL-UNNAMED", "-Duser.home=" + home,
        "-cp", System.getProperty("java.class.path"), JReqToolsDemoFrameTest.class.getName(), mode)
        .redirectOutput(out).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    // A child still running after 60 seconds is killed and the test fails.
    if (!p.waitFor(60, TimeUnit.SECONDS)) {
      p.destroyForcibly();
      fail(mode + " did not end");
    }
    final String printed = new String(Files.readAllBytes(out.toPath()));
    assertEquals(0, p.exitValue(), mode + " printed: " + printed);
    return printed.trim();
  }

  @Test
  void quitAsksAndYesSavesWhatTheNextStartRestores() throws Exception {
    final File home = new File(System.getProperty("user.home"), "quit-test");
    // Removing preferences of an earlier run makes the quit run see no file after No, and the show
    // run read only this run's save.
    new File(home, ".JavaGPE/prefs.properties").delete();
    home.mkdirs();
    assertEquals("after No: true false", runChild(home, "quit"));
    // The bounds and chosen file set in the quit run must come back in a new JVM.
    assertEquals("120,90,640,200 10,20,500,400 30,40,450,350 50,60,600,450 chosen.txt", runChild(home, "show"));
  }
}
