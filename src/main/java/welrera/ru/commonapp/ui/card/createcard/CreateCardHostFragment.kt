/*
 * Starts card ordering or reissue. It reads the navigation arguments, builds a card component
 * whose presenter factory receives them, and injects the fragment from that component. Moxy then
 * obtains the presenter through createPresenter. The presenter calls back one of the two show
 * methods, and each of them navigates onward and removes this host from the back stack. The
 * companion's builders write the same keys that onPreCreate and readCardType read, so a key
 * renamed on one side must be renamed on the other.
 */
package welrera.ru.commonapp.ui.card.createcard

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavOptions
import app.card.create.CreateCardHostBinder
import app.card.create.CreateCardPresenterFactory
import app.ui.binding.FrameContainerBinding4
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import app.appinfo.App
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragment
import welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardFragment
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ResourceIds

/**
 * Хост выбора варианта перевыпуска/заказа карты
 */
@SuppressLint("CommitTransaction")
class CreateCardHostFragment : BaseFragment(), CreateCardView {

    @InjectPresenter
    lateinit var presenter: CreateCardPresenter

    @Inject
    lateinit var presenterProvider: Provider<CreateCardPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    private val binding by lazy { FrameContainerBinding4.inflate(layoutInflater) }

    private lateinit var createCardComponent: CreateCardHostBinder
    /**
     * Set only when expiration params arrive with a block status other than NONE; it stays false
     * otherwise.
     */
    private var hasCardExpiration = false

    override fun onPreCreate() {
        val requestId: String? = arguments?.getString(REQUEST_ID)
        val cardType = readCardType()
        val selectCardCode: String? = arguments?.getString(SELECT_CARD_CODE)
        val fioCardHolder: String? = arguments?.getString(FIO_CARD_HOLDER)
        val openFrom: String? = arguments?.getString(OPEN_FROM)
        // The == true comparison turns missing arguments or a missing key into false rather than
        // null.
        val onlyPremium: Boolean = arguments?.getBoolean(ONLY_PREMIUM) == true
        isMarketCard = arguments?.getBoolean(IS_MARKET_CARD) == true
        // From API 33 the typed getSerializable is used; older versions use the deprecated untyped
        // call with a safe cast, which yields null for a value of another type.
        val cardExpirationParams: CardRequestData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(CARD_EXPIRATION_PARAMS, CardRequestData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(CARD_EXPIRATION_PARAMS) as? CardRequestData
        }

        // The factory carries every argument read above into the component, and the component is
        // also kept in a field.
        val createCardComponent = App.getComponent().createCardComponent(
            CreateCardPresenterFactory(
                requestId = requestId,
                cardType = cardType,
                selectCardCode = selectCardCode,
                fioCardHolder = fioCardHolder,
                openFrom = openFrom,
                cardExpirationParams = cardExpirationParams,
                onlyPremium = onlyPremium,
                isMarketCard = isMarketCard,
            )
        ).also { this.createCardComponent = it }
        // Fills presenterProvider and navigationManager; this must happen before Moxy calls
        // createPresenter, which reads presenterProvider.
        createCardComponent.inject(this)
        cardExpirationParams?.let {
            hasCardExpiration = it.blockStatus != BankCard.CardStatus.NONE
        }
    }

    /**
     * Initialized at construction, so the unconditional assignment in onPreCreate replaces this
     * default whenever that method runs; a missing key then gives false.
     */
    private var isMarketCard: Boolean = true

