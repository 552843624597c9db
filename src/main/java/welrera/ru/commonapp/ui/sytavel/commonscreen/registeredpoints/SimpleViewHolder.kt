/*
 * A view holder for the payment method placeholder row, which has nothing to bind.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import androidx.recyclerview.widget.RecyclerView
import welrera.ru.commonapp.databinding.PaymentMethodPlaceholderBinding

class SimpleViewHolder(
    binding: PaymentMethodPlaceholderBinding,
) : RecyclerView.ViewHolder(binding.root)
