/*
 * Collects a phone number for sign-in, checks its masked length, and passes it to the presenter,
 * which reports progress back through the show* callbacks implemented here. onPreCreate fetches
 * the auth component from the registry and injects the fields, and providePresenter reads that
 * component, so the component must be set first; onPreDestroy releases it. A submitted number is
 * kept and written back into the field on each start. On success the screen asks for notification
 * permission on Android 13 and later, then opens the code screen and removes itself from the back
 * stack.
 */
package welrera.ru.commonapp.ui.authorization.fragments

import io.reactivex.disposables.Disposable

import res.R

import app.dispatch.IntentHelper

import app.di2.ComponentRegistry

import component.ComponentProvider

import app.ui.binding.FormBinding

import bottomsheet.BaseBottomSheetFragment
import bottomsheet.BottomSheetConfig

import messaging.ChainFactory

import app.dialogs.MessageDialog

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

import app.auth.presenters.AuthComponent
import auth.AuthPhoneView

import app.auth3.CodeView

import app.editor.KeyDoneEditorActionListener

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject

import com.tbruyelle.rxpermissions2.RxPermissions

import welrera.ru.baseComponent.BaseFragment
import welrera.ru.utils.hideKeyboard
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPhonePresenter
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.utils.DrawableTouchListener
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.showKeyboard

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AuthEnterPhoneFragment :
    BaseFragment(),
    CodeView,
    AuthPhoneView {

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var errorResolver: ChainFactory

    /**
     * Backing field for binding. It is non-null only between onCreateView and onDestroyView, and
     * the binding getter throws outside that window.
     */
    private var _binding: FormBinding? = null
    private val binding: FormBinding
        get() = _binding!!

    /**
     * Last number passed to the presenter. onStart writes it back into the field when the screen
     * starts again.
     */
    private var pendingPhone: String? = null

    @Inject
    lateinit var intentStarter: IntentHelper

    private lateinit var component: AuthComponent

    @InjectPresenter
    lateinit var presenter: AuthEnterPhonePresenter

    private lateinit var progressDialog: MessageDialog
    /**
     * Permission-request subscription. It is held so onDestroyView can dispose it.
     */
    private var subscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing before the binding is cleared stops a late permission result from running
        // navigation against a destroyed view.
        subscription?.dispose()
        subscription = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.openFlavorSelector()
        if (pendingPhone != null) {
            // Setting the text fires PhoneTextWatcher, so the button state and switchServerByPhone
            // are refreshed for the restored number.
            binding.inputLayout.editText!!.setText(pendingPhone)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // progressDialog is lateinit. showCodeInput, showCodeHint and showCodeError therefore rely
        // on the view having been created first.
        progressDialog = MessageDialog(requireContext())
        setupPhoneField()
        setupNextButton()
        setupSubmitButton()
        setupHelpButton()
    }

    override fun onPreCreate() {
        // The factory is keyed by AuthComponent's class name. An unregistered factory is a hard
        // failure rather than a silent skip.
        val instanceId = AuthComponent::class.java.name
        val ir = ComponentRegistry.getInstance()
        val provider: ComponentProvider<*> = ir.factories.get(instanceId)
            ?: throw IllegalStateException("Factory for ${AuthComponent::class.java.name} not registered")
        component = ir.get(provider) as AuthComponent
        component.injectEnterPhoneFragment(this)
    }

    override fun onPreDestroy() {
        val instanceId = AuthComponent::class.java.name
        val ir = ComponentRegistry.getInstance()
        val provider = ir.factories.get(instanceId)
            ?: throw IllegalStateException("Factory for ${AuthComponent::class.java.name} not registered")
        // Releases the component obtained in onPreCreate, using the same class-name key.
        ir.releaseComponent(provider)
    }

    private fun setupNextButton() {
        // Both buttons and the keyboard Done action funnel into submitPhone.
        binding.firstButton.setOnClickListener { submitPhone() }
    }

    private fun setupSubmitButton() {
        binding.fourthButton.setOnClickListener { submitPhone() }
    }

    private fun submitPhone() {
        hideKeyboard()

        // Completeness means exactly 15 characters of masked text. The "+7 " prefix takes 3 of
        // them.
        if (isPhoneComplete()) {
            // Stored before sending so a restart restores what was submitted.
            pendingPhone = phone
            presenter.sendPhone(phone)
        } else {
            // An incomplete number only shows an error banner. The presenter is not called.
            val banner = NotificationBanner(requireContext())
            banner.Builder().apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage("Чтобы зарегистрироваться введите ваш номер телефона.")
            }.show(true)
        }
    }

    /**
     * При нажатии на вспомогательную кнопку, открываем нижнее окно с вариантами действий
     * и затем действуем в зависимости от выбора
     */
    private fun setupHelpButton() {
        binding.sixthButton.setOnClickListener { it ->

            val bottomSheetConfig = BottomSheetConfig(
                R.layout.auth_services_bottom_sheet,
                getString(R.string.unlock_cant_log_in),
            )
            val dialog = BaseBottomSheetFragment.newInstance(bottomSheetConfig)
            // showNow commits synchronously, so dialog.view already exists for the findViewById
            // calls below. Without it the safe calls would attach no listeners.
            dialog.showNow(childFragmentManager, dialog.javaClass.name)

            // Each option dismisses the sheet before acting.
            dialog.view?.findViewById<View>(R.id.registered_other_service)?.setOnClickListener { _ ->
                dialog.dismiss()
                // Opens the other-service screen and pops this one off the back stack.
                navigationManager.navigate(
                    NavigationCommand(
                        navController = NavigationHelper.sourceOf(this),
                        destinationId = R.id.registered_other_service_fragment,
                        navOptions = popCurrentOptions(),
                    ),
                )
            }
            dialog.view?.findViewById<View>(R.id.registration_of_ip)?.setOnClickListener { _ ->
                dialog.dismiss()
                // Hands a fixed address to the share helper.
                intentStarter.shareText(
                    requireActivity(),
                    "https://bank.example/registratsiya-yurlits/ip/",
                )
            }

            dialog.view?.findViewById<View>(R.id.registration_of_llc)?.setOnClickListener { _ ->
                dialog.dismiss()
                intentStarter.shareText(
                    requireActivity(),
                    "https://bank.example/registratsiya-yurlits/ooo/",
                )
            }

            dialog.view?.findViewById<View>(R.id.call_to_bank_link)?.setOnClickListener { _ ->
                dialog.dismiss()
                // Passes a fixed number string to openLink.
                intentStarter.openLink(
                    requireContext(),
                    "88000000000",
                )
            }
        }
    }

    /**
     * Wired to secondButton in showCodeSent. It finishes the host activity through intentStarter.
     */
    private fun onChangeServerClick(view: View) {
        intentStarter.finishActivity(requireActivity())
    }

    private fun onPhoneFocusChanged(editText: EditText, view: View, hasFocus: Boolean) {
        // Branches read editText.hasFocus() rather than the parameter. Losing focus with at most
        // the 3-character prefix empties the field. Gaining focus with 3 or fewer characters seeds
        // "+7 " and puts the caret after it. Longer text is left alone.
        when {
            !editText.hasFocus() && editText.text.length <= 3 -> {
                editText.setText("")
                editText.clearFocus()
            }

            editText.hasFocus() && editText.text.length <= 3 -> {
                editText.setText("+7 ")
                editText.setSelection(editText.text.length)
            }
        }
    }

    private fun onPhoneTextChanged(editText: EditText) {
        if (binding.fourthButton == null) {
            return
        }

        // The button is enabled only at 15 characters. Each change also sends the current text to
        // the presenter's switchServerByPhone.
        binding.fourthButton.isEnabled = isPhoneComplete()
        presenter.switchServerByPhone(binding.inputLayout.editText?.text?.toString() ?: "")

        // The clear icon appears once anything beyond the 3-character prefix is typed. For
        // example, "+7 9" shows it and "+7 " hides it.
        if (editText.text.length > 3) {

            editText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    editText.resources,
                    R.drawable.ic_clear,
                    null,
                ),
                null,
            )
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun isPhoneComplete(): Boolean {
        // Exactly 15 passes. Both 14 and 16 fail.
        return (binding.inputLayout.editText?.text?.toString() ?: "").length == 15
    }

    private val phone: String
        get() = binding.inputLayout.editText?.text?.toString() ?: ""

    /**
     * Для установки слушателей нажатия на кнопки и клавиатуру, корректной маски номера телефона и
     * логики работы
     */
    private fun setupPhoneField() {
        val editText = binding.inputLayout.editText!!
        // The watcher is attached before any prefill, so an argument-supplied number also updates
        // the button state.
        editText.addTextChangedListener(
            PhoneTextWatcher(
                binding.inputLayout.editText,
            ) {
                onPhoneTextChanged(editText)
            },
        )

        // This local shadows the phone property within this method.
        val phone = extPhoneArgument

        if (phone.isNotEmpty()) {
            editText.setText(phone)
        }

        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onPhoneFocusChanged(editText, view, hasFocus)
        }
        editText.setOnTouchListener(PrefixTouchListener(editText))

        // Puts the caret at the end after the optional prefill.
        editText.setSelection(editText.text.length)

        editText.setOnEditorActionListener(
            KeyDoneEditorActionListener {
                submitPhone()
            },
        )
    }

    private val extPhoneArgument: String
        get() = arguments?.getString(ARG_EXT_PHONE, "") ?: ""

    @ProvidePresenter
    fun providePresenter() = component.provideEnterPhonePresenter()

    override fun showCodeSent() {
        // Reveals the second button and subtitle and binds the button to onChangeServerClick.
        binding.secondButton.show()
        binding.subtitleText.show()
        binding.secondButton.setOnClickListener { view -> onChangeServerClick(view) }
    }

    override fun showCodeMessage(host: String) {
        binding.subtitleText.text = host
    }

    override fun showCodePhone(text: String) {
        Toast.makeText(activity?.applicationContext, text, Toast.LENGTH_LONG).show()
    }

    override fun showCodeInput() {
        // The progress dialog stays up until showCodeHint or showCodeError dismisses it.
        progressDialog.showTextOnly("Вход", "Подождите...")
    }

    override fun showCodeHint(requestId: String) {
        FirebaseMessaging.getInstance().getToken()
        progressDialog.dismiss()
        // Navigation waits for the permission step. The phone argument is read from the field at
        // that moment, not from pendingPhone.
        requestNotificationPermission {
            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.sourceOf(this),
                    destinationId = R.id.auth_enter_code_fragment,
                    args = AuthEnterCodeFragment.createArguments(
                        phone,
                        requestId,
                    ),
                    navOptions = popCurrentOptions(),
                    allowAnonymous = true,
                ),
            )
        }
    }

    override fun showCodeError(throwable: Throwable) {
        progressDialog.dismiss()
        showError(throwable)
    }

    private fun showError(e: Throwable) {
        // A fresh resolver chain is built for each error, bound to the activity and root view.
        errorResolver.build(requireActivity(), binding.root).build().resolve(e)
    }

    override fun showCodeRetry() {
        binding.inputLayout.editText?.showKeyboard(0)
        // Через секунду перезапускаем приложение с главного экрана
        binding.inputLayout.postDelayed(
            {
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                activity?.finish()
                Runtime.getRuntime().exit(0)
            },
            1000,
        )
    }

    /**
     * Reading isRightActionEnabled has side effects: each read resets the text to "+7 ", moves the
     * caret to the end and returns true. It acts as the clear action for the right-hand icon set
     * in onPhoneTextChanged.
     */
    private class PrefixTouchListener(private val phoneEditText: EditText) : DrawableTouchListener(phoneEditText) {
        override val isRightActionEnabled: Boolean
            get() {
                phoneEditText.setText("+7 ")
                phoneEditText.setSelection(phoneEditText.text.length)
                return true
            }
    }

    /** Options that take this screen off the back stack as the next one opens. */
    private fun popCurrentOptions() = navigationManager.createNavOptions(
        NavigationHelper.sourceOf(this),
        isRestoreState = false,
        popUpToInclusive = true,
        popUpToSaveState = false,
        useCurrentDestinationId = true,
    )

    private fun requestNotificationPermission(action: () -> Unit) {
        // A request is needed only on API 33 and later when the permission is not yet held.
        // Otherwise action runs at once.
        val needRequest =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasNotificationPermission()

        if (needRequest) {
            // The subscriber ignores the emitted result, so action runs whether the user grants or
            // denies.
            subscription = with(RxPermissions(this)) {
                request(Manifest.permission.POST_NOTIFICATIONS)
            }.subscribe { action() }
        } else {
            action()
        }
    }

    private fun hasNotificationPermission(): Boolean {
        // Below API 33 this always returns true, because no runtime grant exists there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
    }

    companion object Args {

        private const val ARG_EXT_PHONE = "EXT_PHONE"

        /**
         * Builds the bundle that extPhoneArgument reads, prefilling the field with the given
         * number.
         */
        fun createArgs(phone: String): Bundle = bundleOf(ARG_EXT_PHONE to phone)
    }
}
