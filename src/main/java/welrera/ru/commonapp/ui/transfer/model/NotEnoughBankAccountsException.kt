/*
 * Exception type holding a private isNativeAccount flag and no message.
 */
package welrera.ru.commonapp.ui.transfer.model

class NotEnoughBankAccountsException(private val isNativeAccount: Boolean) : Exception()
