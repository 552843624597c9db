/*
 * Builds a vertical Android view that shows the details of a B2B invoice transaction: QR image,
 * amount, counterparty, payment purpose, tax line, invoice state, warning banner and an
 * email-sending form. Its constructor inflates one binding, then injects dependencies, and Moxy
 * obtains the presenter through providePresenter. The overridden SendEmailRequestView callbacks
 * fill or hide parts of that binding. User taps on the copy and send buttons go to presenter
 * methods. The address captured on a send click is kept in sentEmail until showEmailRequestResult
 * reports the outcome.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.analytics6.CommandListener as AnalyticsTracker
import app.ui.binding.TransactionDetailBinding9
import navigation.NavigationManager
import documents.status.DocumentStatus
import app.payments.format.PaymentUtils
import javax.inject.Provider
import app.model.transaction.TransactionStateViewModel
import app.payment.WelleNixCodeCheckResponse
import app.resources.ResIdsTextual
import app.resources.ResourceIds2
import app.transaction.TransactionAmountViewModel

import javax.inject.Inject

import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.utils.TransactionWarningPresenter
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.runDelayed
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.hideKeyboard

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import java.util.Date

/**
 * Takes its data from the transaction DTO at construction. The window, scroll view and fragment
 * are optional, and the features that need them are skipped when they are null.
 */
