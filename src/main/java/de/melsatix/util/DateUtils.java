package de.melsatix.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	private static final boolean DEBUG = false;

	/**
	 * Returns current date in format d.m.yyyy.
	 */
	public static String getDate () {
		return getDate (0);
	}

	/**
	 * Returns date of given value in ms since January 1, 1970, GMT in d.m.yyyy;
	 * 0 stands for the current date.
	 */
	public static String getDate (long val) {
		Calendar c = Calendar.getInstance ();
		// Because 0 means now, the epoch instant itself cannot be formatted. The default time zone
		// is used.
		c.setTime ((val == 0) ? new Date () : new Date (val));
		// Calendar.MONTH counts from 0, hence the +1. No part is zero-padded.
		return "" + c.get (Calendar.DAY_OF_MONTH) + "." +
		(c.get (Calendar.MONTH) + 1) + "." +
		c.get (Calendar.YEAR);
	}
}
