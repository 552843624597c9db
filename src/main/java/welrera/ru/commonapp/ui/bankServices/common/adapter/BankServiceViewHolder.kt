/*
 * Binds one BankService card. It shows either the fixed QR-pay texts and icon or the service's own
 * name, description and icon, and it routes taps to the adapter's onClickAction.
 */
package welrera.ru.commonapp.ui.bankServices.common.adapter

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bank.service.BankService
import databinding.CardInfoBinding
import welrera.ru.commonapp.utils.setDebouncedClickListener
import resources.R

class BankServiceViewHolder(private val binding: CardInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    private val titleView: TextView = binding.serviceTitle
    private val infoView: TextView = binding.serviceInfo
    private val imageView: ImageView = binding.imgService

    var onClickAction: () -> Unit = {}

    /**
     * The special branch needs both qrPayMode and a productName of exactly "QRPay". Any other
     * service, or QRPay with the mode off, uses its own name, description and icon.
     */
    fun bind(bankService: BankService, qrPayMode: Boolean) {
        // In QR pay mode the QRPay service is shown with its own title, subtitle and icon
        if (qrPayMode && bankService.productName == "QRPay") {
            titleView.setText(R.string.qr_pay_menu_title)
            infoView.setText(R.string.qr_pay_menu_subtitle)

            imageView.setImageResource(R.drawable.ic_new_qrpay)
        } else {
            titleView.text = bankService.name
            infoView.text = bankService.description

            bindIcon(bankService)
        }

        // The listener calls onClickAction when the tap happens, so the action the adapter assigns
        // after bind still takes effect.
        itemView.setDebouncedClickListener { onClickAction() }
    }

    private fun bindIcon(bankService: BankService) {
        // A non-blank Base64 icon takes priority over iconDrawable. The flag 0 is Base64.DEFAULT.
        // If the bytes are not an image, decodeByteArray returns null and the view is cleared.
        if (!bankService.iconAsBase64.isBlank()) {
            val imageBytes = Base64.decode(bankService.iconAsBase64, 0)
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            imageView.setImageBitmap(bitmap)
        } else if (bankService.iconDrawable != null) {
            val drawable = bankService.iconDrawable!!
            imageView.setImageResource(drawable)
        }
    }
}