@SuppressLint("ViewConstructor")
class DetailInvoiceB2bTransactionView(
    context: Context,
    private val window: TransactionDetailWindow? = null,
    private val transaction: SpbTransactionViewDto,
    private val nestedScrollView: NestedScrollView? = null,
    parentDelegate: MvpDelegate<*>,
    private val parentFragment: Fragment?,
) : LinearLayout(context), SendEmailRequestView {

    @Inject
    lateinit var presenterProvider: Provider<DetailInvoiceB2bTransactionPresenter>

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Filled by Moxy from providePresenter, so presenterProvider must already be injected when the
     * presenter is created.
     */
    @InjectPresenter
    lateinit var presenter: DetailInvoiceB2bTransactionPresenter

    private val binding: TransactionDetailBinding9

    val email: String
        get() = binding.sendEmail.emailInput.editText.text.toString()

    /**
     * Null until the first send click. After that it holds the address submitted last, independent
     * of later edits to the input.
     */
    private var sentEmail: String? = null

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        binding = TransactionDetailBinding9.inflate(LayoutInflater.from(context), this)

        // In the layout editor preview, both injection and ViewDelegateHolder setup are skipped,
        // leaving only the inflated layout.
        if (!isInEditMode) {
            WelreraApplication.getComponent()
                .plus(InvoiceB2bPresenterFactory(transaction))
                .inject(this)

            ViewDelegateHolder(this, parentDelegate)
        }
    }

    override fun showQRImage(imageBase64: String) {
        // An empty string means there is no QR, so the whole header is hidden and no copy action
        // is attached.
        if (imageBase64.isEmpty()) {
            binding.header.root.hide()
        } else {
            val imageBytes = Base64.decode(imageBase64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            binding.header.cardIcon.setImageBitmap(bitmap)

            binding.header.confirmButton.setDebouncedClickListener {
                presenter.copyQrCodeLink()
            }
        }
    }

    /**
     * Payload is the address used to prefill the input, and the button title depends on whether
     * that address is empty.
     */
    override fun initEmailView(payload: String) {
        binding.sendEmail.let { sendEmailView ->
            sendEmailView.emailInput.editText.setText(payload)
            sendEmailView.sendButton.text = context.getString(
                if (payload.isNullOrEmpty()) {
                    ResIdsTextual.sendEmailEmptyTitle
                } else {
                    ResIdsTextual.sendEmailTitle
                }
            )

            sendEmailView.setCheckedSilently(false)
            sendEmailView.sendButton.setDebouncedClickListener {
                sentEmail = email
                presenter.sendEmail(email)
            }
            // Checking waits 100 ms via runDelayed and then scrolls the outer scroll view to its
            // bottom. If there is no scroll view, nothing scrolls. Unchecking hides the keyboard
            // instead.
            sendEmailView.onCheckedChange = { isChecked ->
                if (isChecked) {
                    nestedScrollView?.let { scrollView ->
                        scrollView.runDelayed(100) {
                            scrollView.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                } else {
                    sendEmailView.hideKeyboard()
                }
            }
        }
    }

    /**
     * The payload is passed to buildQrText as the tax percent.
     */
    override fun showNds(payload: String, qrInfo: WelleNixCodeCheckResponse) {
        binding.title.text = buildQrText(payload, qrInfo)
    }

    /**
     * The state row is always bound as B2bInvoiceBilled, with the given expiry date.
     */
    override fun showInvoiceB2b(expireDate: Date, qrInfo: WelleNixCodeCheckResponse) {
        bindQrInfo(qrInfo)
        binding.state.bind(TransactionStateViewModel(DocumentStatus.B2bInvoiceBilled, expireDate))
    }

    override fun setLoading(enabled: Boolean) {
        // Posting defers updateLayout, so it reads the root height later rather than during this
        // call. Before the first layout pass, that height is 0.
        binding.root.post {
            updateLayout(binding, enabled)
        }
    }

    override fun hideNdsView() {
        binding.title.hide()
    }

    override fun showEmailRequestResult(success: Boolean, error: String?) {
        if (success) {
            // The address is the one captured when sending, so edits made after sending
            // do not appear in the message.
            val message = context.getString(ResIdsTextual.emailSentMessage, sentEmail ?: email)
            // After a successful send, the title switches to the one used for a non-empty address,
            // whatever the initial payload was.
            binding.sendEmail.sendButton.text = context.getString(ResIdsTextual.sendEmailTitle)
            binding.sendEmail.emailInput.error(null)
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_LONG
            ).show()
        } else {
            // On failure the input shows the error, which may be null.
            binding.sendEmail.emailInput.error(error)
        }
    }

    override fun copyQrCodeLink(payload: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", payload))

        Toast.makeText(
            context,
            context.getString(ResIdsTextual.copiedToClipboard),
            Toast.LENGTH_SHORT
        ).show()
    }

    @ProvidePresenter
    fun providePresenter(): DetailInvoiceB2bTransactionPresenter {
        return presenterProvider.get()
    }

    /**
     * The text is the title, then the formatted total tax, then an optional percent suffix. The
     * suffix appears only when takeTax is not false and a percent is given. For example, percent
     * "20" with takeTax null or true adds " (20%)", while takeTax false or an empty percent adds
     * nothing.
     */
    private fun buildQrText(ndsPercent: String?, qrInfo: WelleNixCodeCheckResponse): SpannableString {
        val descriptionText = context.getString(ResIdsTextual.ndsTitle)

        val totalSum = with(PaymentUtils) {
            qrInfo.totalTaxAmount.formatTaxAmount(context, qrInfo.takeTax)
        }

        val ndsText = if (qrInfo.takeTax != false && !ndsPercent.isNullOrEmpty()) {
            " ($ndsPercent%)"
        } else {
            ""
        }

        val resultText = descriptionText + totalSum + ndsText

        return SpannableString(resultText).apply {
            // The title part, from 0 to the title length, gets the title appearance. Everything
            // after it, the sum plus any suffix, gets the value appearance.
            setSpan(
                TextAppearanceSpan(context, ResourceIds2.ndsTitleAppearance),
                0,
                descriptionText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                TextAppearanceSpan(context, ResourceIds2.ndsValueAppearance),
                descriptionText.length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The frame takes the root's current height, and the same flag decides the frame's visibility
     * through visibleOr and the container's through invisibleOr.
     */
    private fun updateLayout(binding: TransactionDetailBinding9, hasEmail: Boolean) {
        val height = binding.root.height

        binding.frame.layoutParams.height = height
        binding.frame.visibility = hasEmail.visibleOr()
        binding.container.visibility = hasEmail.invisibleOr()
    }

    private fun bindQrInfo(paymentInfo: WelleNixCodeCheckResponse) {
        // The presenter receives the full payment info before the transaction fields are bound.
        presenter.showPercent(paymentInfo)

        binding.amount.bindTransaction(
            TransactionAmountViewModel(transaction.amount, transaction.category)
        )

        binding.requisites.bind(transaction.counterparty)
        binding.subtitle.apply {
            text = transaction.paymentPurpose.paymentPurpose
            // Visibility is derived from whether the purpose text is empty.
            visibility = transaction.paymentPurpose.paymentPurpose.isEmpty().invisibleOr()
        }

        // The warning banner is set up only when the transaction carries warnings and a window was
        // supplied. Without a parent fragment, a null nav controller is passed.
        transaction.warnings?.let { warning ->
            window?.let { transactionWindow ->
                TransactionWarningPresenter(analyticsTracker).showWarning(
                    context, transactionWindow, binding.banner, warning,
                    transaction.id, parentFragment?.findNavController(), navigationManager
                )
            }
        }
    }
}
