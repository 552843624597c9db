/*
 * A mutable holder for one AccountInfo, which is null until a value is assigned.
 */
package welrera.ru.repository.bankaccounts.datamodel

import welrera.ru.repository.account.AccountInfo

class AccountHolder {
  var account: AccountInfo? = null
}
