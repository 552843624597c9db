/*
 * Shows one message on a card with a button that closes the screen. newInstance puts the text in
 * the arguments, onCreate reads it into message, and onCreateView inflates the binding and sets
 * the title. The binding exists only from onCreateView to onDestroyView. The button hides the
 * keyboard and navigates up through the parent fragment's NavController.
 */
package app.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.ConstraintCardBinding
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.bankServices.deposit.DepositFragment
import welrera.ru.utils.hideKeyboard

class MessageDialogFragment : BaseFragment() {

    companion object {
        fun newInstance(message: String) = MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putString("message", message)
            }
        }
    }

    lateinit var message: String

    private var binding: ConstraintCardBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val requireBinding
        get() = binding!!


    private fun onCloseClicked(view: View) {
        view.hideKeyboard()
        parentFragment?.findNavController()?.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments give an empty message. A DepositFragment parent has its toolbar
        // hidden.
        message = arguments?.getString("message").orEmpty()
        (parentFragment as? DepositFragment)?.hideToolbar()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConstraintCardBinding.inflate(inflater, container, false)
        requireBinding.titleText.text = message
        requireBinding.primaryButton.setOnClickListener(::onCloseClicked)
        return requireBinding.root
    }
}
