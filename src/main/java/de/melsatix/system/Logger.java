/*
 * Prints log lines in square brackets to one stream shared by all callers, which setOut() can
 * replace.
 */
package de.melsatix.system;

import java.io.PrintStream;

public final class Logger
{
   private static final boolean DEBUG = false;
   /**
    * Static, so setOut() redirects output for every caller at once.
    */
   private static PrintStream out = System.out;
   
   private Logger()
   {
   }

   public static final void log(final String string)
   {
      out.println("[" + string + "]");
   }

   public static final void log(final Object object, final String string)
   {
      // E.g. an object of class a.B with "go" prints "[a.B: go]"; a null object throws
      // NullPointerException.
      Logger.log(object.getClass().getName() + ": " + string);
   }

   public static final void log(final Object object, final String method, final String string)
   {
      Logger.log(object.getClass().getName() + "." + method + "(): " + string);
   }
   
   public static final void setOut(PrintStream ps)
   {
      out = ps;
   }
}
