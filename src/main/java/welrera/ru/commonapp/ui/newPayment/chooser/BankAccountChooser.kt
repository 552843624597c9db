/*
 * A chooser fragment for picking a bank account for a given TransactionType. createArguments packs
 * the type into a Bundle under payment_type, and createPresenter reads it back and passes it to
 * the presenter factory.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.payments2.TransactionType
import app.resources.ResourceIds2

class BankAccountChooser : FragmentChooser() {

    companion object Factory {
        @JvmStatic
        fun createArguments(paymentType: TransactionType): Bundle {
            return bundleOf("payment_type" to paymentType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        hideSearchWidgets()
        binding.title.text = getString(ResourceIds2.moveMoneyToAvansDescription)
    }

    override fun createPresenter(): ChooserPresenter {
        val factory = bankAccountChooserPresenterFactory
        val paymentType = arguments?.let {
            // From API 33 the typed getSerializable is used. Older versions use the untyped call
            // with an as? cast, so a missing or mismatched value becomes null, as it does when
            // there are no arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("payment_type", TransactionType::class.java)
            } else {
                it.getSerializable("payment_type") as? TransactionType
            }
        }
        return factory.create(paymentType)
    }
}
