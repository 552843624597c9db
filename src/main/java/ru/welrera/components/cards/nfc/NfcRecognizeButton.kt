/*
 * An image button that hides itself on devices without an NFC adapter. While attached to a window,
 * it listens for the card-recognized broadcast from NFCFragment, closes its dialog and passes the
 * card number to listener.
 */
package ru.welrera.components.cards.nfc

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.dialogs.ModalDialog
import welrera.ru.design.extensions.hide
import ru.welrera.components.cards.nfc.NFCFragment.Companion.NFC_CARD_RECOGNIZE_ACTION

class NfcRecognizeButton(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet) {

    private var dialog: ModalDialog? = null
    private val nfcAdapter: NfcAdapter? =
        (context.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter

    /**
     * Expiry and type from the broadcast are ignored.
     */
    private val cardReceiver = CardRecognizedReceiver { cardNumber, _, _ ->
        dialog?.dismiss()
        listener?.onCardRecognized(cardNumber)
    }

    var listener: OnCardRecognizedListener? = null

    /**
     * False when there is no adapter or NFC is switched off.
     */
    fun isNfcEnabled() = nfcAdapter?.isEnabled == true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The receiver is registered on attach and unregistered on detach, so the two must stay
        // paired. Both cast context to Activity, so the view must be created with an Activity
        // context.
        ContextCompat.registerReceiver(
            context as Activity,
            cardReceiver,
            IntentFilter(NFC_CARD_RECOGNIZE_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        if (nfcAdapter == null) {
            hide()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dialog?.dismiss()
        (context as Activity).unregisterReceiver(cardReceiver)
    }

    interface OnCardRecognizedListener {
        fun onCardError(message: String)
        fun onCardRecognized(number: String)
    }
}
