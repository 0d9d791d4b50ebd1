/*
 * Runs the shared checks on the Motif look and feel, named by class string. 43 delegates with the
 * Motif_ prefix must each paint, and text must be antialiased.
 */
package de.melsatix.swing.plaf.motif;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MotifLookAndFeelTest {

    @Test
    void everyKindPaintsThroughItsDelegate() throws Exception {
        LookAndFeelChecks.withLookAndFeel("de.melsatix.swing.plaf.motif.MotifLookAndFeel", () ->
            assertEquals(43, LookAndFeelChecks.paintEveryKind("de.melsatix.swing.plaf.motif.Motif_")));
    }

    @Test
    void textIsAntialiased() throws Exception {
        LookAndFeelChecks.withLookAndFeel("de.melsatix.swing.plaf.motif.MotifLookAndFeel", LookAndFeelChecks::assertTextAntialiased);
    }
}
