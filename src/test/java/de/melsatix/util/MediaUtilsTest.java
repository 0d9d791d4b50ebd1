/*
 * Checks image conversion and sound playback against real files written into a temporary folder.
 */
package de.melsatix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MediaUtilsTest {
	@TempDir
	File dir;

	@Test
	void convertToJPG() throws Exception {
		// A 200 by 100 picture; at argument 50 the result must be 50 by 25, keeping the two-to-one
		// ratio.
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "pic.png"));
		ImageUtils.convertToJPG(dir.getPath(), "pic.png", 50);
		File jpg = new File(dir, "pic.jpg");
		try (ImageInputStream in = ImageIO.createImageInputStream(jpg)) {
			ImageReader reader = ImageIO.getImageReaders(in).next();
			assertEquals("jpeg", reader.getFormatName().toLowerCase());
			reader.setInput(in);
			assertEquals(50, reader.getWidth(0));
			assertEquals(25, reader.getHeight(0));
		}
		// the target is newer now: a second conversion leaves it alone
		new File(dir, "pic.png").setLastModified(jpg.lastModified() - 10000);
		ImageUtils.convertToJPG(dir.getPath(), "pic.png", 80);
		// The width staying 50 after the call with 80 shows this second run did not rewrite the
		// file.
		assertEquals(50, ImageIO.read(jpg).getWidth());
	}

	@Test
	void playSound() throws Exception {
		byte[] data = new byte[4000];
		for (int i = 0; i < data.length; i++) {
			// A sine wave of 4000 signed 8-bit samples, half a second at 8000 Hz mono.
			data[i] = (byte)(Math.sin(i / 4.0) * 100);
		}
		File wav = new File(dir, "beep.wav");
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), new AudioFormat(8000f, 8, 1, true, false),
			data.length), AudioFileFormat.Type.WAVE, wav);
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream oldErr = System.err;
		// Anything playback prints to System.err is captured; the test passes only if nothing was
		// printed.
		System.setErr(new PrintStream(err));
		try {
			AudioUtils.playSound(wav.getAbsolutePath());
			// Played twice with caching on, then once with it off, so both paths run.
			AudioUtils.playSound(wav.getAbsolutePath());
			AudioUtils.disableSoundCaching();
			AudioUtils.playSound(wav.getAbsolutePath());
		} finally {
			// Caching is switched back on in finally, so later tests find it enabled.
			AudioUtils.enableSoundCaching();
			System.setErr(oldErr);
		}
		assertEquals("", err.toString());
	}
}
