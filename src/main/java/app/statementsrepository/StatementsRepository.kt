/*
 * Declares the server calls for bank statements. Four of them take account ids and a format: two
 * of those take a date range and two take a repeat type. Two more delete and list scheduled
 * statements. Every call returns an RxJava Completable, which signals only success or error. The
 * exception is the listing, which emits one list as a Single.
 */
package app.statementsrepository

import formats.StatementFormat
import io.reactivex.Completable
import io.reactivex.Single
import statement.schedule.ScheduledBankStatement
import java.util.Date

/**
 * Statements on the server: ordering one for a period (to download or by email) and the
 * statements sent on a schedule.
 */
interface StatementsRepository {

    fun exportStatements(
        companyId: String?,
        bankAccountIdList: List<String>,
        format: StatementFormat,
        includeDocuments: Boolean,
        obdatorIdList: List<String>,
        dateFrom: Date,
        dateTo: Date
    ): Completable

    /**
     * Takes every parameter of exportStatements plus sendEmail, email and emailMessage, placed
     * after format; the address and the message may be null.
     */
    fun sendStatementsByEmail(
        companyId: String?,
        bankAccountIdList: List<String>,
        format: StatementFormat,
        sendEmail: Boolean,
        email: String?,
        emailMessage: String?,
        includeDocuments: Boolean,
        obdatorIdList: List<String>,
        dateFrom: Date,
        dateTo: Date
    ): Completable

    /**
     * Takes no dates, unlike the two calls above; skipIfNoPayments and repeatType take their
     * place.
     */
    fun exportAllStatements(
        companyId: String?,
        bankAccountIdList: List<String>,
        format: StatementFormat,
        includeDocuments: Boolean,
        skipIfNoPayments: Boolean,
        repeatType: String
    ): Completable

    /**
     * Has the same parameters as exportAllStatements, with statementId put first.
     */
    fun exportScheduledStatement(
        statementId: String,
        companyId: String?,
        bankAccountIdList: List<String>,
        format: StatementFormat,
        includeDocuments: Boolean,
        skipIfNoPayments: Boolean,
        repeatType: String
    ): Completable

    fun deleteScheduledBankStatementById(statementId: String): Completable

    fun getScheduledBankStatements(): Single<List<ScheduledBankStatement>>
}
