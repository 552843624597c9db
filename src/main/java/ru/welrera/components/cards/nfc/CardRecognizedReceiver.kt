/*
 * Receives the card-recognized broadcast sent by NFCFragment and passes its three string extras to
 * a callback in the order number, expiry, type.
 */
package ru.welrera.components.cards.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.welrera.components.cards.nfc.NFCFragment.Companion.NFC_CARD_CARD_EXPIRED_AT
import ru.welrera.components.cards.nfc.NFCFragment.Companion.NFC_CARD_CARD_NUMBER
import ru.welrera.components.cards.nfc.NFCFragment.Companion.NFC_CARD_CARD_TYPE

class CardRecognizedReceiver(private val onReceiveAction: (String, String, String) -> Unit) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // An absent extra becomes an empty string, so the callback never sees null; the context
        // argument is not used.
        val cardNumber = intent.getStringExtra(NFC_CARD_CARD_NUMBER).orEmpty()
        val cardExpiredAt = intent.getStringExtra(NFC_CARD_CARD_EXPIRED_AT).orEmpty()
        val cardType = intent.getStringExtra(NFC_CARD_CARD_TYPE).orEmpty()
        onReceiveAction(cardNumber, cardExpiredAt, cardType)
    }
}
