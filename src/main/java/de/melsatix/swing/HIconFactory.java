package de.melsatix.swing;

import de.melsatix.jreqtools.JReqTools;
import de.melsatix.system.UIPreferences;
import de.melsatix.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Loads and caches the icons stored below the "icons" resource folder.
 */
public final class HIconFactory {

	private final static boolean DEBUG = false;

	/**
	 * Cache of the already loaded icons, keyed by icon name.
	 */
	private static final Hashtable icons = new Hashtable();

	/**
	 * Returned when an icon cannot be found.
	 */
	final private static Icon noiconfound = getIcon("noiconfound");

	private HIconFactory() {
	}

	public static Icon getButtonIcon(String name) {
		return getIcon("button_" + name);
	}

	public static Icon getFolderIcon(String name) {
		return getIcon("folder_" + name);
	}

	/**
	 * Loads the icon as gif, png or jpg resource.
	 */
	public static Icon getIcon(String name) {
		// Only successful loads are cached, so a missing name is searched again and logged on
		// every call.
		Icon icon = (Icon) icons.get(name);

		if (icon != null) {
			return icon;
		}

		try {
			// The path is relative to this class's package, so "icons/x.gif" resolves to
			// de/melsatix/swing/icons/x.gif. The lookup order is gif, then png, then jpg; the
			// first format found wins.
			InputStream is =
				Class
					.forName("de.melsatix.swing.HIconFactory")
					.getResourceAsStream("icons/" + name + ".gif");

			if (is == null) {
				// try png
				is =
					Class
						.forName("de.melsatix.swing.HIconFactory")
						.getResourceAsStream("icons/" + name + ".png");
			}

			if (is == null) {
				// try jpg
				is =
					Class
						.forName("de.melsatix.swing.HIconFactory")
						.getResourceAsStream("icons/" + name + ".jpg");
			}

			if (is == null) {
				System.err.println("HIconFactory.getIcon(): icon '" + name + "' not found");

				return noiconfound;
			}

			// The whole resource is copied into memory first, so ImageIcon gets a complete byte
			// array instead of a stream.
			BufferedInputStream bis = new BufferedInputStream(is);
			ByteArrayOutputStream bao = new ByteArrayOutputStream(1024);
			byte[] buf = new byte[1024];
			int len;

			// A read returning 0 or -1 ends the loop.
			while ((len = bis.read(buf)) > 0) {
				bao.write(buf, 0, len);
			}

			bis.close();
			bao.flush();

			icon = new ImageIcon(bao.toByteArray());
			icons.put(name, icon);

			return icon;
		} catch (Exception e) {
			// Any read or image error ends the whole program with exit code 10; the return below
			// is only there to satisfy the compiler.
			System.err.println("JReqTools: FATAL ERROR " + e);
			System.exit(10);

			return noiconfound;
		}
	}

	/**
	 * Returns the sorted names (without suffix) of all icons starting with
	 * the prefix, read from the icon folder or the jar file.
	 */
	private static String[] getIconNames(final String prefix) {
		TreeSet set = new TreeSet();

		try {
			Enumeration resources =
				Class
					.forName("de.melsatix.swing.HIconFactory")
					.getClassLoader()
					.getResources("de/melsatix/swing/icons/");

			while (resources.hasMoreElements()) {
				URL url = (URL) resources.nextElement();
				// For a file: URL this is a folder on disk; for a jar: URL it is
				// "file:/x.jar!/de/...", which the else branch takes apart. Escapes such as
				// "%20" for a space are decoded.
				File file = new File(url.toURI().getSchemeSpecificPart());

				if (file.isDirectory()) {
					String[] files = file.list(new FilenameFilter() {
						public boolean accept(File file, String name) {
							return name.startsWith(prefix);
						}
					});

					for (int i = 0; (files != null) && (i < files.length); i++) {
						String iconname = FileUtils.removeSuffix(files[i]);
						set.add(iconname);
					}
				} else {
					String path = file.getPath();

					// Drops "file:" (5 chars), then keeps up to ".jar": "file:/a/b.jar!/de/..."
					// becomes "/a/b.jar".
					path = path.substring(5);
					path = path.substring(0, path.indexOf(".jar!") + 4);

					ZipFile zip = new ZipFile(path);
					Enumeration entries = zip.entries();
					// Jar entry names keep the full package path, so it is cut to the bare file
					// name like the folder case.
					int cutname = "de/melsatix/swing/icons/".length();

					while (entries.hasMoreElements()) {
						ZipEntry entry = (ZipEntry) entries.nextElement();

						if (entry
							.getName()
							.startsWith("de/melsatix/swing/icons/" + prefix)) {
							String iconname = entry.getName().substring(cutname);

							iconname = FileUtils.removeSuffix(iconname);
							set.add(iconname);
						}
					}
					zip.close();
				}
			}
		} catch (Exception ex) {
			// On any failure the names collected so far are still returned, possibly none.
			System.err.println(ex);
		}

		// The TreeSet sorts the names and drops duplicates, such as the same name in two formats
		// or in two class path roots.
		return (String[]) set.toArray(new String[0]);
	}

	public static Icon getMenuIcon(String name) {
		return getIcon("16x16_" + name);
	}

	public static Icon getToolbarIcon(String name) {
		return getIcon("22x22_" + name);
	}

	public static void main(String[] args) {
		UIPreferences.init();

		JFrame f = new JFrame();

		System.out.println(requestMenuIcon(f, "fileopen"));
		System.out.println(requestToolbarIcon(f, "ok"));
		System.out.println(requestButtonIcon(f, "ok"));
		System.out.println(requestFolderIcon(f, "blue"));

		System.exit(0);
	}

