package welrera.ru.commonapp.app

import app.event.SettingsState
import welrera.ru.commonapp.core.TextHolder
import welrera.ru.commonapp.logic.AccountState

/**
 * The signed-in session as the services see it: the session token and the user and company the
 * account state holds. Every value is read when asked for, so it follows company changes and
 * sign-outs without a new instance.
 */
class TokenInteractor(
    private val accountContext: AccountState,
    private val tokenProvider: TextHolder
) : SettingsState {

    /** True while a session token is held. */
    override val isReady: Boolean
        get() = tokenProvider.hasText()

    /** Whether the user signs for the selected company. */
    override val isVisible: Boolean
        get() = accountContext.isCompanySigner

    /** The user's id; null before the account is loaded. */
    override val title: String?
        get() = accountContext.userInfo?.id

    /** The selected company's short name, "" when none is selected. */
    override val subtitle: String
        get() = accountContext.selectedAccountInfo?.shortName.orEmpty()

    override val isActive: Boolean
        get() = accountContext.canEditAccount()

    /** The id of the company the requests are made for. */
    override val message: String
        get() = accountContext.selectedAccountInfo?.id.orEmpty()

    /** The user's id, "" before the account is loaded. */
    override val description: String
        get() = accountContext.userInfo?.id.orEmpty()

    /** True for a selected company with a 12-digit INN, that is a sole proprietor. */
    override val isSelected: Boolean
        get() = accountContext.selectedAccountInfo?.isInnLong == true

    /** The session token itself. */
    override val code: String?
        get() = tokenProvider.text

    /** The signed-in user's phone number, "" before sign-in. */
    override val phoneNumber: String
        get() = accountContext.phone.orEmpty()
}
