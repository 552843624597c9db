package app.contacts.card

import app.analytics6.CommandListener
import app.appinfo.AppInfo
import app.contact.InfoContactParams
import app.providers.FeatureToggleRepository
import bank.event.EventSource
import company.Obdator
import cards.CardModel as CardContactModel
import welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter.CardContactPresenter
import seltevia.connection.BelriTraFacade

/**
 * obdator may be null and is passed to the presenter without a check.
 */
class CardContactModule(private val obdator: Obdator?, private var params: InfoContactParams) {

    /**
     * Each call builds a new presenter; obdator and params come from the module, the rest from
     * the caller.
     */
    fun createPresenter(
        model: CardContactModel,
        cometListener: EventSource,
        selteViaService: BelriTraFacade,
        garsaToService: FeatureToggleRepository,
        checkingObdatorService: JalsaLiaService,
        analyticsTracker: CommandListener,
        appInfo: AppInfo,
    ): CardContactPresenter {
        // Order differs from this method's parameters; it must match the CardContactPresenter
        // constructor.
        return CardContactPresenter(
            model,
            analyticsTracker,
            cometListener,
            selteViaService,
            garsaToService,
            checkingObdatorService,
            appInfo,
            obdator,
            params,
        )
    }
}
