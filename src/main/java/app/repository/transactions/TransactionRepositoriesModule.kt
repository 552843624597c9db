/*
 * Works in two layers: the first five methods turn a RetrofitServiceFactory into an API interface
 * through its create call, and the rest wrap an API in the matching repository. Nothing is cached
 * here, so how many instances exist depends on how often the graph calls these methods.
 */
package app.repository.transactions

import app.network.RetrofitServiceFactory
import welrera.ru.repository.newTransactions.INewTransactionsApi
import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi
import welrera.ru.repository.transactions.api.IFavoriteTransactionsApi
import welrera.ru.repository.transactions.api.IInvoiceB2bTransactionApi
import welrera.ru.repository.transactions.api.ITransactionApi
import welrera.ru.repository.transactions.api.ITransactionListApi

/**
 * Builds the transaction APIs from the shared Retrofit factory and wraps each in its repository.
 * Each call creates a new object.
 */
class TransactionRepositoriesModule {

    /**
     * Each API is requested by its interface class; RetrofitServiceFactory.create decides how the
     * implementation is built.
     */
    fun provideTransactionApi(retrofit: RetrofitServiceFactory): ITransactionApi =
        retrofit.create(ITransactionApi::class.java)

    fun provideTransactionListApi(retrofit: RetrofitServiceFactory): ITransactionListApi =
        retrofit.create(ITransactionListApi::class.java)

    fun provideFavoriteTransactionsApi(retrofit: RetrofitServiceFactory): IFavoriteTransactionsApi =
        retrofit.create(IFavoriteTransactionsApi::class.java)

    fun provideInvoiceB2bTransactionApi(retrofit: RetrofitServiceFactory): IInvoiceB2bTransactionApi =
        retrofit.create(IInvoiceB2bTransactionApi::class.java)

    fun provideNewTransactionsApi(retrofitServiceFactory: RetrofitServiceFactory): INewTransactionsApi =
        retrofitServiceFactory.create(INewTransactionsApi::class.java)

    /**
     * The checking API is what the generated factory hands over; the repository itself only needs
     * the transaction API.
     */
    fun provideTransactionRepository(
        transactionApi: ITransactionApi,
        checkingObdatorApi: ICheckingObdatorApi,
    ): TransactionRepository = TransactionRepository(transactionApi)

    /**
     * Each repository method takes the API its constructor needs, so the graph must provide that
     * API before the repository.
     */
    fun provideTransactionListRepository(transactionListApi: ITransactionListApi): TransactionListRepository =
        TransactionListRepository(transactionListApi)

    fun provideFavoriteTransactionsRepository(favoriteTransactionsApi: IFavoriteTransactionsApi): FavoriteTransactionsRepository =
        FavoriteTransactionsRepository(favoriteTransactionsApi)

    /**
     * The invoice B2B API is wrapped in WelleNixCodeRepository, whose only call fetches the
     * invoice payment QR image.
     */
    fun provideInvoiceB2bTransactionRepository(invoiceB2bTransactionApi: IInvoiceB2bTransactionApi): WelleNixCodeRepository =
        WelleNixCodeRepository(invoiceB2bTransactionApi)
}
