/*
 * Shows one invoice and lets the user share or pay it. When the view is created, it asks the
 * presenter to load the invoice by the transaction id from its serialized arguments, then reacts
 * to view callbacks that render a preview, set the number, share an image or open payment. The
 * isIncome flag splits behaviour: incoming invoices show a pay button that asks the presenter to
 * request payment, while outgoing ones get a fixed title, the share button and the banner flag.
 * Sharing first requests storage permission through RxPermissions, holding the subscription until
 * onDestroy. A payment result with code 200 opens a transaction detail sheet.
 */
package welrera.ru.commonapp.ui.invoicePayment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import logging.errorThrowableMessage
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.dataModel.InvoiceDetails
import welrera.ru.commonapp.dataModel.transactionStatus.TransactionStatus as StatusTransaction
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentParams
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailSheet as TransactionDetailFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2

class InvoicePaymentFragment : BaseFragment(ResIdsPrimary.fragmentInvoicePayment), InvoicePaymentView {

    companion object {
        /**
         * The "params" key must match the one the lazy params property reads back.
         */
        fun createArguments(params: InvoicePaymentParams) = bundleOf("params" to params)
    }

    private val binding by viewBinding(ViewBindingFactory())
    /**
     * Resolved on first access from onViewCreated; a missing or wrong-typed argument throws
     * IllegalArgumentException with a localized message.
     */
    private val params by lazy {
        val args = arguments
        // the typed getSerializable overload exists from API 33
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("params", InvoicePaymentParams::class.java)
        } else {
            args?.getSerializable("params") as? InvoicePaymentParams
        }
        serializable ?: throw IllegalArgumentException(
            getString(ResourceIds2.invoiceParamsMissing)
        )
    }
    /**
     * Holds the latest permission subscription so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var invoicePaymentPresenter: InvoicePaymentPresenter

    override fun onPreCreate() {
        WelreraApplication.getComponent().inject(this)
    }

    override fun hideLoading() {
        binding.loader.hide()
    }

    override fun showLoading() {
        binding.loader.show()
    }

    /**
     * Only outgoing invoices (isIncome false) get a visible share button; for incoming ones it
     * keeps its layout state.
     */
    private fun showShareButton() {
        if (!params.isIncome) {
            binding.shareButton.show()
        }
    }

    /**
     * For incoming invoices the toolbar keeps its existing title and the number is ignored.
     */
    override fun showInvoiceNumber(transactionNumber: String?) {
        if (!params.isIncome) {
            binding.toolbar.title = transactionNumber
        }
    }

    private fun showPayButton() {
        binding.payButton.show()
    }

    private fun hidePayButton() {
        binding.payButton.hide()
    }

    override fun shareInvoiceImage(image: ByteArray?) {
        // A null image is treated as a contract error and throws rather than showing nothing.
        if (image == null) {
            throw IllegalArgumentException(getString(ResourceIds2.invoiceImageMissing))
        }

        val bimap = BitmapFactory.decodeByteArray(image, 0, image.size)
        // insertImage returns null when the bitmap can't be stored, in which case sharing stops
        // without feedback.
        val path =
            MediaStore.Images.Media.insertImage(requireActivity().contentResolver, bimap, getString(ResourceIds2.invoiceTitle), null)
                ?: return
        val uri = Uri.parse(path)

        Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(this, "Share Image"))
        }
    }

    override fun showInvoicePreview(image: ByteArray?) {
        if (image == null) {
            throw IllegalArgumentException(getString(ResourceIds2.invoiceImageMissing))
        }

        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
        binding.photoView.setImageBitmap(bitmap)
    }

    override fun showPaymentActivity(invoiceDetails: InvoiceDetails?) {
        // Opens a new payment that is prefilled only with the invoice details; every other
        // positional argument is null or false.
        val params = PaymentParams(
            null,
            "new",
            null,
            null,
            invoiceDetails,
            null,
            false,
            false,
            null,
            null,
            null
        )
        val arg = PaymentHostFragment.createArguments(params)
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.from(this),
                welrera.ru.commonapp.R.id.newPaymentHostFragment,
                arg
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK is handled; the "newTransaction" extra is JSON that
        // Gson parses into a transaction whose id opens the detail sheet.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val transactionString = data?.getStringExtra("newTransaction")
            val transaction = gson.fromJson(transactionString, StatusTransaction::class.java)
            val transactionId = transaction.id
            TransactionDetailFragment.create(transactionId, null).showIn(childFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before updateView, so showShareButton is the first reader of params and any
        // argument error surfaces here.
        setupClickListeners()
        setupPayButton()
        updateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.disposeIfNotDisposed()
    }

    override fun onError(message: String?) {
        // Null or blank messages are dropped instead of showing an empty snackbar.
        if (!message.isNullOrBlank()) {
            SnackbarHelper.showError(binding.snackbarContainer, message)
        }
    }

    private fun setupClickListeners() {
        showShareButton()
        binding.toolbar.setNavigationOnClickListener { navigationManager.navigateBack(this) }
        binding.shareButton.setOnClickListener { requestStoragePermission() }
    }

    private fun requestStoragePermission() {
        // The result arrives asynchronously: a grant calls the presenter's shareInvoice, a denial
        // shows an error snackbar, and stream errors are only logged.
        disposable = RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(
                { granted ->
                    if (granted) {
                        invoicePaymentPresenter.shareInvoice()
                    } else {
                        onError(getString(ResourceIds2.storagePermissionDenied))
                    }
                },
                { throwable ->
                    errorThrowableMessage(
                        throwable,
                        "Error when getting permissions in InvoicePaymentFragment"
                    )
                }
            )
    }

    private fun updateView() {
        invoicePaymentPresenter.loadInvoice(params.transactionId)
        // The banner gets this fragment's Moxy delegate and a flag that is true for outgoing
        // invoices.
        binding.banner.initDelegate(
            mvpDelegate,
            !params.isIncome
        )

        // Incoming invoices show the pay button; outgoing ones get the generic invoice title,
        // which showInvoiceNumber may later replace.
        if (params.isIncome) {
            showPayButton()
        } else {
            binding.toolbar.title = getString(ResourceIds2.invoiceTitle)
            hidePayButton()
        }
    }

    private fun setupPayButton() {
        binding.payButton.setOnClickListener {
            invoicePaymentPresenter.requestPayment()
        }
    }

}
