package de.melsatix.jreqtools;

/**
 * A requester for acquiring floating point numbers.
 * It uses a special <CODE>StringChecker</CODE> to acquire
 * only floating point numbers.
 */

public class FloatRequester extends StringRequester {

  private final static boolean DEBUG = false;

  /**
   * Float requester with given message and default value.
   *
   * @param message  The message shown above the input field.
   * @param defaultValue  The value shown in the input field.
   */
  public FloatRequester(final String message, final float defaultValue) {
    this("JReqTools: FloatRequester", message, defaultValue);
  }

  /**
   * Float requester with given title, message and default value.
   *
   * @param title  The title of the requester.
   * @param message  The message shown above the input field.
   * @param defaultValue  The value shown in the input field.
   */
  public FloatRequester(final String title, final String message, 
                        final float defaultValue) {
    // The default value becomes text by concatenation: e.g. 1.5f gives "1.5" and 1e10f gives
    // "1.0E10".
    super(title, message, defaultValue + "");
    setStringChecker(StringCheckers.getFloatChecker());
  }

  /**
   * Returns the float value.
   *
   * @return  The float value.
   */
  public float getFloat() {
    // The text is parsed and the result unboxed. An entry the checker lets through but Float
    // cannot parse throws NumberFormatException.
    return Float.valueOf(getString());
  }

}
