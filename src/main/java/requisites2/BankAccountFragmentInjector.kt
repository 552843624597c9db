/*
 * Declares a single injection hook for a bank account fragment.
 */
package requisites2

import welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountFragment

interface BankAccountFragmentInjector {
    fun inject(bankAccountFragment: BankAccountFragment)
}
