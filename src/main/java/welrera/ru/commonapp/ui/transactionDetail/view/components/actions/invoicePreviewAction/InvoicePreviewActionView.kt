/*
 * A transaction-detail action that downloads the transaction's invoice as a PDF and opens it in
 * the PDF screen. A tap goes to onClicked, which on older Android first asks for storage
 * permissions. It then reaches the presenter, which calls back startService to begin the download,
 * and later showPdf once the file is ready. Moxy creates the presenter through providePresenter,
 * using the injected provider.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import java.io.File
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.utils.disposeIfNotDisposed
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import resources.R
import io.reactivex.disposables.Disposable

class InvoicePreviewActionView(
        context: Context,
        transaction: ShortTransactionInfo,
        window: TransactionDetailWindow,
        injector: InvoicePreviewActionInjector,
        parentDelegate: MvpDelegate<*>)
    : BaseActionView(context, transaction, window), InvoicePreviewActionMvpView {

    @Inject
    internal lateinit var presenterProvider: Provider<InvoicePreviewActionPresenter>
    @InjectPresenter
    internal lateinit var presenter: InvoicePreviewActionPresenter
    private var permissionDisposable: Disposable? = null
    @Inject
    internal lateinit var navigationManager: NavigationManager

    /**
     * Injection must come before ViewDelegateHolder and observeFiles, since providePresenter reads
     * presenterProvider and observeFiles needs the presenter to exist.
     */
    init {
        iconRes = R.drawable.t_action_preview
        label = context.getString(R.string.invoice_preview_label)
        injector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
        presenter.observeFiles(transaction)
    }

    /**
     * Closes the detail window before navigating to nav_pdf. The invoice label is passed as both
     * of the bundle's name arguments.
     */
    override fun showPdf(pdfFile: File, fileName: String) {
        window.close()
        navigationManager.navigate(
                NavigationCommand(
                        NavigationHelper.findNavController(context),
                        R.id.nav_pdf,
                        PDFFragment.createBundleFromFile(context, pdfFile, fileName, fileName)
                )
        )
    }

    /**
     * Before Android 10, storage permissions are requested first, and RxPermissions emits true
     * only if both are granted. The context must be an AppCompatActivity, or the cast throws.
     */
    override fun onClicked() {
        if (SDK_INT < Q) {
            val permissionRequester = RxPermissions(context as AppCompatActivity)
            permissionDisposable = permissionRequester.request(
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission) {
                            presenter.printInvoice()
                        } else {
                            Toast.makeText(context,
                                    context.getString(R.string.permission_denied),
                                    Toast.LENGTH_LONG)
                                    .show()
                        }
                    }
        } else {
            presenter.printInvoice()
        }
    }

    /**
     * Disposing the permission subscription here keeps its callback from running after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeIfNotDisposed(permissionDisposable)
    }

    /**
     * Moxy calls this to create the presenter, taking each instance from the injected provider.
     */
    @ProvidePresenter
    fun providePresenter(): InvoicePreviewActionPresenter {
        return presenterProvider.get()
    }

    /**
     * A null URL does nothing. Otherwise the download starts with "invoice" as its last argument,
     * and the presenter later passes the matching ready file to showPdf.
     */
    override fun startService(url: String?, fileName: String) {
        url?.let {
            DownloadService.startFileDownload(
                    context,
                    url,
                    fileName,
                    "invoice"
            )
            Toast.makeText(context, context.getString(R.string.download_started), Toast.LENGTH_SHORT).show()
        }
    }
}
