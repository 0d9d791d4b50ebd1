/*
 * Checks each StringCheckers checker against strings it must accept and strings it must refuse.
 * The empty string is in every refused list. Each checker's fail message must resolve from the
 * resources.
 */
package de.melsatix.jreqtools;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StringCheckersTest {

  /**
   * Every accepted string must pass and every refused one must fail. The failing string is named
   * in the assertion message.
   */
  private static void check(StringChecker c, String[] accepted, String[] refused) {
    for (String s : accepted) assertTrue(c.accept(s), "refused " + s);
    for (String s : refused) assertFalse(c.accept(s), "accepted " + s);
    // The test treats a message starting with "MISSING RESOURCE" as a missing key for this
    // checker.
    assertFalse(c.getFailMessage().startsWith("MISSING RESOURCE"), c.getFailMessage());
  }

  @Test
  void eachCheckerAcceptsAndRefusesWhatItsNameSays() {
    // Limits are probed on both sides, e.g. "127" and "-128" pass for byte while "128", one past
    // the top, fails. Decimals such as "1.0" fail for the integer kinds.
    check(StringCheckers.getByteChecker(), new String[] {"127", "-128"}, new String[] {"128", "300", "1.0", ""});
    check(StringCheckers.getShortChecker(), new String[] {"32767", "-32768"}, new String[] {"32768", "x", ""});
    check(StringCheckers.getIntegerChecker(), new String[] {"2147483647", "-5"},
          new String[] {"2147483648", "1.5", "abc", ""});
    check(StringCheckers.getLongChecker(), new String[] {"9223372036854775807"},
          new String[] {"9223372036854775808", "1e3", ""});
    check(StringCheckers.getFloatChecker(), new String[] {"1.5", "-2e3"}, new String[] {"1,5", "abc", ""});
    check(StringCheckers.getDoubleChecker(), new String[] {"1e308", "-0.125"}, new String[] {"1,5", "x1", ""});
    check(StringCheckers.getJavaIdentifierChecker(), new String[] {"_a1", "$x", "name"},
          new String[] {"1abc", "a-b", "a.b", ""});
    // A package name must be dot-separated identifiers: an empty part at either end, a hyphen or a
    // leading digit is refused.
    check(StringCheckers.getJavaPackageChecker(), new String[] {"de.melsatix.jreqtools", "a"},
          new String[] {"de.", ".de", "de-x.y", "1de", ""});
  }
}
