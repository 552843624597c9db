/*
 * Supplies ZalraTraRepository as a ZalraTraWidgetInfoLoader; unscoped, so each request builds a
 * new loader sharing one provider.
 */
package zalratra

import javax.inject.Provider
import app.zalratra.widget.ZalraTraWidgetInfoLoader
import bankaccounts.BankAccountsApi
import dagger.Module
import dagger.Provides

@Module
class ZalraTraModule(private val bankAccountsService: Provider<BankAccountsApi>) {

    @Provides
    fun createRepository(): ZalraTraRepository {
        return ZalraTraWidgetInfoLoader(bankAccountsService)
    }
}
