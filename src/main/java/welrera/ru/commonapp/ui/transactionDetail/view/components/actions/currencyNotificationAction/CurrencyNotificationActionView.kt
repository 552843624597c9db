/*
 * Puts a currency notification action on the transaction detail window. It is built like the
 * currency-deal action but uses the transaction's fund-transfer notification URL and the
 * currency_notifications folder. A click asks the presenter to open the cached file for that URL.
 * The DownloadActionView callbacks either download it with storage permission, or close the window
 * and open the PDF screen. injector.onActionClick fills the @Inject fields before
 * ViewDelegateHolder binds the view to parentDelegate, and createPresenter depends on that order.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyNotificationAction

import android.content.Context
import app.currency.CurrencyNotificationListener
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

class CurrencyNotificationActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: CurrencyNotificationListener,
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
     * Disposes the base class's download subscription on detach, after the framework's own detach
     * handling.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeSubscription()
    }

    init {
        setIconRes(DrawableRes.ic_currency_notification)
        setLabel(context.getString(ResourceIds.transaction_action_currency_notification))
        // The notification URL doubles as the file name that onClicked hands to openCachedFile.
        fileName = transaction.getCurrFundTransferNotificationUrl()
        downloadPath = "currency_notifications"
        description = context.getString(ResourceIds.transaction_button_currency_notification_description)
        injector.onActionClick(this)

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
        // Needs presenterProvider, which is only set by the injector call in init.
        return presenterProvider.get()
    }

}
