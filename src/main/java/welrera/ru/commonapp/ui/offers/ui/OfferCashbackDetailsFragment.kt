/*
 * Shows the cashback breakdown of one offer that another screen passes in as a fragment argument.
 * onCreateView inflates the binding and sets the title, then onViewCreated wires up the toolbar,
 * builds the rows and sets whether the cashback section is visible. There is one row per cashback
 * card, then a total row built from sumPay. Each amount is rendered through a Russian-locale
 * plural resource, chosen by the offer type.
 */
package welrera.ru.commonapp.ui.offers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.binding.CashbackDetailsBinding
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.utils.withRussianLocale
import offer.Offer
import offer.OfferType
import resources.R
import visibility.VisibilityUtils

class OfferCashbackDetailsFragment : BaseFragment() {

    companion object {
        /**
         * The key here must match the one the offer property reads back.
         */
        fun createArguments(offer: Offer): Bundle = bundleOf("EXT_OFFER" to offer)
    }

    private var binding: CashbackDetailsBinding? = null
    /**
     * Reads and casts the argument again on every access, with no caching.
     */
    private val offer: Offer get() = arguments?.getSerializable("EXT_OFFER") as Offer
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws.
     */
    private val viewBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CashbackDetailsBinding.inflate(inflater, container, false)
        viewBinding.titleText.text = offer.textForWait
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Drops the binding so a fragment kept on the back stack does not hold the destroyed view
        // tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        renderDetails()
        updateCashbackVisibility()
    }

    private fun updateCashbackVisibility() {
        // The section is hidden only for the Magnit type and shown for every other offer type.
        val shouldShowCashbackSection = offer.type != OfferType.Magnit
        viewBinding.cashbackSection.visibility = VisibilityUtils.toVisibility(shouldShowCashbackSection)
    }

    private fun setupToolbar() {
        viewBinding.toolbar.setNavigationOnClickListener { navigateBack() }
    }

    private fun renderDetails() {
        // Clearing first means that calling this again replaces the rows rather than appending
        // duplicates.
        viewBinding.rowsContainer.removeAllViews()
        // A local copy avoids reading and casting the argument once per row.
        val offer = offer
        // With a null card list, only the total row is added.
        offer.cashbackCardsList?.forEach { cashbackDetail ->
            val row = addCashbackRow(
                type = offer.type,
                cardName = cashbackDetail.name,
                cashbackAmount = cashbackDetail.sumWait
            )
            viewBinding.rowsContainer.addView(row)
        }
        viewBinding.rowsContainer.addView(addTotalRow(offer))
    }

    private fun addCashbackRow(
        type: OfferType,
        cardName: String,
        cashbackAmount: Double
    ): View {
        // The fragment view supplies layout params, but the row is not attached; renderDetails
        // adds it to rowsContainer.
        val row = LayoutInflater.from(context).inflate(R.layout.item_offer_cashback, view as ViewGroup, false)
        row.findViewById<TextView>(R.id.cardNameText).text = cardName
        // Magnit rows show the offer's total instead of the card's own amount
        val starsFormat = when (type) {
            // toInt truncates, so 12.7 is shown as 12 and selects the plural form for 12.
            OfferType.Magnit -> requireContext().withRussianLocale().resources.getQuantityString(
                R.plurals.magnitBonuses,
                offer.sumPay.toInt(),
                offer.sumPay.toInt()
            )

            else -> requireContext().withRussianLocale().resources.getQuantityString(
                R.plurals.cashbackAmount,
                cashbackAmount.toInt(),
                cashbackAmount.toInt()
            )
        }
        row.findViewById<TextView>(R.id.cashbackText).text = starsFormat
        return row
    }

    private fun addTotalRow(offer: Offer): View {
        val row = LayoutInflater.from(context).inflate(R.layout.item_offer_cashback, view as ViewGroup, false)
        // Swapping the card icon for the total icon marks this row as the total row.
        row.findViewById<ImageView>(R.id.cardIcon).visibility = View.GONE
        row.findViewById<ImageView>(R.id.totalIcon).visibility = View.VISIBLE
        row.findViewById<TextView>(R.id.cardNameText).setText(R.string.cashbackTotal)
        // Both branches show sumPay; only the plural resource differs.
        val totalText = when (offer.type) {
            OfferType.Magnit -> requireContext().withRussianLocale().resources.getQuantityString(
                R.plurals.magnitBonuses,
                offer.sumPay.toInt(),
                offer.sumPay.toInt()
            )

            else -> requireContext().withRussianLocale().resources.getQuantityString(
                R.plurals.cashbackAmount,
                offer.sumPay.toInt(),
                offer.sumPay.toInt()
            )
        }
        row.findViewById<TextView>(R.id.cashbackText).text = totalText
        return row
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }
}
