/*
 * Bottom sheet that shows one cashback category. newInstance packs a CategoryTexts into the
 * fragment arguments, onViewCreated reads it back into a field, and onContentViewCreated fills the
 * title, name and description views from that field.
 */
package welrera.ru.commonapp.ui.offers.ui

import android.os.Bundle
import android.view.View
import bottomsheet.BaseBottomSheetFragment
import of.CategoryTexts
import welrera.ru.commonapp.R
import welrera.ru.commonapp.databinding.CashbackDetailsBinding

internal class CashbackCategoryBottomSheet : BaseBottomSheetFragment() {

    companion object {
        fun newInstance(cashBackCategoryTexts: CategoryTexts): CashbackCategoryBottomSheet {
            val args = Bundle().apply {
                // This key must match the one read in onViewCreated; any other key would leave the
                // sheet's texts unset.
                putSerializable("cashBackCategory", cashBackCategoryTexts)
            }
            return CashbackCategoryBottomSheet().apply {
                arguments = args
            }
        }
    }

    private var cashBackCategoryTexts: CategoryTexts? = null

    override fun getContentLayoutId(): Int = R.layout.bottom_sheet_cashback_categories_details

    override fun onContentViewCreated(contentView: View) {
        val binding = CashbackDetailsBinding.bind(contentView.findViewById(R.id.cashback_details))
        cashBackCategoryTexts?.let {
            binding.apply {
                title.text = it.title
                name.text = it.name
                // The MCC codes follow the description after one blank line.
                description.text = "${it.description}\n\n${it.mccCodes}"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast gives null when the argument is missing or is not a CategoryTexts, and
        // onContentViewCreated then leaves the views as inflated.
        cashBackCategoryTexts = arguments?.getSerializable("cashBackCategory") as? CategoryTexts
        super.onViewCreated(view, savedInstanceState)
    }
}
