// Stand-in for com.pro100svitlo.creditCardNfcReader.utils.Provider, the card-channel provider of the
// credit-card NFC reader (github pro100svitlo), which no registry here serves. It feeds devnied's
// emvnfccard parser. Only the members this app calls.
package com.pro100svitlo.creditCardNfcReader.utils;

import android.nfc.tech.IsoDep;

import com.github.devnied.emvnfccard.parser.IProvider;
import com.pro100svitlo.creditCardNfcReader.exception.CommunicationException;

import java.io.IOException;

import app.nfc.CardTransceiver;

/**
 * Sends APDU commands to the card through the IsoDep channel set with setmTagCom().
 */
public class Provider implements IProvider, CardTransceiver {
    private IsoDep tagCom;

    /** Sets the channel the commands go through. */
    public void setmTagCom(IsoDep tagCom) {
        this.tagCom = tagCom;
    }

    @Override
    public byte[] transceive(byte[] command) throws CommunicationException {
        if (tagCom == null) {
            throw new CommunicationException("No card channel");
        }
        try {
            return tagCom.transceive(command);
        } catch (IOException e) {
            throw new CommunicationException(e.getMessage());
        }
    }

    @Override
    public byte[] getAt() {
        if (tagCom == null) {
            return null;
        }
        byte[] at = tagCom.getHistoricalBytes();
        return at != null ? at : tagCom.getHiLayerResponse();
    }
}
