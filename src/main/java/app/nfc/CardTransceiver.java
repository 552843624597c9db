/*
 * Abstracts sending one command byte array to a card and receiving its reply bytes.
 */
package app.nfc;

import com.pro100svitlo.creditCardNfcReader.exception.CommunicationException;

public interface CardTransceiver {
    public byte[] transceive(byte[] pCommand) throws CommunicationException;
}
