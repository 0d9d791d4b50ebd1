/*
 * Shows a tabbed OK/Cancel requester with one input of each supported type and prints every result
 * once the user confirms. The TypeConfig array interleaves Tab entries with labelled input
 * entries, most carrying a default value. The same array is handed to each new requester and its
 * length drives the loop that reads results back with getResult.
 */
package de.melsatix.demo;

import de.melsatix.jreqtools.GenericOkCancelRequester;
import de.melsatix.swing.HFrame;
import de.melsatix.system.UIPreferences;

public class GenericRequester {
    public static void main(String[] args) {
        GenericOkCancelRequester requester = null;
        GenericOkCancelRequester.TypeConfig[] tc = null;
        String[] names = null;

        UIPreferences.init();

        // Shared by the choice, selection and editable-list configs; the Integer arguments passed
        // after it, 0 to 2 and {1, 3, 4}, all lie within this array's indices 0 to 4.
        names = new String[] {
            "One", "Two", "Three", "Four", "Five"
        };

        // the second argument of each TypeConfig selects the input type
        tc = new GenericOkCancelRequester.TypeConfig[] {
            new GenericOkCancelRequester.Tab("Strings & Text"),
            new GenericOkCancelRequester.TypeConfig("String:", GenericOkCancelRequester.TYPE_STRING, "This is a default string."),
            new GenericOkCancelRequester.TypeConfig("Password:", GenericOkCancelRequester.TYPE_PASSWORD, new char[] {'s', 'e', 'c', 'r', 'e', 't'}),
            new GenericOkCancelRequester.TypeConfig("Text:", GenericOkCancelRequester.TYPE_TEXT, "This is a text.\nIt has multiple lines."),

            new GenericOkCancelRequester.Tab("Numbers"),
            new GenericOkCancelRequester.TypeConfig("Byte:", GenericOkCancelRequester.TYPE_BYTE, new Byte(Byte.MAX_VALUE)),
            new GenericOkCancelRequester.TypeConfig("Short:", GenericOkCancelRequester.TYPE_SHORT, new Short(Short.MAX_VALUE)),
            new GenericOkCancelRequester.TypeConfig("Integer:", GenericOkCancelRequester.TYPE_INTEGER, new Integer(Integer.MAX_VALUE)),
            new GenericOkCancelRequester.TypeConfig("Long:", GenericOkCancelRequester.TYPE_LONG, new Long(Long.MAX_VALUE)),
            new GenericOkCancelRequester.TypeConfig("Float:", GenericOkCancelRequester.TYPE_FLOAT, new Float(Float.MAX_VALUE)),
            new GenericOkCancelRequester.TypeConfig("Double:", GenericOkCancelRequester.TYPE_DOUBLE, new Double(Double.MAX_VALUE)),

            new GenericOkCancelRequester.Tab("Choices & Lists"),
            new GenericOkCancelRequester.TypeConfig("Choice:", GenericOkCancelRequester.TYPE_CHOICE, names, new Integer(0)),
            new GenericOkCancelRequester.TypeConfig("Editable Choice:", GenericOkCancelRequester.TYPE_EDITABLE_CHOICE, names, new Integer(1)),
            new GenericOkCancelRequester.TypeConfig("Single Selection:", GenericOkCancelRequester.TYPE_SINGLE_SELECTION, names, new Integer(2)),
            new GenericOkCancelRequester.TypeConfig("Multi Selection:", GenericOkCancelRequester.TYPE_MULTI_SELECTION, names, new Integer[] {
                    new Integer(1), new Integer(3), new Integer(4)
                    }),

            new GenericOkCancelRequester.Tab("Editable List"),
            new GenericOkCancelRequester.TypeConfig("Editable List:", GenericOkCancelRequester.TYPE_EDITABLE_LIST, names)
        };

        // Reopens the requester until it returns OK; any other result starts a new requester with
        // the same configs.
        while(true) {
            // A fresh requester is built on each pass from the same tc array.
            requester = new GenericOkCancelRequester("Title", "Please enter all data:", tc);

            // No owner frame is passed; the cast types the null as HFrame for the call. Any result
            // other than OK loops back.
            if ( requester.request((HFrame) null) == GenericOkCancelRequester.OK) {
                // Runs over all 18 tc entries, including the Tab positions 0, 4, 11 and 16, so
                // Result[0] to Result[17] are printed.
                for (int i = 0; i < tc.length; i++) {
                    // String concatenation prints each result via toString, or as null.
                    System.out.println("Result[" + i + "]=" + requester.getResult(i));
                }

                // Exits right after printing, so only a requester that returned OK produces output.
                System.exit(0);
            }
        }
    }
}
