/*
 * Deposit info paired with a mutable flag for the selected row.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.adapter

import app.deposit3.DepositInfo

data class SelectableDepositType(val depositInfo: DepositInfo, var isSelected: Boolean)
