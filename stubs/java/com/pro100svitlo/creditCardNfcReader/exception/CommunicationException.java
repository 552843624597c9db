// Stand-in for com.pro100svitlo.creditCardNfcReader.exception.CommunicationException of the
// credit-card NFC reader (github pro100svitlo), which no registry here serves. It extends the
// exception of devnied's emvnfccard parser, which does the reading.
package com.pro100svitlo.creditCardNfcReader.exception;

/**
 * Thrown when a command cannot be exchanged with the card.
 */
public class CommunicationException extends com.github.devnied.emvnfccard.exception.CommunicationException {
    public CommunicationException(String message) {
        super(message);
    }
}
