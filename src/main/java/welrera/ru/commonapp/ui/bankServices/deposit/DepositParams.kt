/*
 * Carries the action type and account id handed to DepositFragment through its arguments.
 */
package welrera.ru.commonapp.ui.bankServices.deposit

import java.io.Serializable

class DepositParams(val actionType: Int, val accountId: String) : Serializable
