/*
 * Puts a currency-deal info action on the transaction detail window that fetches the deal
 * reference as a PDF and shows it. A click asks the presenter to open the cached copy of fileName.
 * The DownloadActionView callbacks then either download the URL with storage permission, or close
 * the window and open the PDF screen. The injector call in init fills the @Inject fields that
 * createPresenter and the callbacks read, so it runs before ViewDelegateHolder ties the view to
 * parentDelegate.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyDealInfoAction

import android.content.Context
import app.injectors.CurrencyDealInfoActionListener
import app.resources.DrawableRes
import app.resources.ResourceIds
import download.storage.FileStorage
import javax.inject.Provider
import java.io.File
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.BaseDownloadAction
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.DownloadActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.DownloadActionView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationManager

class CurrencyDealInfoActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: CurrencyDealInfoActionListener,
    parentDelegate: MvpDelegate<*>
) : BaseDownloadAction(context, transaction, window), DownloadActionView {

    @InjectPresenter
    lateinit var presenter: DownloadActionPresenter

    @Inject
    lateinit var presenterProvider: Provider<DownloadActionPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var externalStorage: FileStorage

    /**
     * Ends the base class's download subscription whenever the view is detached, after the
     * standard detach handling.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeSubscription()
    }

    init {
        setIconRes(DrawableRes.ic_notification)
        setLabel(context.getString(ResourceIds.transaction_action_currency_deal_info))
        // The deal reference URL also serves as the file name that onClicked passes to
        // openCachedFile.
        fileName = transaction.getCurrDealReferenceUrl()
        downloadPath = "inquiries"
        description = context.getString(ResourceIds.transaction_action_currency_deal_system_description)
        injector.onCurrencyDealInfoAction(this)

        ViewDelegateHolder(this, parentDelegate)
    }

    override fun onClicked() {
        presenter.openCachedFile(fileName)
    }

    override fun downloadFile(url: String) {
        downloadWithStoragePermission(url, presenter, externalStorage)
    }

    override fun showFile(pdfFile: File) {
        window.close()
        openPdfScreen(pdfFile, navigationManager)
    }

    @ProvidePresenter
    fun createPresenter(): DownloadActionPresenter {
        // Reads presenterProvider, so this works only after the injector call in init has run.
        return presenterProvider.get()
    }

}
