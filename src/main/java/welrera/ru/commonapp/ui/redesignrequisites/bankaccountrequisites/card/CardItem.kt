/*
 * List item for one bank card in a FastAdapter list. A full bind sizes the card, fills it and
 * wires the show/hide toggle, while a list payload of the form [CardPayloadType, args...] updates
 * only the shown data or the lock state. The toggle and payload handlers write isShowData and
 * isLocked on the shared BankCard, and the diff callback compares isShowData and isSelected to
 * decide whether contents changed.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import app.list.diff.DiffCallback
import com.mikepenz.fastadapter.items.AbstractItem
import app.ui.binding.RenriVanBinding
import design.R
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.utils.dpToPx
import welrera.ru.utils.getScreenSize

class CardItem(

    val cardsSize: Int,
    val cardInfo: BankCard,
    val action: (BankCard) -> Unit,
    val setDataVisibleFlagAction: () -> Unit,
    val unHideTimeoutCallback: () -> Unit
) : AbstractItem<CardItem, CardItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.plastic_card

    override fun getType(): Int = R.id.card_item

    class CardDiffCallback : DiffCallback<CardItem> {

        override fun areItemsTheSame(
            oldItem: CardItem,
            newItem: CardItem
        ): Boolean =
            oldItem.cardInfo.id == newItem.cardInfo.id

        /**
         * Only selection and data visibility count as content; other BankCard fields changing
         * under the same id are not seen as a change here.
         */
        override fun areContentsTheSame(
            oldItem: CardItem,
            newItem: CardItem
        ): Boolean =
            oldItem.cardInfo.isSelected == newItem.cardInfo.isSelected &&
            oldItem.cardInfo.isShowData == newItem.cardInfo.isShowData

        /**
         * Returns a plain object, not a List, so bindView takes its full-bind path for every
         * changed item.
         */
        override fun getChangePayload(
            oldItem: CardItem,
            oldItemPosition: Int,
            newItem: CardItem,
            newItemPosition: Int
        ): Any = Any()
    }

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<CardItem>(itemView) {

        private val binding = RenriVanBinding.bind(itemView)

        private fun applyItemLayout(item: CardItem) {
            // With several cards each card is the screen width minus 20dp, e.g. a 1080px screen at
            // density 3 gives 1080 - 60 = 1020px; a single card keeps its layout width and gets
            // the standard horizontal margins.
            if (item.cardsSize > 1) {
                val displayWidth = itemView.context.getScreenSize().first.toFloat()
                val width = displayWidth - itemView.context.dpToPx(20)
                itemView.layoutParams.width = width.toInt()
            } else {
                val p = itemView.layoutParams as RecyclerView.LayoutParams
                val margin = itemView.resources.getDimensionPixelSize(R.dimen.card_horizontal_margin)
                p.marginStart = margin
                p.marginEnd = margin
                itemView.layoutParams = p
            }
        }

        private fun bindToggleAction(item: CardItem) = with(binding) {
            cardView.setOnShowOrHideClickListener {
                // When data is shown, a tap hides it and notifies the owner; otherwise the card is
                // dimmed and action receives the card, and isShowData becomes true only through
                // the ShowCvcAndPan payload.
                if (item.cardInfo.isShowData) {
                    cardView.showHiddenData(item.cardInfo)
                    item.cardInfo.isShowData = false
                    item.setDataVisibleFlagAction.invoke()
                } else {
                    cardView.hideData(setBlockedAlpha = true)
                    item.action(item.cardInfo)
                }
            }
        }


        override fun bindView(item: CardItem, payloads: List<Any>) {
            // Anything other than a list payload, including the diff callback's plain object,
            // means a full bind.
            if (payloads.isEmpty() || payloads[0] !is List<*>) {
                applyItemLayout(item)

                binding.cardView.bindCardInfo(item.cardInfo)
                bindToggleAction(item)
            } else {
                val payload = payloads[0] as List<*>
                // The list must be non-empty; its first element picks the update and the rest are
                // its arguments.
                when (payload.first()) {
                    CardPayloadType.ShowCvcAndPan -> {
                        // ShowCvcAndPan expects [type, cvc, pan], and both values are read through
                        // toString.
                        val cvc = (payloads[0] as List<*>)[1].toString()
                        val pan = (payloads[0] as List<*>)[2].toString()
                        binding.cardView.showFullData(cvc, pan, item.cardInfo, item)

                        item.cardInfo.isShowData = true
                    }
                    CardPayloadType.ShowNotSecretData -> {
                        binding.cardView.showHiddenData(item.cardInfo)
                        item.cardInfo.isShowData = false
                    }
                    CardPayloadType.ShowBlocking -> {
                        // ShowBlocking expects [type, flag]; only a value whose text is "true",
                        // ignoring case, locks the card.
                        val isLocked = (payloads[0] as List<*>)[1].toString().toBoolean()
                        item.cardInfo.isLocked = isLocked
                        binding.cardView.setBlockedAlpha(item.cardInfo)
                    }
                }
            }

        }

        override fun unbindView(item: CardItem) = binding.cardView.release()
    }
}
