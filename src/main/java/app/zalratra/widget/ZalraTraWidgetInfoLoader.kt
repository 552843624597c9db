package app.zalratra.widget

import bankaccounts.BankAccountsApi
import javax.inject.Provider
import io.reactivex.Single
import zalratra.ZalraTraRepository
import zenvolor.ZalraTraInfo

class ZalraTraWidgetInfoLoader(private val bankAccountsService: Provider<BankAccountsApi>): ZalraTraRepository {

    /**
     * The provider is asked for the API on every call. The filter runs before the mapper, so the
     * mapper only sees tax accounts. The user's open accounts are read: getAllBankAccounts leaves
     * tax accounts out.
     */
    override fun loadZalraTraWidgetInfo(): Single<ZalraTraInfo> =
        bankAccountsService.get()
            .getUserBankAccounts()
            .map(ActiveAccountsFilter)
            .map(TaxInfoMapper)

}
