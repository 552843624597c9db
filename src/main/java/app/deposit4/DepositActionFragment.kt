/*
 * Fragment showing one button card. A tap hides the keyboard and calls loadAccount on the parent
 * fragment, but only when that parent is a DepositFragment; otherwise the tap does nothing more.
 * The binding exists from onCreateView until onDestroyView clears it.
 */
package app.deposit4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonCardBinding
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.bankServices.deposit.DepositFragment
import welrera.ru.utils.hideKeyboard

class DepositActionFragment : BaseFragment() {

    private var _binding: ButtonCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because it unwraps the nullable
     * backing field with !!.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): DepositActionFragment {
            return DepositActionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ButtonCardBinding.inflate(inflater, container, false)
        binding.actionButton.setOnClickListener(::onCloseButtonClick)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun onCloseButtonClick(view: View) {
        view.hideKeyboard()
        (parentFragment as? DepositFragment)?.loadAccount()
    }

}
