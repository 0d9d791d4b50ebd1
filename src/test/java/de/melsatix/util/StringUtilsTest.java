/*
 * Checks StringUtils helpers with short fixed strings and arrays.
 */
package de.melsatix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class StringUtilsTest {
	@Test
	void arrayToStringAndBack() {
		String[] array = {"a", "bc", "d"};
		String joined = StringUtils.convertToString(array);
		// Elements are joined with NUL characters, and parsing splits them back into the same
		// array.
		assertEquals("a\0bc\0d", joined);
		assertArrayEquals(array, StringUtils.parseArrayFromString(joined));
	}

	@Test
	void countTabs() {
		assertEquals(3, StringUtils.countTabs("a\tb\t\tc"));
	}

	@Test
	void indexOf() {
		String[] array = {"a", "b", "c"};
		assertEquals(1, StringUtils.indexOf(array, "b"));
		assertEquals(-1, StringUtils.indexOf(array, "x"));
	}

	@Test
	void removeFromArray() {
		// Only the first match is removed: a, b, a becomes b, a.
		assertArrayEquals(new String[]{"b", "a"}, StringUtils.removeFromArray(new String[]{"a", "b", "a"}, "a"));
	}

	@Test
	void insertNewline() {
		// A newline follows every third character: "ab ", "cd ", then "ef".
		assertEquals("ab \ncd \nef", StringUtils.insertNewline("ab cd ef", 3));
	}

	@Test
	void limitStringLength() {
		// A longer string keeps one character fewer than the limit plus an ellipsis; a shorter one
		// stays as it is.
		assertEquals("abcd...", StringUtils.limitStringLength("abcdefg", 5));
		assertEquals("abc", StringUtils.limitStringLength("abc", 5));
	}

	@Test
	void replace() {
		// Replacement text that contains the search string is not searched again.
		assertEquals("aXXbXX", StringUtils.replace("aXbX", "X", "XX"));
		// an empty search string matches between every two characters, as in String.replace
		assertTimeoutPreemptively(Duration.ofSeconds(5),
				() -> assertEquals("-a-b-c-", StringUtils.replace("abc", "", "-")));
	}
}
