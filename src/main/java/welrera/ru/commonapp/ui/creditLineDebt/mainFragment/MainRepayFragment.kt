/*
 * Runs the screen for paying down a credit line. It reads a credit line id and an optional payment
 * type from its arguments and asks the Moxy presenter to load the debt. It then draws whatever the
 * presenter pushes through MainRepayView: the account carousel, the amount, warnings, tips and the
 * loader. The pay button sends the entered amount to the presenter. SMS confirmation runs in a
 * SignerBottomSheetFragment child that reports back through this fragment's CodeInputListener
 * callbacks: a submitted code goes to confirmPayment, and a code error reloads the credit line.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.dialogs.ModalDialog
import app.events.RepaymentCredit
import app.timer.view.CodeInputListener
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentMainRepayBinding
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.utils.ViewHeightAnimator
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView.NotificationType
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import navigation.NavigationManager

class MainRepayFragment :
    BaseFragment(R.layout.fragment_main_repay),
    MainRepayView,
    CodeInputListener {

    companion object {
        const val CREDIT_LINE_ID = "credit_line_id"
        const val PAYMENT_TYPE = "payment_type"

        /**
         * A null paymentType is stored as a null entry, so the paymentType getter later reads back
         * null and the screen takes its generic branches.
         */
        fun createArgs(creditLineId: String, paymentType: String? = null) = bundleOf(
            CREDIT_LINE_ID to creditLineId,
            PAYMENT_TYPE to paymentType
        )
    }

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @InjectPresenter
    lateinit var mMainRepayPresenter: MainRepayPresenter

    private val binding by viewBinding(FragmentMainRepayBinding::bind)

    /**
     * A missing id throws IllegalArgumentException on first access. Since onCreate reads it at
     * once, a fragment built without createArgs fails as it is created.
     */
    private val creditLineId by lazy {
        arguments?.getString(CREDIT_LINE_ID) ?: throw IllegalArgumentException(getString(R.string.error_missing_id))
    }

    private val paymentType by lazy { arguments?.getString(PAYMENT_TYPE) }

    /**
     * Dependency injection happens here, so navigationManager and the resolver factory are only
     * set once this has run; using them earlier throws UninitializedPropertyAccessException.
     */
    override fun onPreCreate() {
        WelreraApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, before any view exists. Results reach the widgets through
        // the Moxy view state once the view is attached.
        mMainRepayPresenter.loadDebt(creditLineId, paymentType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViews()
    }

    private fun setupToolbar() {
        // The title depends on the exact type string: "minpayment" and "gracepayment" get their
        // own titles, and any other value, including null, gets the generic transfer title.
        val title = when (paymentType) {
            "minpayment" -> getString(R.string.money_transfer_title_repayment)
            "gracepayment" -> getString(R.string.money_transfer_title_grace)
            else -> getString(R.string.money_transfer_title)
        }

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.back(this)
        }
    }

    private fun setupViews() {
        // Tapping anywhere in the content focuses the amount field and selects its text, so the
        // user can type over it.
        binding.content.setOnClickListener {
            binding.paymentAmountEditText.showKeyboardAndSelect(select = true)
        }

        binding.actionButton.setOnClickListener {
            it.hideKeyboard()
            // An empty or unparsable field is sent as 0.0, so the presenter always receives a
            // number and must judge a zero amount itself.
            mMainRepayPresenter.onAmountEntered(binding.paymentAmountEditText.getNumericValue() ?: 0.toDouble())
        }

        // The banner and tip views start hidden. They appear only when the presenter calls
        // showWarning, fillTipText or showTipImage.
        binding.notificationBannerView.hide()
        binding.tipLayout.hide()
        binding.tipImageView.hide()
    }

    override fun showBankAccounts(allBankAccounts: List<BankAccount>, index: Int) {
        binding.carousel.setAccounts(
            allBankAccounts,
            requireContext()
        )
        binding.carousel.setCurrentItem(index)
    }

    override fun setAmount(amount: String) {
        binding.paymentAmountEditText.setText(amount)
    }

    /**
     * This does not navigate. It hands the prepared RepaymentCredit back to the presenter's
     * loadCreditLine, so the next step is driven from there.
     */
    override fun nextStep(creditLineId: String, repaymentCredit: RepaymentCredit) {
        mMainRepayPresenter.loadCreditLine(creditLineId, repaymentCredit)
    }

    override fun resolveError(throwable: Throwable) {
        // A new resolver chain is built for every error, tied to the current activity and root
        // view, so it must not be called after the view is gone.
        uiExceptionResolverBuilderFactory.build(requireActivity(), binding.root).build().resolve(throwable)
    }

    override fun disablePayButton() {
        binding.actionButton.isEnabled = false
    }

    override fun showWarning(warningText: String, requisites: String?) {
        // Showing a warning disables payment, and hideWarning enables it again, so the button's
        // state follows the banner.
        binding.actionButton.isEnabled = false
        binding.notificationBannerView.Builder().apply {
            type = NotificationType.ERROR
            description = warningText
            // The banner gets an action only when requisites are given. The action opens a dialog
            // offering to copy or share the requisites text.
            if (requisites != null) {
                actionText = "Получить реквизиты"
                actionListener = {
                    ModalDialog.Builder(requireContext())
                        .setHeaderRes(R.string.recipe_title)
                        .setMainText(requisites)
                        .setPrimaryButtonRes(R.string.details_copy_zff_button) { dialog, _ ->
                            copyToClipboard(requisites)
                            // Copy acts before dismissing, while share dismisses first and then
                            // opens the system chooser.
                            dialog.dismiss()
                        }
                        .setSecondaryButtonRes(R.string.btn_shareTitle) { dialog, _ ->
                            dialog.dismiss()
                            shareText(requisites)
                        }
                        .setCancelable2(true)
                        .build()
                        .show()
                }
            }
            show()
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only the text itself is placed on the clipboard, followed by a
        // short confirmation toast.
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), R.string.details_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    private fun shareText(text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // createChooser makes the system show an app picker every time, rather than reusing a
        // default share target.
        startActivity(Intent.createChooser(intent, getText(R.string.details_copyToShare)))
    }

    override fun hideWarning() {
        binding.actionButton.isEnabled = true
        // hideWarning enables the button even when no banner was shown, so it can also undo
        // disablePayButton.
        if (binding.notificationBannerView.isVisible) {
            binding.notificationBannerView.hide()
        }
    }

    override fun startLoading() {
        binding.loader.show()
    }

    override fun stopLoading() {
        binding.loader.hide()
    }

    override fun finish() {
        navigationManager.back(this)
    }

    override fun fillTipText(tipTitle: String?, description: String) {
        // A null title leaves the tip layout hidden and sets no click listener, even when a
        // description is given.
        if (tipTitle != null) {
            binding.tipLayout.show()
            binding.caption.text = tipTitle
            binding.tipDescriptionTextView.text = description

            binding.tipLayout.setOnClickListener {
                // The toggle reads the description's visibility. A GONE description expands and
                // tells the presenter via trigger; any other state collapses, and collapsing does
                // not notify the presenter.
                if (binding.tipDescriptionTextView.visibility == View.GONE) {
                    ViewHeightAnimator.expand(binding.tipDescriptionTextView)
                    binding.icon.setImageResource(R.drawable.ic_expand_up)
                    mMainRepayPresenter.trigger()
                } else {
                    ViewHeightAnimator.collapse(binding.tipDescriptionTextView)
                    binding.icon.setImageResource(R.drawable.ic_expand_down)
                }
            }
        }
    }

    override fun showTipImage(imageBase64: String) {
        // Malformed Base64 makes decode throw IllegalArgumentException. Bytes that are not an
        // image make decodeByteArray return null, which leaves the image view visible but empty.
        val imageByteArray = Base64.decode(imageBase64, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)

        binding.tipImageView.show()
        binding.tipImageView.setImageBitmap(bitmap)
    }

    override fun showSmsFragment(phone: String, requestCode: String) {
        val fragment = SignerBottomSheetFragment.newInstance(phone, requestCode).apply {
            setListener(this@MainRepayFragment)
        }

        // The sheet is tagged with its class name, which is the key onSuccessRepeat uses to find
        // it again.
        fragment.show(childFragmentManager, fragment.javaClass.name)
    }

    override fun onSuccessRepeat(requestCode: String) {
        // If no sheet with that tag is open, the safe cast yields null and the new request id is
        // dropped.
        val fragment = childFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name)
            as? SignerBottomSheetFragment
        fragment?.run {
            setRequestId(requestCode)
            resetState()
        }
    }

    override fun onCodeEntered(code: String?) {
        // nothing to do
    }

    /**
     * Any code error triggers a reload of the credit line, whatever the message.
     */
    override fun onCodeError(message: String?) {
        mMainRepayPresenter.reloadCreditLine()
    }

    override fun onPhoneEntered(phone: String?) {
        // nothing to do
    }

    override fun showError(errorText: String) {
        SnackbarHelper.showWithBackground(binding.coordinator, errorText)
    }

    override fun onDataSubmitted(code: String?, requestCode: String?) {
        // Only a non-null code is confirmed; the requestCode argument is not passed on.
        code?.let { mMainRepayPresenter.confirmPayment(it) }
    }

    override fun initPagerView(listener: ViewPager.OnPageChangeListener) {
        // The listener is added, not swapped, so each call attaches one more listener to the
        // carousel.
        binding.carousel.addPageChangeListener(listener)
    }
}
