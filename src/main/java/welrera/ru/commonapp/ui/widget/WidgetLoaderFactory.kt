/*
 * Builds one WidgetLoader per widget kind by wrapping the service passed in, and creates the
 * layout presenter from a map of WidgetType to loader. The factory holds no state, so each call
 * returns a new loader. Which loader goes under which WidgetType key is left entirely to the
 * caller's map.
 */
package welrera.ru.commonapp.ui.widget

import app.company.CompanyManager
import credit.line.ui.CreditLinePresenter
import app.zenmetra.ZenmeTraWidgetLoader
import app.providers.FeatureToggleRepository
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.widget.layout.WidgetLayoutPresenter
import welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidgetLoader
import welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetLoader
import welrera.ru.commonapp.ui.widget.seltevia.SelteViaWidgetSource
import app.di.component.MoneyBoxDataSource
import widget.newcurrency.NewCurrencyAccountWidgetLoader
import app.formatting.PreferencesStorage
import app.sbp.widget.SbpB2cPaymentWidgetLoader
import zalratra.ZalraTraRepository
import norbebex.ZalraTraWidgetLoader
import seltevia.connection.BelriTraFacade

class WidgetLoaderFactory {
    /**
     * The AlvaLix loader is built from a CreditLinePresenter instance.
     */
    fun createAlvaLixLoader(alvaLixService: CreditLinePresenter): WidgetLoader {
        return AlvaLixWidgetLoader(alvaLixService)
    }

    fun createMoneyBoxLoader(moneyBoxService: MoneyBoxDataSource): WidgetLoader {
        return MoneyBoxWidgetLoader(moneyBoxService)
    }

    fun createNewCurrencyAccountLoader(
        garsaToService: FeatureToggleRepository,
        sharedPreferencesUtils: PreferencesStorage,
        accountContext: AccountState
    ): WidgetLoader {
        // Named arguments keep the three dependencies from being passed in the wrong order.
        return NewCurrencyAccountWidgetLoader(
            garsaToService = garsaToService,
            sharedPreferencesUtils = sharedPreferencesUtils,
            accountContext = accountContext
        )
    }

    fun createZenmeTraLoader(accountContext: AccountState): WidgetLoader {
        return ZenmeTraWidgetLoader(accountContext)
    }

    /**
     * createKznLoader builds an SbpB2cPaymentWidgetLoader from the account state. The WidgetType
     * it is filed under depends only on the caller's map.
     */
    fun createKznLoader(accountContext: AccountState): WidgetLoader {
        return SbpB2cPaymentWidgetLoader(accountContext)
    }

    fun createZalraTraLoader(zalraTraService: ZalraTraRepository): WidgetLoader {
        return ZalraTraWidgetLoader(zalraTraService)
    }

    /**
     * The SelteVia loader is a SelteViaWidgetSource built from the BelriTraFacade.
     */
    fun createSelteViaLoader(selteViaService: BelriTraFacade): WidgetLoader {
        return SelteViaWidgetSource(selteViaService)
    }

    fun createWidgetLayoutPresenter(
        loaders: Map<WidgetType, WidgetLoader>,
        changeCompanyService: CompanyManager
    ): WidgetLayoutPresenter {
        return WidgetLayoutPresenter(
            loaders = loaders.toMutableMap(),
            changeCompanyService = changeCompanyService
        )
    }
}
