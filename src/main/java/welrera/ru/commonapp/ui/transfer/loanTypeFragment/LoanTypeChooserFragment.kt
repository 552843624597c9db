/*
 * Lets the user pick one of two loan-type options and hands the choice back through the Fragment
 * Result API. firstText sends LoanTypeActivityResult(true) and secondText sends
 * LoanTypeActivityResult(false), each under request key REQUEST_LOAN_TYPE_CHOOSER and bundle key
 * RESULT_LOAN_TYPE_CHOOSER. Either choice then closes the screen through the activity's back
 * press. The toolbar back arrow closes it without setting any result.
 */
package welrera.ru.commonapp.ui.transfer.loanTypeFragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.ui.binding.AppBarBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.loan.LoanTypeActivityResult
import welrera.ru.baseComponent.BaseFragment
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2

class LoanTypeChooserFragment : welrera.ru.baseComponent.BaseFragment(ResIdsPrimary.fragment_transfer_loan_type) {
    private val binding by viewBinding(
        { fragment: Fragment -> AppBarBinding.bind(fragment.requireView()) }
    )

    private fun returnResult(result: LoanTypeActivityResult) {
        // The result is set before the back press, so a listener for this request key in the same
        // fragment manager gets it once that listener is at least started; a newer undelivered
        // result under the same key replaces an older one.
        setFragmentResult(
            "REQUEST_LOAN_TYPE_CHOOSER",
            bundleOf("RESULT_LOAN_TYPE_CHOOSER" to result)
        )
        requireActivity().onBackPressed()
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(ResourceIds2.loan_type_chooser_title)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupButtons() {
        binding.firstText.setOnClickListener(::onConfirmClick)
        binding.secondText.setOnClickListener(::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        returnResult(LoanTypeActivityResult(true))
    }

    private fun onCancelClick(view: View) {
        returnResult(LoanTypeActivityResult(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupButtons()
    }

    companion object
}
