/*
 * Represents one currency as a row in a FastAdapter list. Each row carries the selection made
 * elsewhere, so it can mark itself as checked. On bind, the view holder fills two texts and a flag
 * image, and on unbind it clears all of them, so a recycled row never keeps an earlier currency's
 * check mark or flag. The diff callback matches rows by ISO code and then compares their names to
 * decide which rows to redraw.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.IconPairBinding
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import com.mikepenz.fastadapter.commons.utils.DiffCallback
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import resources.LayoutResIds
import resources.StringResIds

class CurrencyItem(
        private var currency: CurrencyInfo,
        private val selectedCurrency: CurrencyInfo?
) : AbstractItem<CurrencyItem, CurrencyItem.CurrencyViewHolder>() {
    override fun getLayoutRes() = LayoutResIds.itemCurrency

    /**
     * The layout id doubles as the view type, so every currency row shares one view holder pool.
     */
    override fun getType() = LayoutResIds.itemCurrency

    fun getCurrency() = currency

    fun getSelectedCurrency() = selectedCurrency

    override fun getViewHolder(v: View): CurrencyViewHolder {
        return CurrencyViewHolder(v)
    }

    /**
     * Identity is the ISO code alone. Contents also compare the name, so a currency renamed under
     * the same code is redrawn in place rather than removed and inserted.
     */
    class CurrencyItemDiffCallback : DiffCallback<CurrencyItem> {
        override fun areItemsTheSame(oldItem: CurrencyItem, newItem: CurrencyItem): Boolean {
            return oldItem.getCurrency().isoCode == newItem.getCurrency().isoCode
        }

        override fun areContentsTheSame(oldItem: CurrencyItem, newItem: CurrencyItem): Boolean {
            return oldItem.getCurrency().isoCode.equals(newItem.getCurrency().isoCode)
                    && oldItem.getCurrency().name == newItem.getCurrency().name
        }

        override fun getChangePayload(oldItem: CurrencyItem, oldItemPosition: Int,
                                      newItem: CurrencyItem, newItemPosition: Int): Any? {
            // A null payload means there is no partial update, so a changed row is rebound in full
            // through bindView.
            return null
        }
    }

    class CurrencyViewHolder(itemView: View) : FastAdapter.ViewHolder<CurrencyItem>(itemView) {

        private val binding = IconPairBinding.bind(itemView)

        // The flag image address is built from a string resource formatted with the currency code
        private fun loadCountryFlag(code: String, view: ImageView) {
            // AUTOMATIC lets Glide choose per source what to keep on disk, so flags fetched from
            // the network can be reused across rows and launches.
            Glide.with(itemView.context)
                    .load(itemView.context.getString(StringResIds.currencyFlagUrl, code))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(view)
        }

        override fun bindView(item: CurrencyItem, payloads: List<Any>) {
            item.selectedCurrency
            // Names are matched ignoring case, so a row named "Euro" is checked when the selected
            // currency is named "EURO". The ISO code plays no part in this check.
            val name = item.getCurrency().name
            // The check mark is only ever shown here. unbindView hides it, so recycled rows start
            // unchecked. A null name never shows it.
            if (name != null && name.equals(item.getSelectedCurrency()?.name, true)) {
                binding.secondIcon.show()
            }
            binding.secondText.text = item.getCurrency().name
            binding.firstText.text = item.getCurrency().isoCode
            // Without a code no flag is loaded, and the image stays cleared by unbindView.
            item.getCurrency().isoCode?.let { loadCountryFlag(it, binding.firstIcon) }
        }

        override fun unbindView(item: CurrencyItem) {
            binding.secondIcon.makeInvisible()
            binding.secondText.text = ""
            binding.firstText.text = ""
            binding.firstIcon.setImageResource(0)
        }
    }
}
