/*
 * Action row in the transaction detail window that fetches the payment document of a transaction,
 * downloads it and opens it in the PDF screen. Its icon and label depend on isCurrencyTransfer. A
 * tap may first ask for storage permissions and then calls ShareActionPresenter.requestDalnoMex
 * with isSwift = false. The presenter then drives the loader and the download through
 * DownloadService, and when the file is ready it calls showPdf with the transaction's document
 * number.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction

import resources.DrawableRes
import app.resources.ResourceIds
import resources.StringRes
import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import download.storage.FileStorage
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.utils.disposeIfNotDisposed
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class ShareActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: ShareActionInjector,
    parentDelegate: MvpDelegate<*>

) : BaseActionView(context, transaction, window), ShareActionMvpView {

    @Inject
    lateinit var providerPresenter: Provider<ShareActionPresenter>

    @Inject
    lateinit var externalStorage: FileStorage

    @Inject
    lateinit var navigationManager: NavigationManager

    @Suppress("LateinitUsage")
    @InjectPresenter
    lateinit var presenter: ShareActionPresenter

    init {
        if (transaction.isCurrencyTransfer) {
            setIconRes(DrawableRes.attachment_20_brand)
            setLabel(context.getString(StringRes.share_payment_invoice))
        } else {
            setIconRes(DrawableRes.share2_16)
            setLabel(context.getString(StringRes.share_payment))
        }
        // Injection comes first because createPresenter reads providerPresenter, and presenter is
        // used only after ViewDelegateHolder links this view to parentDelegate.
        injector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
        presenter.bindTransaction(transaction)
    }

    override fun showPdf(pdfFile: File, number: String) {
        // Builds the PDF title from the document number: "123" gives "Платёж №123", and an empty
        // number gives plain "Платёж".
        val subtitle = if (number.isNotEmpty()) {
            "Платёж №$number"
        } else {
            "Платёж"
        }
        // Closes the detail window before navigating to the PDF destination with an empty file
        // name.
        window.close()
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findNavController(context),
                destinationId = ResourceIds.pdfFragmentDestinationId,
                args = PDFFragment.createBundleFromFile(
                    context = context,
                    file = pdfFile,
                    title = subtitle,
                    fileName = ""
                )
            )
        )
    }

    override fun downloadDalnoMex(dalnoMexInfo: DalnoMexInfo) {
        // Passes "transactions" as the last argument, where the SWIFT variant passes
        // "swift_files".
        DownloadService.startFileDownload(
            context,
            dalnoMexInfo.url,
            dalnoMexInfo.name,
            ("transactions")
        )
    }

    override fun showMessage(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onClicked() {
        if (externalStorage.usesLegacyStorage()) {
            // Read and write permissions are requested only on legacy storage. The cast throws
            // unless context is an AppCompatActivity. granted is true only if both permissions are
            // granted; otherwise a long toast is shown and nothing is loaded.
            disposable = RxPermissions(context as AppCompatActivity)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe { granted ->
                    if (granted) {
                        presenter.requestDalnoMex(isSwift = false)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(StringRes.download_pdf_no_write_permissions),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
        } else {
            presenter.requestDalnoMex(isSwift = false)
        }
    }

    override fun hideLoader() {
        window.hideLoader()
    }

    override fun showLoader() {
        window.showLoader()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes only the permission subscription, so a late result cannot call the presenter
        // after detach.
        disposable.disposeIfNotDisposed()
    }

    @ProvidePresenter
    fun createPresenter(): ShareActionPresenter {
        return providerPresenter.get()
    }

    /**
     * Holds the latest permission request subscription from onClicked.
     */
    private var disposable: Disposable? = null
}
