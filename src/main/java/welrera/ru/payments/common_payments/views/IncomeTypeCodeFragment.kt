/*
 * Lets the user pick an income type and hands its code back to the caller as a fragment result.
 * Each option button and the toolbar's navigation icon go through returnResult, which hides the
 * keyboard, posts the code under the REQUEST_INCOME_TYPE_CODE key and closes the screen. How it
 * closes depends on the flag that createArguments puts into the arguments. A caller using the
 * navigation component should therefore pass those arguments, while a manual caller can use
 * newInstance.
 */
package welrera.ru.payments.common_payments.views

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentIncomeTypeCodeBinding
import app.account.IncomeType
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.utils.hideKeyboard
import commonpayments.LayoutResources

class IncomeTypeCodeFragment : BaseFragment(LayoutResources.fragmentIncomeTypeCode) {

    companion object {
        fun newInstance(): IncomeTypeCodeFragment = IncomeTypeCodeFragment()
        fun createArguments(): Bundle = bundleOf("OPENED_VIA_NAV_COMPONENT" to true)
    }

    private val binding by viewBinding(FragmentIncomeTypeCodeBinding::bind)
    /**
     * Missing arguments and a missing key both read as false, which makes returnResult pop the
     * parent fragment manager.
     */
    private val openedViaNavComponent: Boolean by lazy { arguments?.getBoolean("OPENED_VIA_NAV_COMPONENT") ?: false }

    private fun registerBackHandler() {
        // The system back callback lives only as long as the view; it pops the parent back stack
        // without sending any result, even when the fragment was opened through the navigation
        // component.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            }
        )
    }

    private fun bindClickListeners() {
        binding.incomeType1.setOnClickListener { onIncomeType1Click(it) }
        binding.incomeType2.setOnClickListener { onIncomeType2Click(it) }
        binding.incomeType3.setOnClickListener { onIncomeType3Click(it) }
        binding.incomeType4.setOnClickListener { onIncomeType4Click(it) }
        binding.incomeType5.setOnClickListener { onIncomeType5Click(it) }
        binding.notSpecified.setOnClickListener { onNotSpecifiedClick(it) }
    }

    private fun onIncomeType1Click(view: View) {
        returnResult(IncomeType.INCOME_TYPE_1)
    }

    private fun onIncomeType2Click(view: View) {
        returnResult(IncomeType.INCOME_TYPE_2)
    }

    private fun onIncomeType3Click(view: View) {
        returnResult(IncomeType.INCOME_TYPE_3)
    }

    private fun onIncomeType4Click(view: View) {
        returnResult(IncomeType.INCOME_TYPE_4)
    }

    private fun onIncomeType5Click(view: View) {
        returnResult(IncomeType.INCOME_TYPE_5)
    }

    private fun onNotSpecifiedClick(view: View) {
        returnResult(IncomeType.NOT_SPECIFIED)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    /**
     * The toolbar's navigation icon still delivers a result, IncomeType.UNKNOWN, so the listener
     * also hears about this way of leaving.
     */
    private fun onNavigationClick(view: View) {
        returnResult(IncomeType.UNKNOWN)
    }

    private fun isOpenedViaNavComponent(): Boolean = openedViaNavComponent

    private fun returnResult(incomeType: IncomeType) {
        // Nothing is hidden when no view in the activity has focus.
        requireActivity().currentFocus?.let { it.hideKeyboard(2) }
        setFragmentResult(
            "REQUEST_INCOME_TYPE_CODE",
            bundleOf("RESULT_INCOME_TYPE_CODE" to incomeType.code)
        )
        // Manual placement is closed through the parent back stack. Navigation-component placement
        // goes through the navigation controller's back stack.
        if (isOpenedViaNavComponent().not()) {
            parentFragmentManager.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Listeners are attached here because the binding can only be read once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindClickListeners()
        registerBackHandler()
    }
}
