/*
 * Turns a company's bank accounts into chooser rows and maps a chosen row back to its account.
 * loadItems makes one row per account, with the bank name as title and the account number as
 * subtitle, and sends the rows to the view. buildResult looks the account up again by that
 * subtitle, and search ignores text.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import company.CompanyRequisites
import moxy.InjectViewState

@InjectViewState
class ObdatorBankAccountChooserPresenter(
    private val obdatorBank: CompanyRequisites?
) : ChooserPresenter() {

    interface PresenterFactory {
        fun create(obdatorBank: CompanyRequisites?) : ObdatorBankAccountChooserPresenter

    }

    override fun loadItems() {
        items = (
            obdatorBank
                ?.bankAccounts
                ?.map { account ->
                    ChooserItem(
                        title = account.bankName.orEmpty(),
                        subTitle = account.accountNumber.orEmpty()
                    )
                }.orEmpty()
        )
        viewState.displayItems(items)
    }

    override fun search(text: String) {
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {
        return Bundle().apply {
            // The match is on account number, so with duplicate numbers the first account wins; no
            // match or a null bank stores null.
            putSerializable(
                "result",
                obdatorBank?.bankAccounts?.find { account ->
                    account.accountNumber == selectedItem.subTitle
                }
            )
        }
    }
}
