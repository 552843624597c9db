/*
 * Builds the refill actions sheet for a given account, offering the default actions with refill by
 * SBP removed, so that option does not appear from the payments flow.
 */
package welrera.ru.commonapp.payments.common

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import paymentsapi.BankAccountSheetFactory
import welrera.ru.commonapp.ui.refillAccount.RefillActionsSheet

class RefillSheetFactory : BankAccountSheetFactory {

    override fun createAccountSheet(bankAccountId: String): BottomSheetDialogFragment {
        return RefillActionsSheet.create(
            bankAccountId,
            RefillActionsSheet.defaultActions - RefillActionsSheet.RefillAction.REFILL_BY_SBP
        )
    }
}
