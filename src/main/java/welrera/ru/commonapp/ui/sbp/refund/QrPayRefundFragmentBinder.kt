/*
 * A contract for objects that bind to a QRPayRefundFragment in one call.
 */
package welrera.ru.commonapp.ui.sbp.refund

interface QrPayRefundFragmentBinder {

    fun bind(fragment: QRPayRefundFragment)
}
