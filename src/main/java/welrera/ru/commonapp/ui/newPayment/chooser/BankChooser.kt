/*
 * A bank chooser screen that opens straight into search mode and shows bank-specific default and
 * info texts. Its presenter is built with the is_foreign argument.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import android.view.View
import app.resources.ResourceIds2

class BankChooser : FragmentChooser() {
    companion object {
        const val isForeignBankChooser = "is_foreign"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaultText(getString(ResourceIds2.bankChooserDefaultText))
        binding.defaultText.text = getString(ResourceIds2.bankChooserInfoText)
        openSearch()
    }

    override fun createPresenter(): ChooserPresenter {
        // If there are no arguments, or the key is absent, this yields false, so the domestic bank
        // search is used.
        return bankChooserPresenterFactory.create(arguments?.getBoolean(isForeignBankChooser) ?: false)
    }
}
