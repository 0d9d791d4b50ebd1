/*
 * Runs the shared LookAndFeelChecks against this package's MetalLookAndFeel. The checks are that
 * every delegate it registers with the Metal_ prefix paints, and that text is antialiased. A third
 * test shows that with the Ocean theme the file chooser, option pane and tree take the icons
 * stored with this package. Icons are compared by their ARGB pixels, because the same image loaded
 * twice is a different object.
 */
package de.melsatix.swing.plaf.metal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.melsatix.swing.plaf.motif.LookAndFeelChecks;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.plaf.metal.OceanTheme;

import org.junit.jupiter.api.Test;

class MetalLookAndFeelTest {

    @Test
    void everyKindPaintsThroughItsDelegate() throws Exception {
        // 43 is how many default entries name a delegate class starting with the prefix; adding or
        // removing a delegate changes it.
        LookAndFeelChecks.withLookAndFeel(new MetalLookAndFeel(), () ->
            assertEquals(43, LookAndFeelChecks.paintEveryKind("de.melsatix.swing.plaf.metal.Metal_")));
    }

    @Test
    void textIsAntialiased() throws Exception {
        LookAndFeelChecks.withLookAndFeel(new MetalLookAndFeel(), LookAndFeelChecks::assertTextAntialiased);
    }

    /**
     * The default Ocean theme puts its own icons in after the look and feel's defaults.
     */
    @Test
    void fileChooserOptionPaneAndTreeUseItsIcons() throws Exception {
        // The theme is Swing's Metal setting, so it is set before the look and feel is installed.
        javax.swing.plaf.metal.MetalLookAndFeel.setCurrentTheme(new OceanTheme());
        LookAndFeelChecks.withLookAndFeel(new MetalLookAndFeel(), () -> {
            assertSameImage("icons/up.png", "FileChooser.upFolderIcon");
            assertSameImage("icons/help.png", "OptionPane.questionIcon");
            assertSameImage("icons/view_text.png", "Tree.leafIcon");
            // No open-folder icon may be defined for the tree.
            assertNull(UIManager.getIcon("Tree.openIcon"));
        });
    }

    private static void assertSameImage(String resource, String key) {
        try {
            // The UIManager key is the failure message, naming the icon that differs.
            assertArrayEquals(pixels(ImageIO.read(MetalLookAndFeel.class.getResource(resource))),
                              pixels(((ImageIcon) UIManager.getIcon(key)).getImage()), key);
        } catch (IOException e) {
            // The check runs inside a Runnable, which cannot throw checked exceptions, so a failed
            // read becomes an assertion failure.
            throw new AssertionError(e);
        }
    }

    private static int[] pixels(Image image) {
        // Drawing into an ARGB image of the same size turns any kind of Image into comparable
        // pixels; getRGB with the width as scan size returns them row by row.
        BufferedImage b = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
        b.getGraphics().drawImage(image, 0, 0, null);
        return b.getRGB(0, 0, b.getWidth(), b.getHeight(), null, 0, b.getWidth());
    }
}
