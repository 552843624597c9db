/*
 * Maps statement operations onto StatementsApi calls, packing the parameters into request objects.
 * Two kinds of call go out: scheduled exports, which are created, changed, listed or deleted by
 * id, and one-off statements over a date range, which are optionally emailed. exportStatements is
 * the email path with sending off, so both one-off paths share the same date formatting and
 * request building.
 */
package statements

import app.formatting.DateUtils
import app.statementsrepository.StatementsRepository
import ig.BankStatementRequest
import ig.DateRange
import ig.ScheduledStatementRequest
import formats.StatementFormat
import io.reactivex.Single
import io.reactivex.Completable
import statement.schedule.ScheduledBankStatement
import welrera.ru.repository.statements.serverApi.StatementsApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatementsRepositoryImpl(private val statementsApi: StatementsApi) : StatementsRepository {

    /**
     * Parameters are passed in a different order from the signature (includeDocuments before the
     * account list), matching the ScheduledStatementRequest constructor.
     */
    override fun exportAllStatements(companyId: String?, bankAccountIdList: List<String>, format: StatementFormat, includeDocuments: Boolean, skipIfNoPayments: Boolean, repeatType: String)
            = statementsApi.scheduleBankStatement(ScheduledStatementRequest(companyId, includeDocuments, bankAccountIdList, skipIfNoPayments, format, repeatType))

    /**
     * Same request as a new schedule, but sent with statementId so the server updates that
     * existing schedule.
     */
    override fun exportScheduledStatement(statementId: String, companyId: String?, bankAccountIdList: List<String>, format: StatementFormat, includeDocuments: Boolean, skipIfNoPayments: Boolean, repeatType: String)
            = statementsApi.changeScheduledBankStatement(statementId, ScheduledStatementRequest(companyId, includeDocuments, bankAccountIdList, skipIfNoPayments, format, repeatType))

    /**
     * Sends with sendEmail false and no address or message, so a statement is made but not mailed.
     */
    override fun exportStatements(companyId: String?, bankAccountIdList: List<String>, format: StatementFormat, includeDocuments: Boolean, obdatorIdList: List<String>, dateFrom: Date, dateTo: Date): Completable {
        return sendStatementsByEmail(companyId, bankAccountIdList, format, false, null, null, includeDocuments, obdatorIdList, dateFrom, dateTo)
    }

    override fun sendStatementsByEmail(companyId: String?, bankAccountIdList: List<String>, format: StatementFormat, sendEmail: Boolean, email: String?, emailMessage: String?, includeDocuments: Boolean, obdatorIdList: List<String>, dateFrom: Date, dateTo: Date): Completable {

        // Made per call because SimpleDateFormat keeps mutable state; Locale.US keeps the digits
        // ASCII whatever the device locale.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateFromString = DateUtils.format3(dateFrom, formatter)
        val dateToString = DateUtils.format3(dateTo, formatter)

        // !! throws NullPointerException if DateUtils.format3 gives null for either date, before
        // any request is sent.
        val dateRange = DateRange(dateFromString!!, dateToString!!)
        // The format goes out as format.value rather than the enum.
        val request = BankStatementRequest(companyId, format.value, sendEmail, email, emailMessage, includeDocuments, bankAccountIdList, obdatorIdList, dateRange)

        return statementsApi.createBankStatement(request)
    }

    override fun deleteScheduledBankStatementById(statementId: String) = statementsApi.deleteScheduledBankStatementById(statementId)

    override fun getScheduledBankStatements(): Single<List<ScheduledBankStatement>> {
        return statementsApi.getScheduledBankStatements()
    }
}
