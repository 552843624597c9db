/*
 * Turns ten product payload types into actions that either open a bank product service or, for
 * BELRITRA_LANDING, navigate directly. For nine types, toServiceType picks a ProductCategory.
 * createServiceAction then wraps that category in an OpenBankServiceAction together with the
 * account state, company repository, navigation manager and a LinkDialogAction.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import app.analytics6.CommandListener
import app.chat.model.PayloadType
import app.links.ClickableLinkAction
import app.resources.ResourceIds
import bank.service.ProductCategory
import bankservices.factory.CompanyRepository
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.widget.seltevia.OpenedLandingEvent
import welrera.ru.commonapp.utils.payload.action.LinkDialogAction
import welrera.ru.commonapp.utils.payload.action.NavigationManagerAction
import welrera.ru.commonapp.utils.payload.action.OpenBankServiceAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import navigation.NavigationManager

class ProductLandingActionFactory(
    private val analyticsTracker: CommandListener,
    private val accountContext: AccountState,
    private val bankServices: CompanyRepository,
    private val navigationManager: NavigationManager
) : PayloadActionFactory2 {

    override fun isSupported(payloadType: PayloadType) = payloadType in listOf(
        PayloadType.DEPOSIT,
        PayloadType.DEPOSIT_LANDING,
        PayloadType.INTERNET_ACQUIRING,
        PayloadType.INTERNET_ACQUIRING_LANDING,
        PayloadType.ACCOUNTANT_LANDING,
        PayloadType.CURRENCY_CONTROL_LANDING,
        PayloadType.CASHBOX_LANDING,
        PayloadType.ACQUIRING_LANDING,
        PayloadType.DIRECT_BANK_LANDING,
        PayloadType.BELRITRA_LANDING
    )

    /**
     * payloadData is never read. Every landing type except BELRITRA_LANDING is mapped through
     * toServiceType to a service action.
     */
    override fun createAction(payloadType: PayloadType, payloadData: Any?): PayloadAction {
        return when (payloadType) {
            PayloadType.DEPOSIT,
            PayloadType.DEPOSIT_LANDING,
            PayloadType.INTERNET_ACQUIRING,
            PayloadType.INTERNET_ACQUIRING_LANDING,
            PayloadType.ACCOUNTANT_LANDING,
            PayloadType.CURRENCY_CONTROL_LANDING,
            PayloadType.CASHBOX_LANDING,
            PayloadType.ACQUIRING_LANDING,
            PayloadType.DIRECT_BANK_LANDING
            -> createServiceAction(toServiceType(payloadType))
            // The analytics event is sent while the action is being built, not when it runs, so
            // every createAction call for this type records an opened landing with source Chat.
            PayloadType.BELRITRA_LANDING -> {
                analyticsTracker.onCommand(OpenedLandingEvent("Chat"))
                // Navigation goes through the NavigationManager to white_business_landing instead
                // of through a service lookup.
                NavigationManagerAction(
                    navigationManager,
                    ResourceIds.white_business_landing
                )
            }
            else ->throw IllegalArgumentException("Unsupported payload type: $payloadType")
        }
    }

    /**
     * A new LinkDialogAction is built on each call; all service actions share the same
     * dependencies and differ only by category.
     */
    private fun createServiceAction(serviceName: ProductCategory) = OpenBankServiceAction(
        accountContext,
        bankServices,
        serviceName,
        LinkDialogAction(ClickableLinkAction(analyticsTracker)),
        navigationManager
    )

    /**
     * Each plain type and its _LANDING twin share one category, so DEPOSIT and DEPOSIT_LANDING
     * both give DEPOSIT. Any type not listed becomes UNKNOWN rather than throwing.
     */
    private fun toServiceType(type: PayloadType): ProductCategory {
        return when (type) {
            PayloadType.DEPOSIT,
            PayloadType.DEPOSIT_LANDING,
            -> ProductCategory.DEPOSIT
            PayloadType.INTERNET_ACQUIRING,
            PayloadType.INTERNET_ACQUIRING_LANDING,
            -> ProductCategory.INTERNET_ACQUIRING
            PayloadType.ACCOUNTANT_LANDING,
            -> ProductCategory.ACCOUNTANT
            PayloadType.CURRENCY_CONTROL_LANDING,
            -> ProductCategory.CURRENCY_CONTROL
            PayloadType.CASHBOX_LANDING,
            -> ProductCategory.CASHBOX
            PayloadType.ACQUIRING_LANDING,
            -> ProductCategory.ACQUIRING
            PayloadType.DIRECT_BANK_LANDING,
            -> ProductCategory.DIRECT_BANK
            PayloadType.BELRITRA_LANDING,
            -> ProductCategory.WHITE_BUSINESS
            else -> ProductCategory.UNKNOWN
        }
    }
}
