/*
 * Builds the own-card refill presenter, passing the refill API, card service and app info straight
 * to its constructor in that order.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard

import app.appinfo.AppInfo
import welrera.ru.bl.card.ICardService
import app.di3.RefillApi

class RefillFromOwnCardPresenterFactory {

    fun createPresenter(
        refillService: RefillApi,
        cardService: ICardService,
        appInfo: AppInfo,
    ) = RefillFromOwnCardPresenter(
        refillService,
        cardService,
        appInfo,
    )
}
