package de.melsatix.util;

import java.util.StringTokenizer;

public class StringUtils {
    private static final boolean DEBUG = false;

    StringUtils() {
    }

    /**
     * Return a String representation of a String array. The elements are jointed
     * together seperated by a null (0) character.
     */
    public static synchronized String convertToString(String[] s) {
        if (s == null) {
            return "";
        }
        // Elements are joined with a null character between them and none after the last;
        // {"a","b"} gives "a\0b", and null or an empty array gives "".
        String rc = "";
        int counter = s.length;
        for (int i = 0; i < counter; i++) {
            rc += s[i];
            if (i < counter - 1) {
                rc += "\0";
            }
        }
        return rc;
    }

    /**
     * Count the tabs in the string
     */
    public static final int countTabs(String s) {
        int counter = 0;
        int position = 0;
        while ((position = s.indexOf("\t", position)) != -1) {
            // Step past the found tab so the next search starts after it.
            position++;
            counter++;
        }
        return counter;
    }

    /**
     * Return the index of the string within the array
     *
     * @param array  The array to search.
     * @param string The string that should be found within the array.
     */
    public static synchronized int indexOf(String[] array, String string) {
        // A null array is reported as not found rather than failing.
        if (array == null) {
            return -1;
        }
        int counter = array.length;
        for (int i = 0; i < counter; i++) {
            if (array[i].equals(string)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Insert a newline after a space once at least the given number of
     * characters have been written since the last line break.
     */
    public static String insertNewline(String string, int chars) {
        int counter = 0;
        int length = string.length();
        StringBuffer result = new StringBuffer(length + 10);
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            result.append(c);
            counter++;
            // An existing line break starts the count over.
            if (c == '\n') {
                counter = 0;
            }
            // The space stays in the output and the newline follows it; for chars 3, "ab cd ef"
            // becomes "ab \ncd \nef".
            if (counter >= chars && c == ' ') {
                result.append('\n');
                counter = 0;
            }
        }
        return result.toString();
    }

    /**
     * Return the string value limited to the given length. If the string gets cut
     * a "..." is appended.
     */
    public static String limitStringLength(String value, int width) {
        if (value.length() < width) {
            return value;
        }
        // A value whose length equals width is cut as well; width 5 turns "abcdefg" into
        // "abcd...".
        return value.substring(0, width - 1) + "...";
    }

    /**
     * Find the seperator in the Strings.
     * A StringTokenizer is used for this task.
     * @param value The String that contains elements seperated by a null
     * character.
     * @return An array of Strings.
     */
    public static synchronized String[] parseArrayFromString(String value) {
        return parseArrayFromString(value, "\0");
    }

    /**
     * Find the seperator in the Strings.
     * A StringTokenizer is used for this task.
     * @param value The String that contains elements seperated by the
     * seperator.
     * @param seperator The seperator used in the String.
     * @return An array of Strings.
     */
    public static synchronized String[] parseArrayFromString(String value, String seperator) {
        if (value == null) {
            return new String[]{};
        }
        // StringTokenizer treats each character of seperator as a delimiter and skips empty
        // tokens, so "a\0\0b" gives {"a","b"} and empty elements joined by convertToString are
        // lost.
        StringTokenizer tokenizer = new StringTokenizer(value, seperator);
        // The token count is taken before any token is read, so the array is sized exactly.
        int counter = tokenizer.countTokens();
        String[] result = new String[counter];
        int marker = 0;
        while (tokenizer.hasMoreElements()) {
            result[marker++] = tokenizer.nextToken();
        }
        return result;
    }

    /**
     * Remove the given string from the array
     */
    public static String[] removeFromArray(String[] array, String remove) {
        if (array == null || array.length == 0) {
            return array;
        }
        if (remove == null || remove.length() == 0) {
            return array;
        }
        // Only the first matching element is removed; later duplicates stay.
        int index = indexOf(array, remove);
        if (index == -1) {
            // When nothing is removed, the same array instance is returned.
            return array;
        }
        String[] result = new String[array.length - 1];
        int counter = 0;
        for (int i = 0; i < array.length; i++) {
            if (index != i) {
                result[counter] = array[i];
                counter++;
            }
        }
        return result;
    }

    /**
     * Replace the string searchFor by the string replaceWith within the string
     *
     * @param string The string to search for the replacement.
     * @param searchFor The string to replace.
     * @param replaceWith The string to replace with.
     */
    public static final String replace(String string, String searchFor, String replaceWith) {
        int start = 0;
        while (true) {
            int index = string.indexOf(searchFor, start);
            if (index == -1 || start > string.length()) {
                break;
            }
            // Each match is spliced out and the search resumes right after the inserted text, so a
            // replacement that contains searchFor is not replaced again.
            string = string.substring(0, index) + replaceWith + string.substring(index + searchFor.length());
            // continue behind the inserted text so it is not searched again
            start = index + replaceWith.length();
            if (searchFor.length() == 0) {
                start++;
            }
        }
        return string;
    }
}
