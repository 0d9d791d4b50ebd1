package de.melsatix.jreqtools;

/**
 * A requester for integers.<br><br>
 */
public class IntegerRequester extends StringRequester {

  private static final boolean DEBUG = false;

  /**
   * Create a new IntegerRequester with the specified default integer.
   *
   * @param deflt The default value
   */
  public IntegerRequester(String message, int deflt) {
    this("JReqTools: IntegerRequester", message, deflt);
  }

  /**
   * Create a new IntegerRequester with the specified default integer.
   *
   * @param deflt The default value
   */
  public IntegerRequester(String title, String message, int deflt) {
    // The default int is turned into text, for example 42 to "42".
    super(title, message, "" + deflt);
    setStringChecker(StringCheckers.getIntegerChecker());
  }

  /**
   * Get integer result last set by the user.
   *
   * @return The integer last set by the user.
   */
  public int getInteger() {
    // Relies on the integer checker having accepted the text; anything else throws
    // NumberFormatException.
    return Integer.parseInt(getString());
  }
}
