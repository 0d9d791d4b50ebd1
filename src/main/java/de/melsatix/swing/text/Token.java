package de.melsatix.swing.text;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The kinds of lexical token of Java source. The keywords (and the literals true, false and null)
 * have the scan values 70..122, everything else lies outside 70..130.
 */
public enum Token {

	PLAIN(0), COMMENT(1), STRINGVAL(2),

	ABSTRACT(70), ASSERT(71), BOOLEAN(72), BREAK(73), BYTE(74), CASE(75), CATCH(76), CHAR(77),
	CLASS(78), CONST(79), CONTINUE(80), DEFAULT(81), DO(82), DOUBLE(83), ELSE(84), ENUM(85),
	EXTENDS(86), FINAL(87), FINALLY(88), FLOAT(89), FOR(90), GOTO(91), IF(92), IMPLEMENTS(93),
	IMPORT(94), INSTANCEOF(95), INT(96), INTERFACE(97), LONG(98), NATIVE(99), NEW(100),
	PACKAGE(101), PRIVATE(102), PROTECTED(103), PUBLIC(104), RETURN(105), SHORT(106), STATIC(107),
	STRICTFP(108), SUPER(109), SWITCH(110), SYNCHRONIZED(111), THIS(112), THROW(113), THROWS(114),
	TRANSIENT(115), TRY(116), VOID(117), VOLATILE(118), WHILE(119), TRUE(120), FALSE(121),
	NULL(122);

	private static final Map<String, Token> KEYWORDS = new HashMap<>();

	static {
		for (Token token : values()) {
			// Only scan values of 70 and up become words, so forWord never returns COMMENT or
			// STRINGVAL.
			if (token.scanValue >= 70) {
				// Locale.ROOT keeps the lower-case spelling fixed whatever the default locale is.
				KEYWORDS.put(token.name().toLowerCase(Locale.ROOT), token);
			}
		}
	}

	private final int scanValue;

	Token(int scanValue) {
		this.scanValue = scanValue;
	}

	public int getScanValue() {
		return scanValue;
	}

	/**
	 * Returns the keyword token spelled by the given word, or PLAIN for any other word.
	 */
	static Token forWord(String word) {
		// The lookup is case-sensitive: "If" or "NULL" give PLAIN.
		return KEYWORDS.getOrDefault(word, PLAIN);
	}
}
