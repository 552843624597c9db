/*
 * Declares a factory building a BottomSheetDialogFragment for a given bankAccountId.
 */
package paymentsapi

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface BankAccountSheetFactory {
    fun createAccountSheet(bankAccountId: String): BottomSheetDialogFragment
}
