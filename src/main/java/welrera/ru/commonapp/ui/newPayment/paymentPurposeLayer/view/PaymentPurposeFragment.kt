/*
 * Shows the payment purpose editor and hands the edited purpose back to the screen that opened it.
 * The companion factories build arguments holding the purpose, a payment type and two flags.
 * createPresenter copies the purpose and payment type into the presenter, and the flags later
 * decide how the screen closes and what type the result has. Typing and the submit button go to
 * the presenter, which answers through the PaymentPurposeView methods. showPurposeResult publishes
 * a fragment result and then closes, and the hint text opens PurposeRecommendationFragment through
 * a FragmentHost parent or through navigation.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.controllerFor
import app.dto.payment.PaymentPurposeHint
import javax.inject.Provider
import java.io.Serializable
import javax.inject.Inject
import app.payment2.PaymentPurposeInfo
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.databinding.NewPaymentPurposeLayerBinding
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PaymentPurposePresenter
import welrera.ru.payments.common_payments.views.FragmentHost
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import visibility.toVisibility

/**
 * Рендер назначения платежа
 */
class PaymentPurposeFragment :
    BaseFragment(R.layout.new_payment_purpose_layer), PaymentPurposeView {

    private val binding by viewBinding(NewPaymentPurposeLayerBinding::bind)

    @InjectPresenter
    lateinit var presenter: PaymentPurposePresenter

    @Inject
    lateinit var presenterProvider: Provider<PaymentPurposePresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Read once, on first use. It is false when there are no arguments or when the fragment came
     * from newInstance, which never puts this key.
     */
    private val formerPaymentsFlag: Boolean by lazy {
        arguments?.getBoolean(OPENED_WITH_FORMER_PAYMENTS) ?: false
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupNavigation()
        setupClickListeners()
        setupBackPressedCallback()
    }

    override fun onResume() {
        super.onResume()

        // Posted to the main looper, so updateView runs as a later message after onResume has
        // returned, not inside it.
        Handler(Looper.getMainLooper()).post {
            presenter.updateView()
        }
    }

    private fun setupBackPressedCallback() {
        // Hides the keyboard before leaving, the same way the toolbar's up arrow does.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().let { activity ->
                    activity.currentFocus?.hideKeyboard()
                }
                closeScreen()
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked again on each view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun setupNavigation() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().let { activity ->
                activity.currentFocus?.hideKeyboard()
            }
            closeScreen()
        }
    }

    private fun closeScreen() {
        // The flag is true only for arguments from createArguments, which leads to navigateUp. It
        // is false for newInstance and missing when there are no arguments, and both cases pop the
        // activity's fragment back stack.
        if (arguments?.getBoolean(OPENED_WITH_NAV_COMPONENT) == true) {
            navigationManager.navigateUp(this)
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Moxy calls this when it creates the presenter, so the arguments are copied into it before
     * the presenter's first use.
     */
    @ProvidePresenter
    fun createPresenter(): PaymentPurposePresenter {
        return presenterProvider.get().also {
            it.purposeInfo = getPurposeInfoArgument()
            it.paymentType = getPaymentTypeArgument()
        }
    }

    private fun getPurposeInfoArgument(): PaymentPurpose {
        // The typed getSerializable overload exists from API 33, so older versions use the untyped
        // call with a safe cast.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(purposeInfoKey, PaymentPurpose::class.java)
        } else {
            arguments?.getSerializable(purposeInfoKey) as? PaymentPurpose
        }
        // Falls back to a default PaymentPurpose when the argument is missing or has another type,
        // so the presenter never gets null.
        return info ?: PaymentPurpose()
    }

    private fun getPaymentTypeArgument(): String {
        // Returns an empty string when there are no arguments or the key is absent.
        return arguments?.getString(paymentTypeKey) ?: ""
    }

    private fun setupClickListeners() {
        with(binding) {
            // Sets the placeholder texts before the presenter pushes real values through
            // setPurposeText and showCharactersLeft.
            thirdText.text = ""
            headerText.text = "0"

            submitButton.setOnClickListener {
                presenter.showPurposeInfo()
            }

            purposeEditText.setPurposeListener {
                presenter.updatePurposeInfo(it)
            }

            hintText.setOnClickListener {
                openPurposeRecommendation()
            }
        }
    }

    private fun openPurposeRecommendation() {
        hideKeyboard()
        val parentFragment = parentFragment

        // The screen is opened the same way this one was hosted: inside a FragmentHost parent,
        // otherwise as a navigation destination. PurposeRecommendationFragment.navigateBack makes
        // the same check to return.
        if (parentFragment is FragmentHost) {
            parentFragment.attachFragment(PurposeRecommendationFragment())
        } else {
            navigationManager.navigate(
                NavigationCommand(
                    navController = this.controllerFor(),
                    destinationId = R.id.purposeDestination
                )
            )
        }
    }

    /**
     * Injection has to run here, before onCreate, so that presenterProvider is ready when Moxy
     * calls createPresenter.
     */
    override fun onPreCreate() {
        AppInjector.getComponent().inject(this)
    }

    override fun setPurposeText(purposeText: String?) {
        binding.thirdText.text = purposeText ?: ""
    }

    override fun setClearButtonVisible(visible: Boolean) {
        binding.firstRow.visibility = visible.toVisibility()
    }

    override fun showCharactersLeft(left: Int) {
        // The header shows characters used, not characters left, counted against a limit of 210.
        // For example, left = 200 shows "10", and left = 0 shows "210".
        val textSize = 210 - left
        binding.headerText.text = textSize.toString()
    }

    override fun showPurposeResult(
        purposeInfo: PaymentPurpose,
        purposeValidationResult: PaymentPurposeHint
    ) {
        hideKeyboard()

        // The result is set before closeScreen so it is already registered when this fragment
        // leaves. The purpose goes under purposeInfoKey and the hint under
        // purposeValidationResultKey.
        setFragmentResult(
            PURPOSE_RESULT_KEY,
            bundleOf(
                purposeInfoKey to wrapPurposeInfo(purposeInfo),
                purposeValidationResultKey to purposeValidationResult
            )
        )

        closeScreen()
    }

    /**
     * Only when the former-payments flag is set does the result become a PaymentPurposeInfo
     * holding the two non-editable parts and the purpose. Otherwise the same PaymentPurpose is
     * returned, so receivers must expect either type under purposeInfoKey.
     */
    private fun wrapPurposeInfo(purposeInfo: PaymentPurpose): Serializable {
        return if (isStartedFromFormerPayments()) {
            PaymentPurposeInfo(
                nonEditableStartOfPurpose = purposeInfo.nonEditableStartOfPurpose,
                nonEditableEndOfPurpose = purposeInfo.nonEditableEndOfPurpose,
                purpose = purposeInfo.purpose
            )
        } else purposeInfo
    }

    private fun isStartedFromFormerPayments(): Boolean {
        return formerPaymentsFlag
    }

    /**
     * Fills the field, focuses it and shows the keyboard, then moves the cursor.
     */
    override fun showPurposeForEditing(paymentPurpose: PaymentPurpose) {
        binding.purposeEditText.apply {
            setPurpose(paymentPurpose)
            requestFocus()

            this.showKeyboardAndSelect(
                select = true
            )

            // Both branches put the cursor at the end of the text. For example, "Rent" gives 4 and
            // an empty or null text gives 0.
            setSelection(
                if (text?.isNotEmpty() == true) {
                    text?.length ?: 0
                } else 0
            )
        }
    }

    /**
     * OPENED_WITH_NAV_COMPONENT is set to true by createArguments and to false by newInstance, and
     * closeScreen reads it.
     */
    companion object Factory {

        private const val PURPOSE_RESULT_KEY = "REQUEST_PAYMENT_PURPOSE"
        const val OPENED_WITH_NAV_COMPONENT = "OPENED_WITH_NAV_COMPONENT"
        const val OPENED_WITH_FORMER_PAYMENTS = "OPENED_WITH_FORMER_PAYMENTS"

        @JvmStatic
        val purposeInfoKey = "paymentPurposeInfo"

        @JvmStatic
        val purposeValidationResultKey = "purposeValidationResult"

        val paymentTypeKey = "paymentType"

        /**
         * For navigation-component destinations: the caller passes the bundle to navigation, and
         * the flag also records whether the screen came from former payments.
         */
        fun createArguments(
            paymentPurpose: PaymentPurpose,
            paymentType: String,
            startedFromFormerPayments: Boolean = false
        ): Bundle {
            return Bundle().apply {
                putSerializable(purposeInfoKey, paymentPurpose)
                putSerializable(paymentTypeKey, paymentType)
                putBoolean(OPENED_WITH_NAV_COMPONENT, true)
                putBoolean(OPENED_WITH_FORMER_PAYMENTS, startedFromFormerPayments)
            }
        }

        /**
         * For manual fragment transactions: the screen closes by popping the activity back stack,
         * and the result is always the plain PaymentPurpose.
         */
        fun newInstance(paymentPurpose: PaymentPurpose, paymentType: String): PaymentPurposeFragment {
            val fragment = PaymentPurposeFragment()

            fragment.arguments = Bundle().apply {
                putSerializable(purposeInfoKey, paymentPurpose)
                putSerializable(paymentTypeKey, paymentType)
                putBoolean(OPENED_WITH_NAV_COMPONENT, false)
            }

            return fragment
        }
    }
}
