package de.melsatix.jreqtools;

/**
* This class implements a set of static checkers implementing the 
* <code>StringChecker</code> interface.
*
*@see de.melsatix.jreqtools.StringChecker
*@see de.melsatix.jreqtools.StringRequester
*/

public class StringCheckers {	

    private final static boolean  DEBUG = false;

    
    /**
    * This method is used to create a byte checker.
    *
    * @return Byte checking StringChecker
    */
    public static StringChecker getByteChecker() {

        return new StringChecker() {
            public boolean accept(String str) {
                // Empty input is rejected before parsing; a null string throws
                // NullPointerException at this call in every checker.
                if (str.length() == 0)
                    return false;
                try {
                    // Values outside -128..127, such as "128", throw NumberFormatException and are
                    // rejected.
                    Byte.valueOf(str).byteValue();
                    return true;
                }
                catch(NumberFormatException e) {
                    return false;
                }
            }
            public String getFailMessage() {
                return (JReqTools.getResourceString(
                            "StringCheckers.ByteChecker.FailMessage"));
            }
        };        
    }


    /**
    * This method is used to create a double checker.
    *
    * @return Double checking StringChecker
    */
    public static StringChecker getDoubleChecker() {

        return new StringChecker() {
            public boolean accept(String str) {
                if (str.length() == 0)
                    return false;
                try {
                    // Double.valueOf also accepts forms such as "NaN", "Infinity" and surrounding
                    // whitespace, so these pass the check.
                    Double.valueOf(str).doubleValue();
                    return true;
                }
                catch(NumberFormatException e) {
                    return false;
                }
            }
            public String getFailMessage() {
                return (JReqTools.getResourceString(
                            "StringCheckers.DoubleChecker.FailMessage"));
            }
        };        
    }


    /**
    * This method is used to create a float checker.
    *
    * @return Float checking StringChecker
    */
    public static StringChecker getFloatChecker() {

        return new StringChecker() {
            public boolean accept(String str) {
                if (str.length() == 0)
                    return false;
                try {
                    // Float.valueOf accepts the same forms as Double; a value too large for float
                    // becomes Infinity and is not rejected.
                    Float.valueOf(str).floatValue();
                    return true;
                }
                catch(NumberFormatException e) {
                    return false;
                }
            }
            public String getFailMessage() {
                return (JReqTools.getResourceString(
                            "StringCheckers.FloatChecker.FailMessage"));
            }
        };        
    }
    

    /**
    * This method is used to create an integer checker.
    *
    * @return Integer checking StringChecker
    */
    public static StringChecker getIntegerChecker() {

        return new StringChecker() {
            public boolean accept(String str) {
                if (str.length() == 0)
                    return false;
                try {
                    // Only decimal text within the int range is accepted; "2147483648" fails.
                    Integer.parseInt(str);
                    return true;
                }
                catch(NumberFormatException e) {
                    return false;
                }
            }
            public String getFailMessage() {
                return (JReqTools.getResourceString(
                            "StringCheckers.IntegerChecker.FailMessage"));
            }
        };        
    }


    /**
    * This method is used to create a Java identifier checker.
    * A Java identifier can be used as variable name, etc.
    *
    * @return Java identifier checking StringChecker
    */
    public static StringChecker getJavaIdentifierChecker() {

        return new StringChecker() {
            public boolean accept(String str) {
                int len = str.length();
                if (len == 0) 
                    return false;
                // The first character must be allowed to start an identifier, so "1abc" is
                // rejected while "_a" and "$a" pass. Reserved words are not checked.
                if (!Character.isJavaIdentifierStart(str.charAt(0))) 
                    return false;
                for (int i = 1; i < len; ++i) {
                    if (!Character.isJavaIdentifierPart(str.charAt(i))) 
                        return false;
                }
                return true;
            }
            public String getFailMessage() {
                return (JReqTools.getResourceString(
                            "StringCheckers.JavaIdentifierChecker.FailMessage"));
            }
        };        
    }

    
    /**
    * This method is used to create a Java package checker.
    * A Java package name can be used in a package declaration.
    *
    * @return Java package checking StringChecker
    */
    public static StringChecker getJavaPackageChecker() {

        return new StringChecker() {
            public boolean accept(String str) {
                int len = str.length();
                if (len == 0) 
                    return false;
                // Rejects a trailing dot; together with the start check this also rules out a
                // leading dot.
                if (str.endsWith(".")) 
                    return false;
                if (!Character.isJavaIdentifierStart(str.charAt(0)))
                    return false;
                for (int i = 1; i < len; ++i) {
                    // The character after a dot must be able to start an identifier, so "a..b" and
                    // "a.1b" are rejected; the trailing dot check above keeps i + 1 in range.
                    if (str.charAt(i) == '.') {
                        if (!Character.isJavaIdentifierStart(str.charAt(i + 1)))
                            return false;
                        continue;
                    }
                    if (!Character.isJavaIdentifierPart(str.charAt(i))) 
                        return false;
                }
                return true;
            }
            public String getFailMessage() {
                return (JReqTools.getResourceString(
                            "StringCheckers.JavaPackageChecker.FailMessage"));
            }
        };        
    }

    
    /**
    * This method is used to create a long checker.
    *
    * @return Long checking StringChecker
    */
    public static StringChecker getLongChecker() {

        return new StringChecker() {
            public boolean accept(String str) {
                if (str.length() == 0)
                    return false;
                try {
                    // Decimal text within the long range only.
                    Long.parseLong(str);
                    return true;
                }
                catch(NumberFormatException e) {
                    return false;
                }
            }
            public String getFailMessage() {
                return (JReqTools.getResourceString(
                            "StringCheckers.LongChecker.FailMessage"));
            }
        };        
    }
 
    
    /**
    * This method is used to create a short checker.
    *
    * @return Short checking StringChecker
    */
    public static StringChecker getShortChecker() {

        return new StringChecker() {
            public boolean accept(String str) {
                if (str.length() == 0)
                    return false;
                try {
                    // Values outside -32768..32767 are rejected.
                    Short.valueOf(str).shortValue();
                    return true;
                }
                catch(NumberFormatException e) {
                    return false;
                }
            }
            public String getFailMessage() {
                return (JReqTools.getResourceString(
                            "StringCheckers.ShortChecker.FailMessage"));
            }
        };        
    }
}
