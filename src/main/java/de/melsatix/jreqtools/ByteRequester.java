package de.melsatix.jreqtools;

/**
 * For obtaining a byte as requested.<br>
 *
 * <pre>
 *
 * // distolay a dialog where the user may feed in a byte
 *     ByteRequester B = new ByteRequester("Please enter a (signed) byte:", (byte) 0);
 * // the user may confirm or cancel...
 *     if (B.request(f) == B.OK) {
 *     byte value = B.getByte();
 *     // do sth. with the value...
 *   } else {
 *     // do sth. else...
 *   };
 * </pre>.
 */
public class ByteRequester extends StringRequester {
  /** Indicates whether private debug tracing is enabled. */
  private final static boolean DEBUG = false;

  /**
    * For obtaining a byte as requested.
    * Initializes the requester
    * by preselecting the value passed as 'value'.
    *
    * @param message The requester's label.
    * @param value The (initial) value of the byte.
    */
  public ByteRequester(String message, byte value) {
    this("JReqTools: ByteRequester", message, value);
  }

  /**
   * For obtaining a byte as requested.
   * Initializes the requester
   * by preselecting the value passed as 'value'.
   *
   * @param  title The requester's title.
   * @param  message The requester's label.
   * @param  value The (initial) value of the byte.
   */
  public ByteRequester(String title, String message, byte value) {
    // The initial byte is shown as its decimal text, e.g. -5 becomes "-5".
    super(title, message, "" + value);

    // The checker limits what the string requester accepts, so getByte can parse the confirmed
    // text.
    setStringChecker(StringCheckers.getByteChecker());
  }

  /**
   * Returns the user-selected byte
   * after a
   * successful
   * request (i.e., after the
   * user's confirmation of the String requester.
   */
  public byte getByte() {
    // Throws NumberFormatException if the text is not a valid byte, for example before a confirmed
    // request when the current string has been replaced.
    return (Byte.valueOf(getString()).byteValue());
  }
}
