/*
 * Exercises FileUtils on files in a temporary folder: suffix handling, copying and writing with
 * boolean results, emptying and deleting trees, listing by suffix, and reading text back.
 */
package de.melsatix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilsTest {
	@TempDir
	File dir;

	private File write(String name, String text) {
		File file = new File(dir, name);
		// Parent folders are created first, so nested names like tree/sub/b.txt can be written.
		file.getParentFile().mkdirs();
		assertTrue(FileUtils.writeToFile(file, text));
		return file;
	}

	@Test
	void suffixes() {
		assertEquals("a.txt", FileUtils.changeSuffix("a.doc", ".txt"));
		assertEquals("a.txt", FileUtils.ensureSuffix("a.txt", "txt"));
		// A different suffix is replaced rather than appended to, while a matching one is left
		// alone.
		assertEquals("a.txt", FileUtils.ensureSuffix("a.doc", "txt"));
		// Only the last suffix is removed.
		assertEquals("a.tar", FileUtils.removeSuffix("a.tar.gz"));
	}

	@Test
	void copyFile() throws Exception {
		File src = write("src.txt", "content");
		File dest = new File(dir, "dest.txt");
		assertTrue(FileUtils.copyFile(src.getPath(), dest.getPath()));
		assertEquals("content", FileUtils.readStringFromFile(dest));
	}

	@Test
	void copyAndWriteReportFailure() {
		assertFalse(FileUtils.copyFile(new File(dir, "missing.txt"), new File(dir, "dest.txt")));
		// Writing to /dev/full fails on systems that have it; the failure must come back as false,
		// not as an exception.
		assertFalse(FileUtils.writeToFile(new File("/dev/full"), "lost"));
	}

	@Test
	void emptyAndDeleteDirectory() throws Exception {
		write("tree/a.txt", "a");
		write("tree/sub/b.txt", "b");
		File tree = new File(dir, "tree");
		assertTrue(FileUtils.emptyDirectory(tree));
		assertTrue(tree.isDirectory());
		assertEquals(0, tree.list().length);
		write("tree/sub/c.txt", "c");
		File kept = write("outside/kept.txt", "kept");
		// A link inside the tree points at a folder outside it; deleting the tree must remove the
		// link but keep the file behind it.
		Files.createSymbolicLink(new File(tree, "link").toPath(), kept.getParentFile().toPath());
		assertTrue(FileUtils.deleteDirectory(tree.getPath()));
		assertFalse(tree.exists());
		assertTrue(kept.exists());
	}

	@Test
	void listFilesAndSubdirectories() {
		write("b.txt", "");
		write("sub/a.TXT", "");
		write("sub/c.doc", "");
		new File(dir, "empty").mkdir();
		// Suffix matching ignores case, descends into sub and returns full paths, while
		// subdirectories come back as bare names.
		assertArrayEquals(new String[]{new File(dir, "b.txt").getPath(), new File(dir, "sub/a.TXT").getPath()},
			FileUtils.getFiles(dir.getPath(), "txt"));
		assertArrayEquals(new String[]{"empty", "sub"}, FileUtils.getSubdirectories(dir.getPath()));
	}

	@Test
	void readAndWriteTextFile() throws Exception {
		File file = write("text.txt", "line 1\nline 2\n");
		assertEquals("line 1\nline 2\n", FileUtils.readStringFromFile(file.getPath()));
	}
}
