/*
 * Wires the transaction feature by hand: each provide method takes its dependencies as parameters
 * and returns a new implementation behind an interface, and the module keeps no state. Three
 * methods each build their own PaymentTypeMapper and TransactionListBuilder from the
 * OperationSource and TransactionStream. provideTransactionActionsNotifier derives the
 * TransactionStream from the TransactionListener made by provideEmitter, so that emitter has to
 * exist before the stream can be made.
 */
package app.transactions.di

import app.di.api.TariffsApi
import bankaccounts.BankAccountsApi
import app.comet.OperationSource
import deletion.TransactionDeleterImpl
import app.transaction.events.TransactionEventBus
import app.favorites.FavoritesRepository
import app.transactions.filter.TransactionsFilterView
import limits.data.LimitTransactionsAdapter
import welrera.ru.bl.transactions.actions.internal.CometTransactionActions
import welrera.ru.bl.transactions.actions.signAction.MultiTransactionSigner
import welrera.ru.bl.transactions.actions.signAction.TransactionSigner
import welrera.ru.bl.transactions.details.impl.QrCodeRepositoryImpl
import welrera.ru.bl.transactions.details.impl.TransactionDetailsServiceImpl
import welrera.ru.bl.transactions.favorites.impl.FavoritesRepositoryImpl
import welrera.ru.bl.transactions.filter.impl.TransactionFilterImpl
import welrera.ru.bl.transactions.list.impl.TransactionsListRepositoryImpl
import welrera.ru.bl.transactions.newTransactions.INewTransactionsService
import welrera.ru.bl.transactions.newTransactions.NewTransactionsServiceImpl
import welrera.ru.repository.newTransactions.INewTransactionsApi
import app.sytalio.SytaLioRepository
import app.transfer.paymenttype.PaymentTypeMapper
import app.transfer.paymenttype.TransactionListBuilder
import app.qr.QrCodeApi
import app.qr.TransactionRepository as TransactionDetailsService
import app.repository.transactions.WelleNixCodeRepository
import app.repository.transactions.FavoriteTransactionsRepository
import app.repository.transactions.TransactionListRepository
import app.repository.transactions.TransactionRepository
import app.tariff.TariffsService
import app.transactions.MultipleTransactionSigner
import app.transactions.TransactionActions
import app.transactions.TransactionDeleter
import app.transactions.TransactionListener
import app.transactions.TransactionStream

class TransactionsModule {

    /**
     * The TransactionListBuilder is assembled here from a new PaymentTypeMapper, the comet source
     * and the action stream, and it is not shared with the favorites or details builders.
     */
    fun provideTransactionList(
        repo: TransactionListRepository,
        cometService: OperationSource,
        transactionActionsNotifier: TransactionStream,
    ): SytaLioRepository {
        val paymentTypeMapper = PaymentTypeMapper()
        val transactionListBuilder = TransactionListBuilder(
            paymentTypeMapper,
            cometService,
            transactionActionsNotifier,
        )
        return TransactionsListRepositoryImpl(repo, transactionListBuilder)
    }

    /**
     * Same builder construction as provideTransactionList, so favorites get their own mapper and
     * builder rather than the list's.
     */
    fun provideFavoritesRepository(
        repository: FavoriteTransactionsRepository,
        cometService: OperationSource,
        transactionActionsNotifier: TransactionStream,
    ): FavoritesRepository {
        val paymentTypeMapper = PaymentTypeMapper()
        val transactionListBuilder = TransactionListBuilder(
            paymentTypeMapper,
            cometService,
            transactionActionsNotifier,
        )
        return FavoritesRepositoryImpl(repository, transactionListBuilder)
    }

    /**
     * Returns a new TransactionEventBus on every call, typed only as TransactionListener, so
     * nothing here makes consumers share one bus.
     */
    fun provideEmitter(): TransactionListener = TransactionEventBus()

    fun provideTransactionActionsNotifier(emitter: TransactionListener): TransactionStream {
        // The cast requires the emitter to be a TransactionEventBus, as provideEmitter returns;
        // any other TransactionListener throws ClassCastException. The stream comes from
        // createStatusSource on that same bus instance.
        return (emitter as TransactionEventBus).createStatusSource()
    }

    fun provideTransactionDetailsRepository(repository: WelleNixCodeRepository): QrCodeApi {
        return QrCodeRepositoryImpl(repository)
    }

    fun provideTransactionFilterRepository(repository: TariffsApi): TariffsService {
        return LimitTransactionsAdapter(repository)
    }

    fun provideNewTransactionsService(
        transactionApi: INewTransactionsApi,
        transactionActionsResultCometService: CometTransactionActions,
    ): INewTransactionsService {
        // Unlike the signing providers, this takes a CometTransactionActions from outside instead
        // of building one from an OperationSource.
        return NewTransactionsServiceImpl(transactionApi, transactionActionsResultCometService)
    }

    /**
     * Returns the deleter: TransactionDeleterImpl gets the details repository and the same
     * TransactionListener type that the signers report to.
     */
    fun provideDetailsNotifier(
        transactionDetailsRepository: TransactionRepository,
        transactionActionNotificationEmitter: TransactionListener,
    ): TransactionDeleter {
        return TransactionDeleterImpl(
            transactionDetailsRepository,
            transactionActionNotificationEmitter,
        )
    }

    fun provideFilterService(bankAccountService: BankAccountsApi): TransactionsFilterView {
        return TransactionFilterImpl(bankAccountService)
    }

    fun provideSignActionHandler(
        repo: TransactionRepository,
        cometService: OperationSource,
        transactionActionNotificationEmitter: TransactionListener,
    ): MultipleTransactionSigner {
        // Each call wraps the OperationSource in a new CometTransactionActions, so this multi
        // signer and the single signer from provideSignActionService never share one.
        val actionsResultComet = CometTransactionActions(cometService)
        return MultiTransactionSigner(
            repo,
            actionsResultComet,
            transactionActionNotificationEmitter,
        )
    }

    fun provideTransactionDetailsService(
        repo: TransactionRepository,
        cometService: OperationSource,
        transactionActionsNotifier: TransactionStream,
        transactionsRepository: TransactionListRepository,
        transactionActionsResultCometService: CometTransactionActions,
    ): TransactionDetailsService {
        // This one PaymentTypeMapper goes both into the builder and straight into
        // TransactionDetailsServiceImpl, so within this service both use the same mapper.
        val paymentTypeMapper = PaymentTypeMapper()
        val transactionListBuilder = TransactionListBuilder(
            paymentTypeMapper,
            cometService,
            transactionActionsNotifier,
        )
        return TransactionDetailsServiceImpl(
            repo,
            transactionsRepository,
            paymentTypeMapper,
            transactionListBuilder,
            transactionActionsResultCometService,
        )
    }
    /**
     * Single-transaction counterpart of provideSignActionHandler, built from the same three inputs
     * but returning a TransactionSigner as TransactionActions.
     */
    fun provideSignActionService(
        repo: TransactionRepository,
        cometService: OperationSource,
        transactionActionNotificationEmitter: TransactionListener,
    ): TransactionActions {
        val actionsResultComet = CometTransactionActions(cometService)
        return TransactionSigner(
            repo,
            actionsResultComet,
            transactionActionNotificationEmitter,
        )
    }

}
