/*
 * Pairs a scheduled bank statement with a list of bank accounts, declared Serializable.
 */
package ui.statements

import java.io.Serializable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import statement.schedule.ScheduledBankStatement

class StatementRequest(val model: ScheduledBankStatement, val bankAccountList: List<BankAccount>) :
    Serializable
