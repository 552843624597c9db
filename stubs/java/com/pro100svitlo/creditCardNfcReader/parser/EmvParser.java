// Stand-in for com.pro100svitlo.creditCardNfcReader.parser.EmvParser, the EMV parser of the
// credit-card NFC reader (github pro100svitlo), which no registry here serves. It hands the reading
// on to devnied's emvnfccard EmvTemplate. Only the members this app calls.
package com.pro100svitlo.creditCardNfcReader.parser;

import com.github.devnied.emvnfccard.parser.EmvTemplate;
import com.pro100svitlo.creditCardNfcReader.exception.CommunicationException;
import com.pro100svitlo.creditCardNfcReader.model.EmvCard;
import com.pro100svitlo.creditCardNfcReader.utils.Provider;

public class EmvParser {
    private final EmvTemplate template;

    public EmvParser(Provider provider, boolean contactLess) {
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
    public EmvCard readEmvCard() throws CommunicationException {
        com.github.devnied.emvnfccard.model.EmvCard card;
        try {
            card = template.readEmvCard();
        } catch (com.github.devnied.emvnfccard.exception.CommunicationException e) {
            throw new CommunicationException(e.getMessage());
        }
        return card != null ? new EmvCard(card) : null;
    }
}
