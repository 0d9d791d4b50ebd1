/*
 * Builds a small zip in a temporary folder whose entry streams are counted. It then checks that
 * extraction writes files and nested folders and closes each stream. It also checks that an entry
 * whose path leads out of the target folder is refused.
 */
package de.melsatix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExtractableZipFileTest {
	@TempDir
	File dir;
	/**
	 * Raised on each getInputStream and lowered on close, so 0 after extraction means no stream
	 * was left open.
	 */
	int open;

	private ExtractableZipFile zip(String... names) throws IOException {
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, "test.zip")));
		for (String name : names) {
			out.putNextEntry(new ZipEntry(name));
			// Each entry's content is its own name, which the reads below compare against.
			out.write(name.getBytes());
			out.closeEntry();
		}
		out.close();
		// counts the entry streams left open
		return new ExtractableZipFile(dir, "test.zip") {
			public InputStream getInputStream(ZipEntry entry) throws IOException {
				open++;
				return new FilterInputStream(super.getInputStream(entry)) {
					public void close() throws IOException {
						open--;
						super.close();
					}
				};
			}
		};
	}

	@Test
	void extractIntoFolder() throws Exception {
		File dest = new File(dir, "out");
		try (ExtractableZipFile zip = zip("a.txt", "d/", "d/e/b.txt")) {
			zip.extractTo(dest);
			assertEquals(0, open);
		}
		assertEquals("a.txt", FileUtils.readStringFromFile(new File(dest, "a.txt")));
		assertEquals("d/e/b.txt", FileUtils.readStringFromFile(new File(dest, "d/e/b.txt")));
	}

	@Test
	void entryOutsideFolderRefused() throws Exception {
		try (ExtractableZipFile zip = zip("../evil.txt")) {
			assertThrows(IOException.class, () -> zip.extractTo(new File(dir, "out")));
		}
		// The refused entry must leave no file beside the target folder.
		assertFalse(new File(dir, "evil.txt").exists());
	}
}
