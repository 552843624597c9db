// Stand-in for com.pro100svitlo.creditCardNfcReader.enums.EmvCardScheme, the card-scheme enum of the
// credit-card NFC reader (github pro100svitlo), which no registry here serves. The schemes are those
// of devnied's emvnfccard, which does the reading, plus UNKNOWN for a card it cannot place.
package com.pro100svitlo.creditCardNfcReader.enums;

public enum EmvCardScheme {
    UNKNOWN, VISA, MASTER_CARD, AMERICAN_EXPRESS, CB, LINK, JCB, DANKORT, COGEBAN, DISCOVER, BANRISUL,
    SPAN, INTERAC, ZIP, UNIONPAY, EAPS, VERVE, TENN, RUPAY, ПРО100, GELDKARTE, BANKAXEPT, BRADESCO,
    MIDLAND, PBS, ETRANZACT, GOOGLE, INTER_SWITCH;

    /** The scheme with the same name as the parser's, or UNKNOWN. */
    public static EmvCardScheme of(com.github.devnied.emvnfccard.enums.EmvCardScheme scheme) {
        if (scheme == null) {
            return UNKNOWN;
        }
        try {
            return valueOf(scheme.name());
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }
}
