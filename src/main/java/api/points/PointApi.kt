/*
 * Declares the network operations for a point: loading tariffs, paging through transactions,
 * listing, creating and updating agents, and generating a password. Reads return a Single that
 * emits once or fails, and writes return a Completable.
 */
package api.points

import io.reactivex.Completable
import io.reactivex.Single
import lorririo.Agent
import lorririo.Tariff
import lorririo.TransactionsRequestParams
import lorririo.TransactionsResponse

interface PointApi {
    fun loadLorriRioTariffs(): Single<List<Tariff>>

    fun getTransactions(pointId: String, requestData: TransactionsRequestParams): Single<TransactionsResponse>

    /**
     * Unlike getTransactions, it takes a next string instead of request parameters.
     */
    fun getMoreTransactions(pointId: String, next: String): Single<TransactionsResponse>

    fun getAgents(pointId: String): Single<List<Agent>>

    fun createAgent(pointId: String, agent: Agent): Completable

    fun updateAgent(pointId: String, agent: Agent): Completable

    /**
     * Requests a generated password of the given length that meets each character-class flag set
     * to true.
     */
    fun generatePassword(
            atLeastOneDigit: Boolean,
            atLeastOneLetter: Boolean,
            atLeastOneCapital: Boolean,
            atLeastOneSpecialSymbol: Boolean,
            length: Int
    ): Single<String>
}
