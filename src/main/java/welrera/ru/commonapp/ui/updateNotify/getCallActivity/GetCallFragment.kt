/*
 * Shows a non-cancelable dialog that collects a phone number and hands it to GetCallPresenter for
 * validation and sending. A PhoneTextWatcher removes spaces from the text and pushes it to the
 * presenter on each edit. The presenter calls back with validation errors, the button spinner, an
 * error snackbar or success. On success the form is swapped for a success view, and the dialog
 * closes 1.5 seconds later. Every dismissal navigates to login, and the component is held only
 * from onCreate until onDestroy.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.analytics3.GetCallActivityComponentProvider
import databinding.GetCallBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welrera.ru.commonapp.ui.ActionCallback
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragment
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.hideKeyboard
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import security.PinRequirement
import app.di2.ComponentRegistry
import res.R

class GetCallFragment : MvpAppCompatDialogFragment(), GetCallView, PinRequirement, ActionCallback {

    private val componentKey = GetCallActivityComponentProvider()

    private lateinit var getCallUiComponent: GetCallComponent

    @InjectPresenter
    lateinit var presenter: GetCallPresenter

    @ProvidePresenter
    fun providePresenter() = getCallUiComponent.providePresenter()

    lateinit var navigationManager: NavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because Moxy calls providePresenter during that call.
        getCallUiComponent = ComponentRegistry.getLazyInstance().get(componentKey)
        getCallUiComponent.injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corners)
        return dialog
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GetCallBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the get in onCreate, so the component is released each time this fragment is
        // destroyed.
        ComponentRegistry.getLazyInstance().releaseComponent(componentKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unlike UpdateInProgressFragment, there is no flag here, so both a successful close and
        // any other dismissal lead to login.
        navigationManager.navigate(
                NavigationCommand(
                        NavigationHelper.sourceOf(this),
                        R.id.login,
                        AuthBaseFragment.createBundle(),
                ),
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private var binding: GetCallBinding? = null

    private lateinit var phoneTextWatcher: PhoneTextWatcher

    private fun setupPhoneInput() {
        // Spaces are removed before the presenter sees the text; for example, "12 34" arrives as
        // "1234".
        phoneTextWatcher = PhoneTextWatcher(binding!!.phoneTextInput) {
            val text = binding!!.phoneTextInput.text
            presenter.setPhoneInput(text.toString().replace(" ", ""))
        }

        binding!!.phoneTextInput.apply {
            addTextChangedListener(phoneTextWatcher)

            // On losing focus with empty text, the field is reset and unfocused, and the listener
            // returns early. On gaining focus with text present, the cursor moves to the end.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && (text == null || text?.isEmpty() == true)) {
                    this.setText("")
                    this.clearFocus()
                    return@OnFocusChangeListener
                }

                if (hasFocus && (text != null && text?.isNotEmpty() == true)) {
                    this.setSelection(text?.length ?: 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can only close through dismiss(), which is called after a successful submit.
        isCancelable = false
        setupPhoneInput()
        binding!!.acceptButton.setOnClickListener {
            presenter.submit()
        }
    }

    override fun dismissDialog() {

        // lifecycleScope cancels the delay if the fragment is destroyed first, so dismiss is not
        // called on a destroyed fragment.
        lifecycleScope.launch {
            binding!!.showSuccessViewInDialog()

            if (activity?.findViewById<ConstraintLayout>(R.id.root) != null) {
                hideKeyboard() // убираем клавиатуру при закрытии формы
            }

            // The success view stays visible for 1.5 seconds before dismiss triggers onDismiss and
            // the login navigation.
            delay(1500)
            dismiss()
        }
    }

    /**
     * The spinner is hidden along with the form, so only successView remains.
     */
    private fun GetCallBinding.showSuccessViewInDialog() {
        title.hide()
        phoneTextInputLayout.hide()
        acceptButton.hide()
        buttonProgressBar.hide()
        
        successView.show()
    }

    override fun showError(text: String?) {
        // The spinner is cleared and the button label restored before the message appears. The
        // snackbar is shown only if the activity has a ConstraintLayout with id root; a null text
        // falls back to the generic server error string.
        resetAcceptButton()
        activity?.findViewById<ConstraintLayout>(R.id.root)
                ?.let { root ->
                    SnackbarHelper.showWithBackground(
                            root,
                            text ?: getString(R.string.server_other_error),
                    )
                }
    }

    fun resetAcceptButton() = with(binding!!) {
        buttonProgressBar.hide()
        // Restores the label that hideProgress cleared.
        acceptButton.text = getString(R.string.login_archive_email_reset_button)
    }

    /**
     * Empty is checked before incorrect because an empty number also fails the length check. For
     * example, a 2-character phone sets both flags, and the empty message wins. When neither flag
     * is set, the error is cleared and helperText is left unchanged.
     */
    override fun showValidation(validationState: GetCallValidation) = with(binding!!) {
        phoneTextInputLayout.error =
                when {
                    validationState.emptyPhoneNumber -> {
                        phoneTextInputLayout.helperText = null
                        resources.getString(R.string.registration_phone_empty)
                    }

                    validationState.incorrectPhoneNumber -> {
                        phoneTextInputLayout.helperText = null
                        resources.getString(R.string.registration_phone_invalid)
                    }

                    else -> null
                }
    }

    /**
     * Required by ActionCallback; it does nothing here.
     */
    override fun onAction() {
    }

    override fun hideProgress() {
        // The label is blanked so the spinner is drawn alone on the button; the presenter calls
        // this when the request is subscribed.
        binding!!.acceptButton.text = ""
        binding!!.buttonProgressBar.show()
    }
}
