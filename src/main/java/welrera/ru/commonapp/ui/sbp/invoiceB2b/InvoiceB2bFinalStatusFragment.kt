/*
 * Shows the final status of a B2B invoice transaction and lets the user share its QR code as an
 * image. Dependencies are injected in onPreCreate, and the presenter is then obtained through
 * createPresenter. onViewCreated passes a transaction URI to the presenter, which calls back into
 * showView, setLoading, shareQrCode or showError. showView adds the detail view and a tap handler
 * on the image. Tapping the image makes the presenter fetch the QR image, and shareQrCode decodes
 * it and opens a share chooser.
 */
package welrera.ru.commonapp.ui.sbp.invoiceB2b

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.navigation.fragment.findNavController
import app.payment.TransactionsListItemDto
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import banking.Bank
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentInvoiceB2bFinalStatusBinding
import welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionView
import welrera.ru.commonapp.ui.transactionDetail.view.spb.SpbTransactionViewDto
import welrera.ru.commonapp.utils.BitmapShareHelper
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.welrera.core.network.error.ApiError

class InvoiceB2bFinalStatusFragment : BaseFragment(ResIdsPrimary.fragment_invoice_b2b_final_status), InvoiceB2bFinalStatusView {
    @Inject lateinit var presenterProvider: Provider<InvoiceB2bFinalStatusPresenter>
    @Inject lateinit var sharingHelper: BitmapShareHelper

    @InjectPresenter
    lateinit var presenter: InvoiceB2bFinalStatusPresenter

    val binding by viewBinding(FragmentInvoiceB2bFinalStatusBinding::bind)

    /**
     * Lazy, so a missing argument only throws when the value is first read, and
     * resolveTransactionUri reads it only when no URI was passed.
     */
    private val transactionId by lazy {
        arguments?.getString("transactionId") ?: throw IllegalStateException("Missing transactionId in arguments.")
    }

    // Falls back to the transaction URL built from the id when no URI was passed
    private fun resolveTransactionUri(): String {
        // The default makes an absent key return an empty string, and absent arguments give null,
        // so isNullOrEmpty handles both cases the same way.
        val uri = arguments?.getString("ARG_URI", "")
        return if (uri.isNullOrEmpty()) {
            TransactionsListItemDto.urls.mobileTransactionUrl(transactionId, Bank.WelreRa.bankCode)
        } else {
            uri
        }
    }

    /**
     * createPresenter reads presenterProvider, so this injection has to happen before the
     * presenter is created.
     */
    override fun onPreCreate() {
        WelreraApplication.component.invoiceB2bComponent().inject(this)
    }

    @ProvidePresenter
    fun createPresenter(): InvoiceB2bFinalStatusPresenter = presenterProvider.get()

    private fun setupToolbar() {
        with(binding.toolbar) {
            title = getString(ResourceIds2.invoice_final_status_title)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }

    override fun showView(transaction: SpbTransactionViewDto) {
        setupToolbar()

        // showView can run again, for example when the latest state is replayed to a recreated
        // view. Clearing footerFrame first keeps only one detail view in it.
        val transactionView = DetailInvoiceB2bTransactionView(requireContext(), null, transaction, binding.scrollView, mvpDelegate, this)
        binding.footerFrame.removeAllViews()
        binding.footerFrame.addView(transactionView)
        // A null QR id becomes an empty string, and that empty string is still sent to loadQrImage
        // when the image is tapped.
        val qrcId = transaction.counterparty.c2BRcvQrcId ?: ""
        binding.imageView.setOnClickListener {
            presenter.loadQrImage(qrcId)
        }
    }

    override fun shareQrCode(imageBase64: String) {
        // Decodes with the default Base64 flags into raw bytes, then decodes the whole array into
        // a bitmap for the share intent.
        val image = Base64.decode(imageBase64, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
        startActivity(Intent.createChooser(sharingHelper.createShareIntent(bitmap), getString(ResourceIds2.share_qr_chooser_title)))
    }

    override fun showError(error: Throwable) {
        NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            // The message comes from ApiError's mapping of the throwable, not from the raw
            // exception text.
            setMessage(ApiError.create(error).userFriendlyMessage)
            show(true)
        }
    }

    override fun setLoading(show: Boolean) {
        // headerFrame serves as the loading indicator and is visible while show is true.
        binding.headerFrame.visibility = show.visibleOr()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so the details are loaded again whenever the view is
        // rebuilt.
        presenter.loadTransactionDetails(resolveTransactionUri())
    }

    private companion object
}
