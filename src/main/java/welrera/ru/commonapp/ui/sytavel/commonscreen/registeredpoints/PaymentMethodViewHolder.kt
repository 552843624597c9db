/*
 * Binds one payment method row: it picks the icon and name from the method's code and sets a
 * status badge from the method's status. The adapter creates this holder only for list items, so
 * bind can cast each item it gets to a list item.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dto.RequestStatus
import welrera.ru.commonapp.R
import welrera.ru.commonapp.databinding.PaymentMethodItemBinding
import welrera.ru.commonapp.ui.sytavel.commonscreen.PaymentMethodItem

class PaymentMethodViewHolder(
    binding: PaymentMethodItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The views are taken from the binding once, so each bind only updates them.
     */
    private val paymentMethodImageView: ImageView = binding.paymentMethodImageView
    private val paymentMethodNameTextView: TextView = binding.paymentMethodNameTextView
    private val iconStatusPaymentCard: ImageView = binding.iconStatusPaymentCard

    /**
     * A null status or one not matched below leaves the view as it was. In-progress and failed
     * statuses set the background, while ENABLED clears the image drawable and the background.
     */
    private fun setStatusIcon(status: String?, view: ImageView) {
        status?.apply {
            when (RequestStatus.fromValue(this)) {
                RequestStatus.IN_PROGRESS, RequestStatus.NEW -> {
                    view.setBackgroundResource(R.drawable.ic_status_in_progress)
                }

                RequestStatus.FAILED, RequestStatus.REJECTED -> {
                    view.setBackgroundResource(R.drawable.ic_status_failed)
                }

                RequestStatus.ENABLED -> {
                    // Both the drawable and the background are cleared, so a reused view shows no
                    // badge for an enabled method.
                    view.setImageDrawable(null)
                    view.background = null
                }

                else -> Unit
            }
        }
    }

    fun bind(item: PaymentMethodItem) {
        // The cast throws ClassCastException for a placeholder item, and it holds only because the
        // adapter binds this holder to list items alone. The when has just an else branch and
        // serves to name the cast value product.
        when (val product = item as PaymentMethodItem.PaymentMethodListItem) {
            else -> when (item.product.code) {
                "lorririo" -> {
                    // Each of the four known codes sets its own icon and name. A code not listed
                    // changes no view, so a reused holder keeps what it showed before.
                    paymentMethodImageView.setImageResource(R.drawable.ic_lorririo)
                    paymentMethodNameTextView.setText(R.string.payment_method_lorririo)
                    // Every branch passes the same status and badge view, so only the icon and the
                    // name vary by code.
                    setStatusIcon(
                        product.product.status,
                        iconStatusPaymentCard
                    )
                }

                "modul_kassa_qr" -> {
                    paymentMethodImageView.setImageResource(R.drawable.ic_modul_kassa_qr)
                    paymentMethodNameTextView.setText(R.string.payment_method_modul_kassa_qr)
                    setStatusIcon(
                        product.product.status,
                        iconStatusPaymentCard
                    )
                }

                "qr_pay" -> {
                    paymentMethodImageView.setImageResource(R.drawable.ic_qr_pay)
                    paymentMethodNameTextView.setText(R.string.payment_method_qr_pay)
                    setStatusIcon(
                        product.product.status,
                        iconStatusPaymentCard
                    )
                }

                "internet_acquiring" -> {
                    paymentMethodImageView.setImageResource(R.drawable.ic_internet_acquiring)
                    paymentMethodNameTextView.setText(R.string.payment_method_internet_acquiring)
                    setStatusIcon(
                        product.product.status,
                        iconStatusPaymentCard
                    )
                }
            }
        }
    }

    companion object
}
