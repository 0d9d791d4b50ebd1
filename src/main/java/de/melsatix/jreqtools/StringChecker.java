package de.melsatix.jreqtools;

/**
* This Interface should be used to check multiple String values
* performed by requester frames. Some StringCheckers are implemented
* in the <code>StringCheckers</code> class.
*
*@see de.melsatix.jreqtools.StringCheckers
*@see de.melsatix.jreqtools.StringRequester
*/

public interface StringChecker {

    /** Returns true if the String may be accepted. */
    public boolean accept(String str);
    
    /** Returns a message which will be displayed if the string is not accepted. */
    public String getFailMessage();
    
}
