/*
 * Shows a bottom sheet with one email field and a confirm button, and forwards each text change
 * and each confirm press to the presenter. The document id comes in through the bundle built by
 * createArguments and is given to the presenter once the view exists. The presenter answers
 * through the view methods, which set the field's error text and end icon. After a send ends,
 * whether it succeeded or failed, the presenter's result bundle is posted under REQUEST_KEY and
 * the sheet closes.
 */
package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.sheet.BottomSheetMvpFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.CoordinatorFormBinding
import javax.inject.Inject
import javax.inject.Provider
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.utils.hideKeyboard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SendCreateActEmailFragment : BottomSheetMvpFragment(), SendCreateActView {

    @InjectPresenter
    lateinit var presenter: SendCreateActEmailPresenter

    @Inject
    lateinit var presenterProvider: Provider<SendCreateActEmailPresenter>

    /**
     * Read lazily, on first use in onViewCreated. The typed getSerializable overload exists only
     * from API 33, so older devices use the deprecated call with a safe cast. A missing bundle or
     * a non-String value throws.
     */
    private val documentId by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAMS_KEY, String::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PARAMS_KEY) as? String
            }
        } ?: throw IllegalArgumentException(getString(R.string.error_missing_arguments))
    }

    private var binding: CoordinatorFormBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; a call outside that window throws.
     */
    private val requireBinding get() = binding!!

    private fun dismissDialog() {
        hideKeyboard()
        dialog?.dismiss()
    }

    /**
     * Mode 0 turns off the end icon and the null drawable removes the error icon, so the
     * empty-email error shows as text only.
     */
    private fun hideEmailIcons() {
        with(requireBinding) {
            inputLayout.endIconMode = LOCAL_END_ICON_MODE_DISABLED
            inputLayout.setErrorIconDrawable(null)
        }
    }

    /**
     * Empty takes priority over invalid. An empty field shows only the empty message with no
     * icons, while an invalid address also gets the clear-text icon.
     */
    override fun validateEmail(emailEmpty: Boolean, emailInvalid: Boolean) {
        with(requireBinding) {
            when {
                emailEmpty -> {
                    inputLayout.error = resources.getString(R.string.error_email_empty)
                    hideEmailIcons()
                }

                emailInvalid -> {
                    inputLayout.error = resources.getString(R.string.error_email_invalid)
                    inputLayout.endIconMode = LOCAL_END_ICON_MODE_CLEAR_TEXT
                }

                else -> inputLayout.error = null
            }
        }
    }

    override fun setFieldClearing(hidden: Boolean) {
        with(requireBinding) {
            if (hidden) hideEmailIcons()
            else inputLayout.endIconMode = LOCAL_END_ICON_MODE_CLEAR_TEXT
        }
    }

    override fun closeValidationErrorMessage() {
        requireBinding.inputLayout.error = null
    }

    @ProvidePresenter
    fun providePresenter(): SendCreateActEmailPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is already set if the
        // superclass asks for a presenter.
        WelreraApplication.get().securityModule().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState, BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CoordinatorFormBinding.inflate(layoutInflater, container, false)
        // Keeps the soft keyboard closed when the sheet first appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        return requireBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter keeps an empty id until this call, so the id must be set before any send.
        presenter.setDocumentId(documentId)

        with(requireBinding) {
            inputLayout.endIconMode = LOCAL_END_ICON_MODE_DISABLED
            inputEditText.setOnTextChangedListener {
                presenter.setEmail(it)
            }
            confirmButton.setOnClickListener {
                presenter.sendEmail()
            }
        }
    }

    fun hideKeyboard() {
        requireActivity().currentFocus
            ?.hideKeyboard(2)
    }

    /**
     * The posted bundle holds the presenter's result under BUNDLE_KEY.
     */
    override fun showEmailSavingResult() {
        setFragmentResult(
            REQUEST_KEY,
            presenter.resultBundle()
        )
        dismissDialog()
    }

    companion object {

        const val REQUEST_KEY = "SEND_CREATE_ACT_REQUEST"

        const val BUNDLE_KEY = "SEND_CREATE_ACT_BUNDLE"

        private const val PARAMS_KEY = "params"

        private const val LOCAL_END_ICON_MODE_CLEAR_TEXT = 2

        private const val LOCAL_END_ICON_MODE_DISABLED = 0

        fun createArguments(
            documentId: String
        ) = bundleOf(
            PARAMS_KEY to documentId
        )
    }
}
