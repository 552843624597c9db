package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost

internal interface BankAccountHostFragmentBinder {
    fun bindFragment(bankAccountHostFragment: BankAccountHostFragment)
}
