/*
 * Builds the presenters used by the transaction detail screen, one factory method per presenter.
 * Each method is an expression body that calls a constructor, so its return type is inferred from
 * that constructor, and every call returns a new instance. The class holds no fields and keeps no
 * cache, so sharing or scoping is left to whoever calls it. Several methods list their parameters
 * in a different order from the constructor they call. Editing a constructor therefore means
 * checking the positional arguments here, not just the parameter names.
 */
package welrera.ru.commonapp.ui.transactionDetail

import app.di.files.FileRepository
import app.di.modules.CommissionRepository
import app.favorites.FavoritesRepository
import app.files.DownloadFilesInteractor
import app.dalnomex.DalnoMexLoader
import app.qr.TransactionRepository
import app.transactions.TransactionActions
import app.transactions.TransactionDeleter
import app.analytics6.CommandListener
import app.company.CompanyDebtsState
import fendavio.SyvinorService
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction.CancelRegularActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction.CancelRiskyActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction.ClarifyActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction.ClarifyOutcomeActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction.ConfirmClarifyActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.DownloadActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction.NotifyRecipientPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction.NotifySenderPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction.OpenChatActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction.PaymentReasonsDocsActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction.SendToBankActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyDraftActionPresenter
import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignPayrollActionPresenter

/**
 * The class has no state, so calls can be made in any order and any number of times.
 */
class TransactionDetailModule {

    /**
     * DetailTransactionPresenter lives in this same package, so it needs no import. It receives
     * the transaction repository, the commission repository and the user settings in that order.
     */
    fun provideDetailTransactionPresenter(
            transactionsService: TransactionRepository,
            comissionBusinessService: CommissionRepository,
            baseData: UserSettings)
        = DetailTransactionPresenter(transactionsService, comissionBusinessService, baseData)

    fun provideCancelActionPresenter(
            transactionsService: TransactionRepository,
            analyticsTracker: CommandListener)
        = CancelActionPresenter(transactionsService, analyticsTracker)

    fun provideCancelInvoiceActionPresenter(
            transactionsService: TransactionRepository,
            analyticsTracker: CommandListener)
        = CancelInvoiceActionPresenter(transactionsService, analyticsTracker)

    fun provideCancelRegularActionPresenter(
            transactionsService: TransactionRepository)
        = CancelRegularActionPresenter(transactionsService)

    fun provideCancelRiskyActionPresenter(
            transactionsService: TransactionRepository,
            analyticsTracker: CommandListener)
        = CancelRiskyActionPresenter(transactionsService, analyticsTracker)

    fun provideConfirmActionPresenter(
            transactionsService: TransactionRepository)
        = ConfirmActionPresenter(transactionsService)

    fun provideConfirmClarifyActionPresenter(
            transactionsService: TransactionRepository)
        = ConfirmClarifyActionPresenter(transactionsService)

    /**
     * The constructor takes the deleter first and the tracker second, which is the reverse of this
     * method's parameter order. Swapping the arguments back would compile only if the two types
     * happened to be compatible.
     */
    fun provideDeleteActionPresenter(
        analyticsTracker: CommandListener,
        transactionsDeleteActionService: TransactionDeleter
    ) =
        DeleteActionPresenter(
            transactionsDeleteActionService,
            analyticsTracker
        )

    /**
     * This presenter gets a FavoritesRepository, passed under the parameter name
     * transactionsService, instead of the TransactionRepository that most other presenters
     * receive.
     */
    fun provideStarActionPresenter(
            transactionsService: FavoritesRepository,
            analyticsTracker: CommandListener)
        = StarActionPresenter(transactionsService, analyticsTracker)

    fun provideNotifyRecipientPresenter(
        transactionsService: TransactionRepository,
        tracker: CommandListener
    ) =
        NotifyRecipientPresenter(transactionsService, tracker)

    /**
     * Depends on the syvinor service rather than on transactions.
     */
    fun provideNotifySenderPresenter(
            obdatorInteractor: SyvinorService,
            tracker: CommandListener)
        = NotifySenderPresenter(obdatorInteractor, tracker)

