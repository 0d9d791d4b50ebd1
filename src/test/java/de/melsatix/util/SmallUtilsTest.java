/*
 * Checks one small helper from each of several utility classes with fixed inputs.
 */
package de.melsatix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.GregorianCalendar;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SmallUtilsTest {
	@Test
	void colorDarker() {
		// Each channel drops by 50 and stops at zero: 10 becomes 0, 100 becomes 50, 200 becomes
		// 150.
		assertEquals(new Color(0, 50, 150), ColorUtils.makeDarker(new Color(10, 100, 200), 50));
	}

	@Test
	void fontResize() {
		// The resize adds 2 points to 12 and keeps the bold style.
		Font font = FontUtils.resize(new Font("Dialog", Font.BOLD, 12), 2);
		assertEquals(14, font.getSize());
		assertEquals(Font.BOLD, font.getStyle());
	}

	@Test
	void dateText() {
		// Month 2 is March in GregorianCalendar, giving day.month.year with no leading zeros.
		assertEquals("5.3.2021", DateUtils.getDate(new GregorianCalendar(2021, 2, 5, 12, 0).getTimeInMillis()));
	}

	@Test
	void fileURL(@TempDir File dir) throws Exception {
		File file = new File(dir, "a.txt");
		FileUtils.writeToFile(file, "hello");
		try (InputStream in = new URL(NetUtils.makeFileURL(file.getAbsolutePath())).openStream()) {
			assertEquals("hello", new String(in.readAllBytes()));
		}
	}

	@Test
	void niceThread() throws Exception {
		int[] priority = new int[1];
		NiceThread thread = new NiceThread() {
			public void runNice() {
				priority[0] = getPriority();
			}
		};
		thread.start();
		thread.join(5000);
		// runNice reads its own thread's priority, which must be the lowest.
		assertEquals(Thread.MIN_PRIORITY, priority[0]);
	}
}
