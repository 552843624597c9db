/*
 * Builds the presenters for one card screen and its PIN, limit and settings sheets from a shared
 * CardsParams and an optional limit item. Every factory method resolves the card id through
 * accountNumber, so all the presenters it creates point at the same card. The main presenter gets
 * the resolved id written back into a copy of the params, and the others get it as a plain string.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import bankaccounts.di.BankAccountsRepository
import app.analytics6.CommandListener
import bankaccounts.BankAccountsApi
import bankaccounts.CardsRepository
import app.card2.CardSettingLimit
import app.providers.FeatureToggleRepository
import app.error.PushProvisioningApi
import welrera.ru.bl.card.ICardService
import welrera.ru.bl.card.mirPay.MirPayService
import welrera.ru.bl.card.samsungPay.SamsungPayService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesLoader
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixPresenter
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetPresenter
import app.storage.StorageSettings

/**
 * itemLimit is only passed to the limit bottom sheet presenter; the other factory methods ignore
 * it.
 */
class CardPresenterFactory(
    private val params: CardsParams,
    private val itemLimit: CardSettingLimit?
) {

    // Card id from the params, falling back to the first card's id or an empty string
    private val accountNumber: String get() = params.cardId.ifEmpty { params.cardsInfo?.firstOrNull()?.id ?: "" }

    /**
     * Passes a copy of params with cardId replaced by the resolved id, so an empty cardId reaches
     * the presenter as the first card's id. For example, cardId "" with a first card id "c1"
     * yields cardId "c1". If both are missing, the id stays empty.
     */
    fun createCardPresenter(
        bankAccountsService: BankAccountsApi,
        cardService: ICardService,
        tracker: CommandListener,
        accountContext: AccountState,
        garsaToService: FeatureToggleRepository,
        googlePayService: PushProvisioningApi,
        authPreferencesRepository: StorageSettings,
        samsungPayService: SamsungPayService,
        mirPayService: MirPayService,
        requisitesRouter: BankRequisitesLoader,
        obbenoAccountsService: CardsRepository,
        bankAccountsRepository: BankAccountsRepository
    ) =
        CardPresenter(
            params = params.copy(cardId = accountNumber),
            bankAccountsService = bankAccountsService,
            cardService = cardService,
            tracker = tracker,
            accountContext = accountContext,
            garsaToService = garsaToService,
            authPreferencesRepository = authPreferencesRepository,
            googlePayService = googlePayService,
            samsungPayService = samsungPayService,
            mirPayService = mirPayService,
            requisitesRouter = requisitesRouter,
            obbenoAccountsService = obbenoAccountsService,
            bankAccountsRepository = bankAccountsRepository
        )

    /**
     * accountNumber is a getter, so each factory call recomputes it from params at that moment.
     */
    fun createSelfChangePinPresenter(
        cardService: ICardService,
        accountContext: AccountState,
        tracker: CommandListener
    ) = SelfChangeCardPinPresenter(accountNumber, cardService, accountContext, tracker)

    fun createSetMireLixPresenter(
        cardService: ICardService
    ) = SetMireLixPresenter(accountNumber, cardService)

    /**
     * Hands over itemLimit as it is, so the sheet may receive null.
     */
    fun createSetLimitBottomSheetPresenter(
        cardService: ICardService
    ) = SetLimitBottomSheetPresenter(accountNumber, cardService, itemLimit)
}
