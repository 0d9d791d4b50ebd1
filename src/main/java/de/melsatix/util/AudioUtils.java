package de.melsatix.util;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;
import java.util.Hashtable;

public final class AudioUtils {
	private static final boolean DEBUG = false;
	
	/**
	 * Use a small cache to speed up sound play back.
	 */
	private static Hashtable cache = new Hashtable();
	
	/**
	 * While this is false, clips are neither looked up nor added, and the entries already cached
	 * are kept.
	 */
	private static boolean cacheEnabled = true;

	public static synchronized void disableSoundCaching() {
		cacheEnabled = false;
	}

	public static synchronized void enableSoundCaching() {
		cacheEnabled = true;
	}
	
	/**
	 * Plays a sound from a file.
	 *
	 * @param filename name of file including folder
	 */
	public static synchronized void playSound(String filename) {
		try {
			URL url = new URL("file://" + filename);
			playSound(url);
		} catch (Exception ex) {
			System.err.println(ex);
		}
	}
	
	/**
	 * Plays a sound from an URL.
	 * 
	 * @param url The URL to the audio file 
	 * @see java.applet.Applet#play
	 */
	public static synchronized void playSound(URL url) {
		AudioClip audioClip = null;
		if (cacheEnabled) {
			audioClip = (AudioClip)cache.get(url);
		}
		if (audioClip == null) {
			audioClip = Applet.newAudioClip(url);
			if (cacheEnabled) {
				cache.put(url, audioClip);
			}
		}
		
		audioClip.play ();
		
	}
}
