/*
 * Wizard form for a bank card number, typed by hand or filled in from a card recognized over NFC.
 * The edit text shows grouped digits, and cardNumber holds the value that CardNumberWizardStep
 * reads. A broadcast receiver registered in init delivers recognized numbers to showCardNumber,
 * and onDetachedFromWindow unregisters it. The recognize button opens the recognition screen
 * through the navigation manager, and it is shown only when an enabled NFC adapter exists.
 */
package welrera.ru.commonapp.ui.wizard.cardnumber

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.nfc.NfcManager
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.dialogs.ModalDialog
import app.resources.ResourceIds
import app.ui.binding.WizardFormBinding5
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import welrera.ru.design.extensions.focusAndShowKeyboard
import welrera.ru.design.extensions.hide
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import ru.welrera.components.cards.nfc.CardRecognizedReceiver

class CardNumberView(
    context: Context,
    data: String,
    private val navigationManager: NavigationManager
) : LinearLayout(context) {

    private val binding = WizardFormBinding5.inflate(LayoutInflater.from(context), this)

    /**
     * Digits without spaces, which the wizard step reads when the view is removed.
     */
    var cardNumber = ""

    private var cardReader: ModalDialog? = null

    /**
     * Runs when the recognize-card broadcast arrives: it closes any open reader dialog, then fills
     * in the number.
     */
    private val nfcReceiver = CardRecognizedReceiver { number, _, _ ->
        cardReader?.dismiss()
        showCardNumber(number)
    }

    init {
        with(binding.editText) {
            setText(data)
            // The text is set before the watcher is added, so the watcher does not run for the
            // initial data and cardNumber is set here instead.
            cardNumber = data.replace(" ", "")
            addTextChangedListener(CardNumberTextWatcher(this, this@CardNumberView))
            focusAndShowKeyboard()
        }

        (context.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter.let { nfc ->
            ContextCompat.registerReceiver(
                context as Activity,
                nfcReceiver,
                IntentFilter("ru.welrera.RECOGNIZE_CARD_ACTION"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // The receiver is registered even when NFC is missing or off; only the button depends
            // on NFC.
            if (nfc != null && nfc.isEnabled) {
                binding.button.setOnClickListener { onRecognizeClicked(it) }
            } else {
                binding.button.hide()
            }
        }
    }

    private fun onRecognizeClicked(view: View) {
        navigationManager.navigate(NavigationCommand(NavigationHelper.sourceOf(this), ResourceIds.recognizeCard))
    }

    /**
     * setText below fires CardNumberTextWatcher, which sets cardNumber again from the masked text
     * with its spaces removed.
     */
    private fun showCardNumber(number: String) {
        cardNumber = number

        val maskedCardNumber = BankCard.maskCardNumber(number)

        with(binding.editText) {
            setText(maskedCardNumber)
            setSelection(maskedCardNumber.length)
        }
    }

    /**
     * Pairs with the registration in init and needs the context to be the same Activity.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as Activity).unregisterReceiver(nfcReceiver)
    }

}
