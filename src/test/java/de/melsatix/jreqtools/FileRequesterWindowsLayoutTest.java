/*
 * Under a Windows look and feel, checks that the FileRequester dialog contains its file chooser
 * but no scroll pane outside it, then cancels the dialog. The request runs on a plain thread and
 * blocks there while the test polls Window.getWindows for a showing JDialog. The previous look and
 * feel is restored in the finally block even when an assertion fails.
 */
package de.melsatix.jreqtools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.melsatix.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class FileRequesterWindowsLayoutTest {

    /** Under the Windows look and feel the dialog holds the chooser but no location column. */
    @Test
    void windowsLayoutHasNoLocationColumn() throws Exception {
        LookAndFeel old = UIManager.getLookAndFeel();
        // Set before the requester is built, so its dialog is laid out for this look and feel.
        UIManager.setLookAndFeel(new WindowsLookAndFeel());
        try {
            FileRequester requester = new FileRequester("Pick a file");
            // request blocks until the dialog closes, so it gets its own thread. The new frame is
            // only an owner and is never shown.
            Thread request = new Thread(() -> requester.request(new JFrame()));
            request.start();
            JDialog dialog = null;
            // Polls every 20 ms for up to 10 seconds. When several dialogs show, the last one in
            // the list is kept.
            for (long end = System.currentTimeMillis() + 10000;
                 dialog == null && System.currentTimeMillis() < end; Thread.sleep(20))
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing())
                        dialog = (JDialog) w;
            assertNotNull(dialog, "requester dialog did not show");
            List<Component> outside = new ArrayList<>();
            // The chooser's internals are skipped, because its own file list sits in scroll panes
            // and would hide whether a location column exists.
            collect(dialog.getContentPane(), outside);
            assertTrue(outside.stream().anyMatch(c -> c instanceof JFileChooser));
            assertFalse(outside.stream().anyMatch(c -> c instanceof JScrollPane), "location column shown");
            // Cancelling on the event thread closes the dialog, which lets request return.
            SwingUtilities.invokeAndWait(requester::simulateCancelPressed);
            // join waits at most 10 seconds, and isAlive then tells whether request actually
            // returned.
            request.join(10000);
            assertFalse(request.isAlive());
        } finally {
            UIManager.setLookAndFeel(old);
        }
    }

    /** Collects the components of the tree without descending into the file chooser. */
    private static void collect(Container parent, List<Component> into) {
        for (Component c : parent.getComponents()) {
            into.add(c);
            if (c instanceof Container && !(c instanceof JFileChooser))
                collect((Container) c, into);
        }
    }
}