    fun provideRepeatActionPresenter(
            transactionsService: TransactionRepository,
            analyticsTracker: CommandListener)
        = RepeatActionPresenter(transactionsService, analyticsTracker)

    fun provideSendToBankActionPresenter(
            transactionsService: TransactionRepository,
            analyticsTracker: CommandListener)
        = SendToBankActionPresenter(transactionsService, analyticsTracker)

    /**
     * This is the only presenter here that takes both SyvinorService and TransactionRepository.
     * They are passed in the same order as the parameters.
     */
    fun provideClarifyActionPresenter(
            obdatorInteractor: SyvinorService,
            transactionsService: TransactionRepository,
            tracker: CommandListener)
        = ClarifyActionPresenter(obdatorInteractor, transactionsService, tracker)

    /**
     * This presenter has no dependencies, so each call just creates a fresh instance.
     */
    fun provideClarifyOutcomeActionPresenter() = ClarifyOutcomeActionPresenter()

    /**
     * SignActionPresenter is built from TransactionActions rather than TransactionRepository. Its
     * constructor takes companyDebtsService third and analyticsTracker fourth, the opposite of the
     * order in this method's parameter list.
     */
    fun provideSignActionPresenter(
        transactionsService: TransactionActions,
        accountContext: AccountState,
        analyticsTracker: CommandListener,
        companyDebtsService: CompanyDebtsState,
    ) =
        SignActionPresenter(
            transactionsService,
            accountContext,
            companyDebtsService,
            analyticsTracker,
        )

    /**
     * This method has the same shape and argument reordering as provideSignActionPresenter, so
     * changes to one usually need mirroring in the other.
     */
    fun provideSignCurrencyDraftActionPresenter(
        transactionsService: TransactionActions,
        accountContext: AccountState,
        analyticsTracker: CommandListener,
        companyDebtsService: CompanyDebtsState,
    ) =
        SignCurrencyDraftActionPresenter(
            transactionsService,
            accountContext,
            companyDebtsService,
            analyticsTracker,
        )

    /**
     * Unlike the other two sign presenters, the payroll variant receives no analytics tracker.
     */
    fun provideSignPayrollActionPresenter(
        transactionsService: TransactionActions,
        accountContext: AccountState,
        companyDebtsService: CompanyDebtsState,
    ) =
        SignPayrollActionPresenter(
            transactionsService,
            accountContext,
            companyDebtsService,
        )

    /**
     * baseUrl is a plain String, passed through unchanged as the first constructor argument.
     */
    fun provideDownloadActionPresenter(
        baseUrl: String,
        filesRepository: FileRepository,
        filesInteractor: DownloadFilesInteractor
    ) =
        DownloadActionPresenter(baseUrl, filesRepository, filesInteractor)

    /**
     * The constructor order is loader, files interactor, then tracker, while the method lists the
     * tracker first.
     */
    fun provideShareActionPresenter(
        analyticsTracker: CommandListener,
        dalnoMexInteractor: DalnoMexLoader,
        filesInteractor: DownloadFilesInteractor
    ) =
        ShareActionPresenter(dalnoMexInteractor, filesInteractor, analyticsTracker)

    /**
     * Like the clarify outcome and payment reasons presenters, this one is built with no
     * arguments.
     */
    fun provideOpenChatActionPresenter() = OpenChatActionPresenter()

    /**
     * The only dependency here is the analytics tracker.
     */
    fun provideJalsaLiaActionPresenter(analyticsTracker: CommandListener) =
            JalsaLiaActionPresenter(analyticsTracker)

    /**
     * This presenter takes the same baseUrl string as the download presenter, but only the files
     * interactor and not the file repository.
     */
    fun provideInvoicePreviewActionPresenter(
        baseUrl: String,
        filesInteractor: DownloadFilesInteractor
    ) =
        InvoicePreviewActionPresenter(baseUrl, filesInteractor)

    /**
     * Each call creates a new argument-free instance.
     */
    fun providePaymentReasonsDocsActionPresenter() = PaymentReasonsDocsActionPresenter()

}
