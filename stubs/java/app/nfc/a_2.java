// Stand-in for the EMV parser (EmvParser) of the credit-card NFC reader (github pro100svitlo),
// which no registry here serves; the app names it app.nfc.a_2. It hands the reading on to
// devnied's emvnfccard EmvTemplate. Only the members this app calls.
package app.nfc;

import com.github.devnied.emvnfccard.model.EmvCard;
import com.github.devnied.emvnfccard.parser.EmvTemplate;
import com.pro100svitlo.creditCardNfcReader.exception.CommunicationException;

import app.servicecode.c;
import q2.e_2;

public class a_2 {
    private final EmvTemplate template;

    public a_2(e_2 provider, boolean contactLess) {
        EmvTemplate.Config config = EmvTemplate.Config()
                .setContactLess(contactLess)
                .setReadAllAids(true)
                .setReadTransactions(false);
        this.template = EmvTemplate.Builder()
                .setProvider(provider)
                .setConfig(config)
                .build();
    }

    /** Reads the card; null when nothing could be read. */
    public c o() throws CommunicationException {
        EmvCard card;
        try {
            card = template.readEmvCard();
        } catch (com.github.devnied.emvnfccard.exception.CommunicationException e) {
            throw new CommunicationException(e.getMessage());
        }
        return card != null ? new c(card) : null;
    }
}
