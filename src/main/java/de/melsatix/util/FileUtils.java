package de.melsatix.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

public class FileUtils {
	private static final boolean DEBUG = false;

	/**
	 * Changes the suffix of a file and returns the new file name.
	 * The new suffix may include the dot but it is not neccessary.
	 */
	public static String changeSuffix(String fname, String newSuffix) {
		// The leading dot is stripped, so ".txt" and "txt" behave the same: changeSuffix("a.doc",
		// ".txt") gives "a.txt".
		if (newSuffix != null && newSuffix.startsWith(".")) {
			newSuffix = newSuffix.substring(1);
		}
		return removeSuffix(fname) + "." + newSuffix;
	}

	/**
	 * Copies a file to another destination
	 */
	public static final boolean copyFile(File srcIn, File destIn) {
		boolean result = true;

		try (FileInputStream src = new FileInputStream(srcIn);
			FileOutputStream dest = new FileOutputStream(destIn)) {

			int count;
			// Only count bytes are written, since the last read may fill less than the buffer.
			int bufSize = 1024;
			byte[] buf = new byte[bufSize];
			while ((count = src.read(buf)) != -1) {
				dest.write(buf, 0, count);
			}
		} catch (Exception ex) {
			System.err.println(ex);
			result = false;
		}

		return result;
	}

	public static final boolean copyFile(String src, String dest) {
		return copyFile(new File(src), new File(dest));
	}

	/**
	 * Deletes a complete directory structure.
	 * @return boolean Returns "true" if file has been deleted successfully, and "false" if not.
	 */
	public static boolean deleteDirectory(File parent) {
		// A path that does not exist counts as deleted.
		boolean result = true;
		if (!parent.exists()) {
			return result;
		}
		try {
			// A link to a directory is deleted as a file, so the content it points to is kept.
			if (!parent.isDirectory() || Files.isSymbolicLink(parent.toPath())) {
				result = parent.delete(); // delete file
			} else {
				// Children go first because only an empty directory can be deleted. Failures in
				// children are not collected; the final delete of the directory then fails and
				// returns false.
				String[] files = parent.list();
				// recursively delete all files in this directory
				for (int i = 0; i < files.length; i++) {
					deleteDirectory(new File(parent, files[i]));
				}
				// now delete the empty directory
				result = parent.delete();
			}
		} catch (SecurityException ex) {
			result = false;
		}
		return result;
	}

	/**
	 * Deletes a complete directory structure.
	 */
	public static boolean deleteDirectory(String dirname) {
		return deleteDirectory(new File(dirname));
	}

	public static final boolean doesExist(String fileName) {
		return (new File(fileName)).exists();
	}

