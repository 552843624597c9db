/*
 * Builds the TotalBalanceSource for a currency item by passing its bank code and hasObbeno flag to
 * a TotalBalanceLoader.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import android.content.Context
import bankaccounts.CardsRepository
import app.banks.ObbenoState
import welrera.ru.commonapp.ui.main.page.account.BankAccountItem
import welrera.ru.commonapp.ui.main.page.account.CurrencyItem
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.impl.TotalBalanceLoader
import welrera.ru.utils.withRussianLocale

class TotalBalanceViewFactory(
    private val context: Context,
    private val bankAccountsService: CardsRepository,
    private val obbenoService: ObbenoState
) {

    fun create(totalBalanceContext: CurrencyItem): TotalBalanceSource {
        // Throws ClassCastException for any CurrencyItem that is not a BankAccountItem. After the
        // cast, bankCode and hasObbeno can be read.
        totalBalanceContext as BankAccountItem

        // The loader gets its resources from the context returned by withRussianLocale, not from
        // the caller's context.
        val resources =
            context
                .withRussianLocale()
                .resources

        // Each call creates a new loader, and every loader shares the same two service instances.
        return TotalBalanceLoader(
            totalBalanceContext.bankCode,
            resources,
            bankAccountsService,
            obbenoService,
            totalBalanceContext.hasObbeno
        )
    }

}
