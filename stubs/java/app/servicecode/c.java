// Stand-in for the card model (EmvCard) of the credit-card NFC reader (github pro100svitlo), which
// no registry here serves; the app names it app.servicecode.c. It reads from the card that
// devnied's emvnfccard parser returns. Only the members this app calls.
package app.servicecode;

import com.github.devnied.emvnfccard.model.EmvCard;
import com.github.devnied.emvnfccard.model.enums.CardStateEnum;

import java.util.Date;

import h2.b_2;

public class c extends ReflectiveSerializable {
    private final String cardNumber;
    private final Date expireDate;
    private final b_2 type;
    private final boolean nfcLocked;

    public c(EmvCard card) {
        this.cardNumber = card.getCardNumber();
        this.expireDate = card.getExpireDate();
        this.type = b_2.of(card.getType());
        this.nfcLocked = card.getState() == CardStateEnum.LOCKED;
    }

    /** Card number (PAN). */
    public String a() {
        return cardNumber;
    }

    /** Expiry date. */
    public Date b() {
        return expireDate;
    }

    /** Card scheme. */
    public b_2 c() {
        return type;
    }

    /** Whether the card refuses to be read over NFC. */
    public boolean d() {
        return nfcLocked;
    }
}
