/*
 * Checks that HIconFactory's menu, toolbar, button and folder icon requesters list the icons of
 * one kind, mark the current one and return the name of the chosen one. choose runs one round trip
 * through a requester dialog. The class-loader test loads a second copy of HIconFactory through
 * its own loader, so that its private getIconNames sees both the compiled classes and a temporary
 * folder whose path contains a space.
 */
package de.melsatix.swing;

import static de.melsatix.jreqtools.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import de.melsatix.jreqtools.JReqTools;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The menu, toolbar, button and folder icon requesters. */
class HIconFactoryTest {

  @AfterEach
  void tearDown() {
    disposeAll();
  }

  /** Opens the requester, checks the listed icons, picks another one (or cancels) and returns the answer. */
  private static String choose(BiFunction<JFrame, String, String> request, String prefix, String current, boolean ok) {
    // The dialog is then waited for under this frame's title, so the requester's window carries
    // its owner's title.
    final JFrame owner = new JFrame("icon requester test");
    final CompletableFuture<String> f = open(() -> request.apply(owner, current));
    final JDialog d = waitForDialog("icon requester test");
    final List<JToggleButton> icons = findAll(d, JToggleButton.class);
    assertTrue(icons.size() > 1, prefix);
    for (JToggleButton b : icons) {
      // Exactly the button whose icon is the same object that getIcon returns for prefix plus
      // current is selected. This identity check relies on getIcon handing back the same instance
      // each time.
      assertEquals(b.getIcon() == HIconFactory.getIcon(prefix + current), b.isSelected(), prefix);
    }
    // Takes the second button if the first is the current one, otherwise the first, so the pick
    // always differs from the current icon.
    final JToggleButton other = icons.get(icons.get(0).isSelected() ? 1 : 0);
    onEdt(() -> other.setSelected(true));
    pressAndWaitClosed(d, JReqTools.getResourceString(ok ? "Ok" : "Cancel"));
    final String name = result(f);
    // The returned name has no prefix: the prefix plus the name must give the chosen button's
    // icon, e.g. "16x16_" plus the name.
    if (ok) assertSame(other.getIcon(), HIconFactory.getIcon(prefix + name));
    return name;
  }

  /** The icon names are read with a class loader that also finds icons below a folder named with a space. */
  @Test
  void iconNamesAreFoundBelowAFolderWhosePathHasASpace() throws Exception {
    // The temporary folder's name contains a space, and the empty file in it only needs its name,
    // folder_spaced.
    final Path root = Files.createTempDirectory("icon folder");
    Files.createFile(Files.createDirectories(root.resolve("de/melsatix/swing/icons")).resolve("folder_spaced.gif"));
    final URL classes = HIconFactory.class.getProtectionDomain().getCodeSource().getLocation();
    // The platform loader as parent does not see the test classpath, so HIconFactory is defined
    // anew by this loader and its lookups cover the temporary root.
    try (URLClassLoader loader = new URLClassLoader(new URL[] {classes, root.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
      final Method names = loader.loadClass(HIconFactory.class.getName()).getDeclaredMethod("getIconNames", String.class);
      // getIconNames is reached by reflection on the freshly loaded class, with access opened
      // first.
      names.setAccessible(true);
      assertTrue(Arrays.asList((String[])names.invoke(null, "folder_")).contains("folder_spaced"));
    }
  }

  @Test
  void iconRequestersListTheIconsOfTheirKindAndReturnTheChosenName() {
    assertNotEquals("fileopen", choose(HIconFactory::requestMenuIcon, "16x16_", "fileopen", true));
    assertNotEquals("ok", choose(HIconFactory::requestToolbarIcon, "22x22_", "ok", true));
    assertNotEquals("ok", choose(HIconFactory::requestButtonIcon, "button_", "ok", true));
    assertNotEquals("blue", choose(HIconFactory::requestFolderIcon, "folder_", "blue", true));
    // With Cancel, the current name "blue" comes back unchanged even though another icon was
    // selected.
    assertEquals("blue", choose(HIconFactory::requestFolderIcon, "folder_", "blue", false));
  }
}
