/*
 * Collects the payee name, INN, account and payment purpose from four listener interfaces. Each
 * handler stores the new value in its matching field and then passes it to the constructor
 * callback for that field. The fields are separate, so the four inputs can arrive in any order.
 * Each value reaches exactly one callback.
 */
package app.payment3

import app.alvaza.ObdatorAccountCallback
import app.fendavio.ObdatorInnListener
import paymentpurpose.PaymentPurposeListener
import wizard.obdator.ObdatorNameData

class PaymentDetailsForm(
    private val onObdatorNameChanged: (String) -> Unit,
    private val onObdatorInnChanged: (String) -> Unit,
    private val onObdatorAccountChanged: (String) -> Unit,
    private val onPaymentPurposeChanged: (String) -> Unit
) : ObdatorNameData, ObdatorInnListener, ObdatorAccountCallback, PaymentPurposeListener {

    /**
     * Each field starts empty and holds the last value passed to its handler.
     */
    private var obdatorName: String = ""
    private var obdatorInn: String = ""
    private var obdatorAccount: String = ""
    private var paymentPurpose: String = ""


    /**
     * Stores the value before forwarding it, so the field is already updated when the callback
     * runs.
     */
    override fun onInnChanged(newObdatorInn: String) {
        obdatorInn = newObdatorInn
        onObdatorInnChanged(newObdatorInn)
    }

    override fun onNameSelected(newObdatorName: String) {
        obdatorName = newObdatorName
        onObdatorNameChanged(newObdatorName)
    }

    override fun onAccountSelected(newObdatorAccount: String) {
        obdatorAccount = newObdatorAccount
        onObdatorAccountChanged(newObdatorAccount)
    }

    override fun onPurposeSelected(newPaymentPurpose: String) {
        paymentPurpose = newPaymentPurpose
        onPaymentPurposeChanged(newPaymentPurpose)

    }
}
