/*
 * Chooses the details block for a counterparty: SBP C2G transfers get UniversalDetailsView, and
 * every other case gets ReceiverDetailsView, the only one that uses tvNameResId. Both draw into
 * the same binding, and the caller still has to call initialize on the result.
 */
package transactiondetail

import android.content.Context
import databinding.CounterpartyDetailsBinding
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel

object DetailsViewFactory {

    fun create(
        binding: CounterpartyDetailsBinding,
        counterparty: CounterpartyViewModel,
        context: Context,
        tvNameResId: Int
    ): DetailsBlock {
        return if (counterparty.isSbpC2gTransfer) {
            UniversalDetailsView(
                binding = binding,
                counterparty = counterparty,
                context = context
            )
        } else {
            ReceiverDetailsView(
                binding = binding,
                counterparty = counterparty,
                context = context,
                tvNameResId = tvNameResId
            )
        }
    }
}
