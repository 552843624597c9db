package app.accounts2

import com.mikepenz.fastadapter.commons.utils.DiffCallback

/**
 * Diffs the dashboard account rows: a row stays the same row while its identifier (account id or
 * card request id) stays, and it is rebound when what the row shows changes.
 */
class AccountItemDiffCallback : DiffCallback<AccountItem> {

    override fun areItemsTheSame(oldItem: AccountItem?, newItem: AccountItem?): Boolean {
        return oldItem?.identifier == newItem?.identifier
    }

    // Accounts equal by id alone, so the shown values are compared one by one.
    override fun areContentsTheSame(oldItem: AccountItem?, newItem: AccountItem?): Boolean {
        val oldAccount = oldItem?.accountData?.bankAccount
        val newAccount = newItem?.accountData?.bankAccount
        return oldAccount?.accountName == newAccount?.accountName &&
            oldAccount?.number == newAccount?.number &&
            oldAccount?.balance == newAccount?.balance &&
            oldAccount?.status == newAccount?.status &&
            oldAccount?.cards == newAccount?.cards &&
            oldItem?.accountData?.bank == newItem?.accountData?.bank &&
            oldItem?.card == newItem?.card &&
            oldItem?.forActivation == newItem?.forActivation &&
            oldItem?.isPlaceholder == newItem?.isPlaceholder &&
            oldItem?.isSecurityCheckInProgress == newItem?.isSecurityCheckInProgress &&
            oldItem?.isMarketCard == newItem?.isMarketCard &&
            oldItem?.isVirtualCardRequest == newItem?.isVirtualCardRequest
    }

    // No change payload
    override fun getChangePayload(
        oldItem: AccountItem?,
        oldItemPosition: Int,
        newItem: AccountItem?,
        newItemPosition: Int
    ): Any? {
        return null
    }
}
