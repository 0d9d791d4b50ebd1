/*
 * Captures one Logger line in a buffer and checks its exact bracketed text.
 */
package de.melsatix.system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LoggerTest {

  @Test
  void logLinesAreBracketedAndNameTheCallerAndMethod() {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Logger.setOut(new PrintStream(out, true));
    try {
      Logger.log(this, "run", "started");
    } finally {
      // Restored in finally, so a throwing log call cannot leave later output in the buffer.
      Logger.setOut(System.out);
    }
    assertEquals("[" + getClass().getName() + ".run(): started]" + System.lineSeparator(), out.toString());
  }
}
