// Stand-in for com.pro100svitlo.creditCardNfcReader.model.EmvCard, the card model of the credit-card
// NFC reader (github pro100svitlo), which no registry here serves. It reads from the card that
// devnied's emvnfccard parser returns. Only the members this app calls.
package com.pro100svitlo.creditCardNfcReader.model;

import com.github.devnied.emvnfccard.model.enums.CardStateEnum;
import com.pro100svitlo.creditCardNfcReader.enums.EmvCardScheme;

import java.util.Date;

public class EmvCard {
    private final String cardNumber;
    private final Date expireDate;
    private final EmvCardScheme type;
    private final boolean nfcLocked;

    public EmvCard(com.github.devnied.emvnfccard.model.EmvCard card) {
        this.cardNumber = card.getCardNumber();
        this.expireDate = card.getExpireDate();
        this.type = EmvCardScheme.of(card.getType());
        this.nfcLocked = card.getState() == CardStateEnum.LOCKED;
    }

    /** Card number (PAN). */
    public String getCardNumber() {
        return cardNumber;
    }

    /** Expiry date. */
    public Date getExpireDate() {
        return expireDate;
    }

    /** Card scheme. */
    public EmvCardScheme getType() {
        return type;
    }

    /** Whether the card refuses to be read over NFC. */
    public boolean isNfcLocked() {
        return nfcLocked;
    }
}
