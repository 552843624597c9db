/*
 * Shows a bottom sheet with two rows that act on one unsent local message: the first row cancels
 * its sending and the second deletes it, and each then closes the sheet. The message id comes in
 * through the arguments set by newInstance. The MessagesViewModel is taken from the parent
 * fragment, so the actions reach the chat's existing model rather than a new one.
 */
package welrera.ru.commonapp.ui.chat.messages.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import bottomsheet.BaseBottomSheetFragment
import app.ui.binding.TwoRowLayoutBinding
import javax.inject.Inject
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewModel
import resources.R

class MessageActionsBottomSheet : BaseBottomSheetFragment() {

    private lateinit var messagesViewModel: MessagesViewModel

    private var _binding: TwoRowLayoutBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var localId: String? = null

    private fun onPrimaryActionClick(view: View) {
        // Without a localId argument a tap does nothing and the sheet stays open.
        localId?.let { localId ->
            messagesViewModel.cancelMessageSending(localId)
            dismiss()
        }

    }

    private fun onSecondaryActionClick(view: View) {
        localId?.let { localId ->
            messagesViewModel.deleteLocalMessage(localId)
            dismiss()
        }
    }

    override fun getContentLayoutId(): Int =
        R.layout.two_row_layout

    override fun onContentViewCreated(contentView: View) {
        binding.firstChildLayout.setOnClickListener { onPrimaryActionClick(it) }
        binding.secondChildLayout.setOnClickListener { onSecondaryActionClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so that viewModelFactory is set before onCreateView uses it.
        WelreraApplication.getComponent().messagesComponentFactory()
            .create(requireActivity())
            .injectMessagesAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TwoRowLayoutBinding.inflate(inflater, container, false)

        // The chat screen that shows this sheet holds the MessagesViewModel of its chat.
        messagesViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
            .get(MessagesViewModel::class.java)
        localId = arguments?.getString(Args.LOCAL_ID)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared so it does not outlive the view; reading binding after this
        // throws.
        _binding = null
        super.onDestroyView()
    }

    private object Args {
        const val LOCAL_ID = "localId"
    }

    companion object {
        /**
         * The id goes into the arguments Bundle, which the framework keeps when it recreates the
         * fragment, and onCreateView reads it back under the same key.
         */
        fun newInstance(localId: String): MessageActionsBottomSheet =
            MessageActionsBottomSheet().apply {
                val arguments = Bundle().apply {
                    putString(Args.LOCAL_ID, localId)
                }
                setArguments(arguments)
            }
    }
}