	/**
	 * Deletes all files and subdirectories under dir.
	 * Returns true if all deletions were successful.
	 * If a deletion fails, the method goes on with the remaining entries and returns false.
	 * Returns false if directory does not exist.
	 */
	public static boolean emptyDirectory(File dir) {
		// Unlike deleteDirectory, a missing directory gives false. The directory itself is kept.
		if (!dir.exists()) {
			return false;
		}
		if (!dir.isDirectory()) {
			return false;
		}
		boolean result = true;
		try {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				if (!deleteDirectory(new File(dir, children[i]))) {
					result = false;
				}
			}
		} catch (SecurityException ex) {
			result = false;
		}
		return result;
	}

	/**
	 * Deletes all files and subdirectories under dir.
	 * Returns true if all deletions were successful.
	 * If a deletion fails, the method goes on with the remaining entries and returns false.
	 * Returns false if directory does not exist.
	 */
	public static boolean emptyDirectory(String dir) {
		return emptyDirectory(new File(dir));
	}

	public static String ensureSuffix(String fileName, String requiredSuffix) {
		// The comparison is case-sensitive, so ensureSuffix("a.TXT", "txt") gives "a.txt".
		if (fileName.endsWith(requiredSuffix)) {
			return fileName;
		}
		return changeSuffix(fileName, requiredSuffix);
	}

	/**
	 * Returns the character encoding of current system.
	 */
	public static String getDefaultEncoding() {
		// "8859_1" is Java's name for ISO-8859-1.
		String encoding = System.getProperty("file.encoding");
		if (encoding != null) {
			return encoding;
		} else {
			return "8859_1";
		}
	}

	/**
	 * Returns all file names with given extension in directory and subdirectories.
	 * All matches in this and all subject directories are returned in a sorted array.
	 *
	 * @param directory inclusive all subdirectories
	 * @param extension without leading dot (e.g. "txt")
	 * @return sorted array with all files (full path, ASCII sorted ascending)
	 */
	public static final String[] getFiles(String directory, String extension) {
		// Extensions are matched case-insensitively.
		String dottedExtLower = "." + extension.toLowerCase();

		// The TreeSet keeps the full paths sorted and free of duplicates.
		TreeSet matchingFiles = new TreeSet ();
		Vector files = new Vector ();

		File startFile = new File (directory);
		// If the start is not a directory, the message is printed and an empty array is returned.
		if (!startFile.exists() || !startFile.isDirectory()) {
			System.err.println ("FileUtils.getFiles(): '" + directory + "' is not a directory");
		} else {
			// add to searchlist
			files.addElement (startFile);
		}

		// recursively search directories
		while (files.size () > 0) {
			// Directories are taken from the front and added at the back, giving a breadth-first
			// walk.
			File dir = (File)files.elementAt (0);
			// remove from searchlist
			files.removeElementAt (0);

			String[] entries = dir.list();

			// list() returns null for an unreadable directory, which is then skipped.
			for (int i = 0; entries != null && i < entries.length; i++) {
				File entry = new File (dir, entries [i]);
				if (entry.isDirectory ()) {
					// add new dir to searchlist
					files.addElement (entry);
				} else {
					if (entries [i].toLowerCase().endsWith (dottedExtLower)) {
						matchingFiles.add (entry.toString ());
					}
				}
			}
		}

		return (String[])matchingFiles.toArray (new String [0]);
	}

	/**
	 * Returns all subdirectories in a directory sorted by their name.
	 *
	 * @param directory directory
	 * @return array with all subdirectories (ASCII sorted ascending)
	 */
	public static final String[] getSubdirectories(String directory) {
		// create list of subdirectories in the given folder
		File file = new File (directory);
		String[] list = file.list(
			new FilenameFilter() {
				public boolean accept(File d, String n) {
					return new File(d, n).isDirectory();
				}
			}
								 );
		// list() returns null when the path is not a readable directory.
		if (list == null) {
			return new String[0];
		}

		// Natural String order is case-sensitive, so "Zeta" sorts before "alpha".
		java.util.Arrays.sort(list);
		return list;
	}

	/**
	 * Reads a text file and returns a String containing its content.
	 *
	 * @param file file to load
	 */
	public static final String readStringFromFile(File file) throws IOException {
		// Chunked reading keeps every line break exactly, unlike the line-based variant.
		// FileReader uses the platform default encoding.
		StringBuffer lines = new StringBuffer ();
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			final int size = 1024;
			final char[] buf = new char[size];
			int read = 0;
			while ((read = reader.read (buf, 0, size)) != -1) {
				lines.append (new String (buf, 0, read));
			}
		}

		return lines.toString();
	}

	/**
	 * Reads a text file and returns a String containing its content.
	 *
	 * @param fileName file to load
	 */
	public static final String readStringFromFile(String fileName) throws IOException {
		return readStringFromFile (new File (fileName));
	}

	// Line based variant; lines are joined with '\n', a trailing line break is lost

	private static final String readStringFromFile_20041101 (File file) throws IOException {
		StringBuffer lines = new StringBuffer();
		BufferedReader reader = new BufferedReader(new FileReader(file));

		String newLine;
		while (  ( newLine=reader.readLine() ) != null ) {
			if (lines.length() > 0) {
				lines.append ('\n');
			}
			lines.append(newLine);
		}
		reader.close();


		return lines.toString();
	}

	/**
	 * Returns the file name up to the last ".".
	 */
	public static String removeSuffix(String fname) {
		// Only the last dot counts: "a.tar.gz" gives "a.tar".
		int idx = fname.lastIndexOf(".");
		if (idx == -1) {
			return fname;
		} else {
			return fname.substring(0, idx);
		}
	}

	/**
	 * Writes text to file.
	 *
	 * @param lines this string is written
	 * @return true if OK
	 */
	public static boolean writeToFile (File file, String lines) {
		// An existing file is overwritten, in the platform default encoding. Any exception gives
		// false.
		boolean result = false;

		try {
			PrintWriter w = new PrintWriter (new FileWriter (file));
			w.print (lines);
			w.close();
			// PrintWriter keeps write errors to itself; checkError reports them.
			result = !w.checkError();
		} catch (Exception ex) {
			System.err.println(ex);
		}
		return result;
	}
}
