package zalratra

import javax.inject.Provider as a_2
import app.zalratra.widget.ZalraTraWidgetInfoLoader
import bankaccounts.BankAccountsApi
import dagger.Module
import dagger.Provides

@Module
class ZalraTraModule(private val bankAccountsService: a_2<BankAccountsApi>) {

    @Provides
    fun createRepository(): ZalraTraRepository {
        // Unscoped, so every request builds a new loader over the same service.
        return ZalraTraWidgetInfoLoader(bankAccountsService)
    }
}
