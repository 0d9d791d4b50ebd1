package de.melsatix.jreqtools;

/**
* This Requester dialog permits to enter a <CODE>short</CODE> value.
*
* @see java.lang.Short
*/

public class ShortRequester extends StringRequester {

    private final static boolean  DEBUG = false;
    

    /**
    * Construct a new Short Requester Frame (dialog) with a message and a default title.
    *
    * @param message Dialog message
    * @param value initial edited value
    */
    public ShortRequester(String message, short value) {
        this("JReqTools: ShortRequester",message, value);
    }
    

    /**
    * Construct a new Short Requester Frame (dialog) with a message and a title.
    *
    * @param title Dialog title
    * @param message Dialog message
    * @param value initial edited value
    */
    public ShortRequester(String title, String message, short value) {
        // The short is turned into its decimal text, so the field starts with a value that the
        // short checker accepts.
        super(title, message, "" + value);
        
        // Installs the check on the text, so input that Short cannot parse fails validation
        // instead of reaching getShort.
        setStringChecker(StringCheckers.getShortChecker());
    }
    

    /**
     * This method returns the String as a short.
     *
     * @return short value of string
     */
    public short getShort() {
        // Parses the string stored by ok(); this only succeeds when the checker has accepted it,
        // otherwise NumberFormatException is thrown.
        return Short.valueOf(getString()).shortValue();
    }
}