    /**
     * Example: requestArgs with isVirtual true writes no card_type, so fromValue(null) gives
     * PLASTIC and the is_virtual check then turns it into VIRTUAL; with isVirtual null the result
     * stays PLASTIC.
     */
    private fun readCardType(): CardType {
        var cardType = CardType.fromValue(arguments?.getString(CARD_TYPE))
        arguments?.let {
            // "is_virtual" is stored as a Boolean and overrides the card type when present
            val isVirtual = if (Build.VERSION.SDK_INT >= 33) {
                // javaObjectType gives the boxed Boolean class, which matches the stored value;
                // the primitive class would not.
                it.getSerializable(IS_VIRTUAL, Boolean::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(IS_VIRTUAL) as? Boolean
            }
            if (isVirtual != null) {
                // Reached only for a non-null stored value, so getBoolean reads the real flag and
                // not its false default.
                cardType = if (it.getBoolean(IS_VIRTUAL)) CardType.VIRTUAL else CardType.PLASTIC
            }
        }
        return cardType
    }

    @ProvidePresenter
    fun createPresenter(): CreateCardPresenter = presenterProvider.get()

    override fun showRevokeCard(requestId: String, cardType: CardType, fioCardHolder: String?) {
        // Popping up to this host inclusively drops it from the back stack, so going back from the
        // revoke screen skips it.
        val options = NavOptions.Builder().setPopUpTo(ResourceIds.createCardHostFragment, true).build()
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findHost(this),
                destinationId = ResourceIds.revokeCardFragment,
                args = RevokeCardFragment.FACTORY.createArgs(requestId, cardType, fioCardHolder),
                navOptions = options,
            )
        )
    }

    override fun showCardRequest(
        requestId: String?,
        cardType: CardType,
        selectCardCode: String?,
        openFrom: String?,
        cardExpirationParams: CardRequestData?,
        onlyPremium: Boolean,
        isMarketCard: Boolean,
    ) {
        // Uses the same inclusive pop as showRevokeCard; the card request screen gets the passed
        // values through CardRequestFragment.createBundle.
        val options = NavOptions.Builder().setPopUpTo(ResourceIds.createCardHostFragment, true).build()
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findHost(this@CreateCardHostFragment),
                destinationId = ResourceIds.cardRequestFragment,
                args = CardRequestFragment.createBundle(
                    requestId = requestId,
                    cardType = cardType,
                    selectCardCode = selectCardCode,
                    openFrom = openFrom,
                    cardExpirationParams = cardExpirationParams,
                    onlyPremium = onlyPremium,
                    isMarketCard = isMarketCard,
                ),
                navOptions = options,
            )
        )
    }

    companion object FragmentArgs {
        const val CARD_TYPE = "card_type"
        const val CARD_EXPIRATION_PARAMS = "card_expiration_params"
        const val IS_VIRTUAL = "is_virtual"
        const val SELECT_CARD_CODE = "select_card_code"
        const val REQUEST_ID = "request_id"
        const val FIO_CARD_HOLDER = "fio_card_holder"
        const val OPEN_FROM = "open_from"
        const val ONLY_PREMIUM = "only_premium"
        const val IS_MARKET_CARD = "is_market_card"

        /**
         * A null isVirtual is stored as a null entry, which readCardType treats as absent, so the
         * type falls back to the missing card_type and becomes PLASTIC.
         */
        fun requestArgs(
            requestId: String,
            isVirtual: Boolean? = null,
            selectCardCode: String? = null,
            fioCardHolder: String? = null,
        ) = Bundle().apply {
            putSerializable(REQUEST_ID, requestId)
            putSerializable(IS_VIRTUAL, isVirtual)
            putSerializable(SELECT_CARD_CODE, selectCardCode)
            putSerializable(FIO_CARD_HOLDER, fioCardHolder)
        }

        /**
         * Stores the type as its value string, which fromValue maps back; the booleans go in
         * boxed, and getBoolean reads them back.
         */
        fun cardArgs(
            cardType: CardType,
            openFrom: String? = null,
            selectCardCode: String? = null,
            onlyPremium: Boolean = false,
            isMarketCard: Boolean = false,
        ): Bundle {
            return Bundle().apply {
                putSerializable(SELECT_CARD_CODE, selectCardCode)
                putSerializable(CARD_TYPE, cardType.value)
                putSerializable(OPEN_FROM, openFrom)
                putSerializable(ONLY_PREMIUM, onlyPremium)
                putSerializable(IS_MARKET_CARD, isMarketCard)
            }
        }

        /**
         * Writes no card_type, so the host's type comes only from isVirtual, or is PLASTIC when
         * that is null.
         */
        fun expirationArgs(cardExpirationParams: CardRequestData?, isVirtual: Boolean?): Bundle {
            return Bundle().apply {
                putSerializable(CARD_EXPIRATION_PARAMS, cardExpirationParams)
                putSerializable(IS_VIRTUAL, isVirtual)
            }
        }

        /**
         * Combines the cardArgs keys with the expiration params and the request id; a null
         * requestId is stored as a null entry and read back as null.
         */
        fun cardRequestArgs(
            cardExpirationParams: CardRequestData?,
            cardType: CardType,
            selectCardCode: String? = null,
            requestId: String?,
            openFrom: String? = null,
            onlyPremium: Boolean = false,
            isMarketCard: Boolean = false,
        ): Bundle {
            return Bundle().apply {
                putSerializable(SELECT_CARD_CODE, selectCardCode)
                putSerializable(CARD_EXPIRATION_PARAMS, cardExpirationParams)
                putSerializable(CARD_TYPE, cardType.value)
                putSerializable(OPEN_FROM, openFrom)
                putSerializable(ONLY_PREMIUM, onlyPremium)
                putSerializable(IS_MARKET_CARD, isMarketCard)
                putSerializable(REQUEST_ID, requestId)
            }
        }
    }
}