	public static String requestButtonIcon(JDialog dialog, String actualIcon) {
		String str =
			requestIcon(
				dialog,
				Helper.GRS("HIconFactory.DefaultRequestButtonIconMessage"),
				"button_",
				actualIcon != null ? "button_" + actualIcon : null);

		/*
		 * we cut the first part
		 */
		if (str != null) {
			// requestIcon returns a full prefixed name, or the prefixed actualIcon, so the prefix
			// is always there to cut.
			str = str.substring("button_".length());
		}

		return str;
	}

	public static String requestButtonIcon(JFrame frame, String actualIcon) {
		String str =
			requestIcon(
				frame,
				Helper.GRS("HIconFactory.DefaultRequestButtonIconMessage"),
				"button_",
				actualIcon != null ? "button_" + actualIcon : null);

		/*
		 * we cut the first part
		 */
		if (str != null) {
			str = str.substring("button_".length());
		}

		return str;
	}

	public static String requestFolderIcon(JDialog dialog, String actualIcon) {
		String str =
			requestIcon(
				dialog,
				Helper.GRS("HIconFactory.DefaultRequestFolderIconMessage"),
				"folder_",
				actualIcon != null ? "folder_" + actualIcon : null);

		/*
		 * we cut the first part
		 */
		if (str != null) {
			str = str.substring("folder_".length());
		}

		return str;
	}

	public static String requestFolderIcon(JFrame frame, String actualIcon) {
		String str =
			requestIcon(
				frame,
				Helper.GRS("HIconFactory.DefaultRequestFolderIconMessage"),
				"folder_",
				actualIcon != null ? "folder_" + actualIcon : null);

		/*
		 * we cut the first part
		 */
		if (str != null) {
			str = str.substring("folder_".length());
		}

		return str;
	}

	/**
	 * Lets the user choose one of the icons with the prefix; returns the
	 * chosen icon name or actualIcon if none was chosen.
	 */
	private static String requestIcon(
		JDialog dialog,
		String message,
		final String prefix,
		String actualIcon) {
		String[] iconnames = getIconNames(prefix);
		Icon[] icons = new Icon[iconnames.length];
		Icon selectedIcon = null;

		for (int i = 0; i < icons.length; i++) {
			icons[i] = getIcon(iconnames[i]);

			if (iconnames[i].equals(actualIcon)) {
				selectedIcon = icons[i];
			}
		}

		// An empty icon array is still passed on when no icons with the prefix exist.
		Icon chosenIcon =
			JReqTools.requestIcon(
				dialog,
				message,
				dialog.getTitle(),
				icons,
				selectedIcon);

		for (int i = 0; i < icons.length; i++) {
			// Compared by identity; this works because getIcon hands out the cached instance for
			// each name.
			if (icons[i] == chosenIcon) {
				return iconnames[i];
			}
		}

		// This also covers the case where the user chose nothing. actualIcon may be null.
		return actualIcon;
	}

	/**
	 * Lets the user choose one of the icons with the prefix; returns the
	 * chosen icon name or actualIcon if none was chosen.
	 */
	private static String requestIcon(
		JFrame frame,
		String message,
		final String prefix,
		String actualIcon) {
		String[] iconnames = getIconNames(prefix);
		Icon[] icons = new Icon[iconnames.length];
		Icon selectedIcon = null;

		for (int i = 0; i < icons.length; i++) {
			icons[i] = getIcon(iconnames[i]);

			if (iconnames[i].equals(actualIcon)) {
				selectedIcon = icons[i];
			}
		}

		// The frame's title becomes the request title.
		Icon chosenIcon =
			JReqTools.requestIcon(
				frame,
				message,
				frame.getTitle(),
				icons,
				selectedIcon);

		for (int i = 0; i < icons.length; i++) {
			if (icons[i] == chosenIcon) {
				return iconnames[i];
			}
		}

		return actualIcon;
	}

	public static String requestMenuIcon(JDialog dialog, String actualIcon) {
		String str =
			requestIcon(
				dialog,
				Helper.GRS("HIconFactory.DefaultRequestMenuIconMessage"),
				"16x16_",
				actualIcon != null ? "16x16_" + actualIcon : null);

		/*
		 * we cut the first part
		 */
		if (str != null) {
			str = str.substring("16x16_".length());
		}

		return str;
	}

	public static String requestMenuIcon(JFrame frame, String actualIcon) {
		String str =
			requestIcon(
				frame,
				Helper.GRS("HIconFactory.DefaultRequestMenuIconMessage"),
				"16x16_",
				actualIcon != null ? "16x16_" + actualIcon : null);

		/*
		 * we cut the first part
		 */
		if (str != null) {
			str = str.substring("16x16_".length());
		}

		return str;
	}

	public static String requestToolbarIcon(JDialog dialog, String actualIcon) {
		String str =
			requestIcon(
				dialog,
				Helper.GRS("HIconFactory.DefaultRequestToolbarIconMessage"),
				"22x22_",
				actualIcon != null ? "22x22_" + actualIcon : null);

		/*
		 * we cut the first part
		 */
		if (str != null) {
			str = str.substring("22x22_".length());
		}

		return str;
	}

	public static String requestToolbarIcon(JFrame frame, String actualIcon) {
		String str =
			requestIcon(
				frame,
				Helper.GRS("HIconFactory.DefaultRequestToolbarIconMessage"),
				"22x22_",
				actualIcon != null ? "22x22_" + actualIcon : null);

		/*
		 * we cut the first part
		 */
		if (str != null) {
			str = str.substring("22x22_".length());
		}

		return str;
	}
}
