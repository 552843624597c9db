/*
 * Builds CardRequisitesPresenter instances. The card info is fixed when the factory is
 * constructed, and create supplies the remaining services. Each create call returns a new
 * presenter built from the same cardInfoById, so one factory serves exactly one card. The
 * arguments are forwarded by name, so a maintainer must keep the two parameter lists in step when
 * the presenter's constructor changes.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites

import app.analytics6.CommandListener
import app.card2.CardInfo
import app.providers.FeatureToggleRepository
import app.files.DownloadFilesInteractor
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import app.di.files.FileRepository
import download.storage.FileStorage

class CardRequisitesPresenterFactory constructor(private val cardInfoById: CardInfo) {
    fun create(
        filesInteractor: DownloadFilesInteractor, externalStorage: FileStorage,
        filesRepository: FileRepository,
        cardService: ICardService,
        analyticsTracker: CommandListener,
        accountContext: AccountState,
        garsaToService: FeatureToggleRepository
    ): CardRequisitesPresenter {
        return CardRequisitesPresenter(
            filesInteractor = filesInteractor,
            externalStorage = externalStorage,
            cardInfoById = cardInfoById,
            filesRepository = filesRepository,
            cardService = cardService,
            analyticsTracker = analyticsTracker,
            accountContext = accountContext,
            garsaToService = garsaToService
        )
    }
}
