package app.accounts2

import com.mikepenz.fastadapter.items.AbstractItem
import android.view.View
import app.card2.CardForActivationDto
import welrera.ru.commonapp.R
import welrera.ru.repository.bankaccounts.datamodel.BankCard

/**
 * A row of the dashboard account lists, shown by [AccountViewHolder]. It holds one of: a bank
 * account ([accountData]), a card waiting for activation ([card]), the market card, or a virtual
 * card request. With [isPlaceholder] it stands for an account list that is still empty.
 */
class AccountItem(
    val accountData: AccountListData? = null,
    val cardClickListener: ((List<BankCard>?) -> Unit)? = null,
    val obbenoClickListener: ((List<BankCard>?) -> Unit)? = null,
    val card: CardForActivationDto? = null,
    val forActivation: Boolean = false,
    val isPlaceholder: Boolean = false,
    val isSecurityCheckInProgress: Boolean = false,
    val isMarketCard: Boolean = false,
    val isVirtualCardRequest: Boolean = false,
) : AbstractItem<AccountItem, AccountViewHolder>() {

    /** The card of a card row; the view holder and the list read it under this name. */
    val cardForActivation: CardForActivationDto?
        get() = card

    /** The same value as [getType]. */
    override fun getLayoutRes(): Int {
        return type
    }

    /**
     * Accounts are told apart by id and cards by request id, so an updated list keeps the rows of
     * the same account or card.
     */
    override fun getIdentifier(): Long {
        val key = accountData?.bankAccount?.id ?: card?.requestId
        return key?.hashCode()?.toLong() ?: super.getIdentifier()
    }

    override fun getType(): Int {
        return R.layout.detail_card
    }

    override fun getViewHolder(view: View): AccountViewHolder {
        return AccountViewHolder(view)
    }
}
