/*
 * Base for transaction-detail actions that fetch a transaction's PDF. Subclasses call
 * downloadWithStoragePermission. On legacy storage it first asks for external storage read and
 * write permission through RxPermissions. It then starts DownloadService and tells
 * DownloadActionPresenter to wait for the file. openPdfScreen navigates to the PDF screen once a
 * File is available, and disposeSubscription releases the pending permission request, the only
 * state kept between calls.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction

import io.reactivex.disposables.Disposable
import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.utils.disposeIfNotDisposed
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import resources.R
import com.tbruyelle.rxpermissions2.RxPermissions
import download.storage.FileStorage

abstract class BaseDownloadAction(
        context: Context,
        transaction: ShortTransactionInfo,
        window: TransactionDetailWindow,
) : BaseActionView(context, transaction, window) {

    /**
     * Holds the permission request from the latest downloadWithStoragePermission call until
     * disposeSubscription releases it.
     */
    private var disposable: Disposable? = null

    protected var description = ""
    protected var fileName = ""
    /**
     * Passed as the destination argument to DownloadService.startFileDownload.
     */
    protected var downloadPath = ""

    private fun startDownload(url: String, presenter: DownloadActionPresenter) {
        val downloadServiceStarter = DownloadService

        // The file name comes from the transaction id, so id 42 gives "42.pdf". Waiting starts
        // right after the download is started so the presenter can match the finished file by the
        // same url.
        downloadServiceStarter.startFileDownload(context, url, "${transaction.id}.pdf", downloadPath)
        presenter.awaitTransactionFile(url)
    }

    private fun showErrorToast() {
        Toast.makeText(context,
                context.getString(R.string.storage_permission_denied),
                Toast.LENGTH_LONG
        ).show()
    }

    protected fun downloadWithStoragePermission(url: String, presenter: DownloadActionPresenter, externalStorage: FileStorage) {
        // Legacy storage requires runtime read/write permissions before downloading
        if (externalStorage.usesLegacyStorage()) {
            // Needs context to be an AppCompatActivity, or the cast throws. RxPermissions emits
            // true only when both permissions are granted.
            disposable = RxPermissions(context as AppCompatActivity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { result ->
                        if (result) {
                            startDownload(url, presenter)
                        } else {
                            // On denial nothing is downloaded and only this toast appears.
                            showErrorToast()
                        }
                    }
        } else {
            startDownload(url, presenter)
        }
    }

    protected fun openPdfScreen(pdfFile: File, navigationManager: NavigationManager) {
        // The PDF screen opens in root_container of the nav controller found from context, with a
        // bundle built from the local file.
        val navCommand = NavigationCommand(
                NavigationHelper.findNavController(context),
                R.id.root_container,
                PDFFragment.createBundleFromFile(context, pdfFile, "", "")
        )
        navigationManager.navigate(navCommand)
    }

    /**
     * Disposing stops a pending permission result from starting a download later.
     */
    protected fun disposeSubscription() = disposeIfNotDisposed(disposable)
}
