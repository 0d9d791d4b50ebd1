package de.melsatix.swing.plaf.windows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.melsatix.swing.plaf.motif.LookAndFeelChecks;

import org.junit.jupiter.api.Test;

class WindowsLookAndFeelTest {

    @Test
    void everyKindPaintsThroughItsDelegate() throws Exception {
        // Named by class like the Motif test; 43 is the count of Windows_ delegates.
        LookAndFeelChecks.withLookAndFeel("de.melsatix.swing.plaf.windows.WindowsLookAndFeel", () ->
            assertEquals(43, LookAndFeelChecks.paintEveryKind("de.melsatix.swing.plaf.windows.Windows_")));
    }

    @Test
    void textIsAntialiased() throws Exception {
        // The look and feel is again loaded only by name.
        LookAndFeelChecks.withLookAndFeel("de.melsatix.swing.plaf.windows.WindowsLookAndFeel", LookAndFeelChecks::assertTextAntialiased);
    }
}
