/*
 * Declares the asynchronous agent, tariff and transaction operations for a point. Writes return a
 * Completable, which only signals success or error, while reads return a Single with exactly one
 * result. Transactions come in pages: the first call takes request parameters, and each later page
 * is asked for with a next string instead.
 */
package app.agent.api

import app.lorririo.dto.LorriRioAgentDto
import app.lorririo.dto.LorriRioTariffDto
import app.lorririo.dto.LorriRioTransactionsRequestParamsDto
import app.lorririo.dto.LorriRioTransactionsResponseDto
import app.lorririo.dto.UpdateAgentDataDto
import io.reactivex.Single
import io.reactivex.Completable

interface AgentRepository {
    fun updateAgent(pointId: String , agentId: String, agentData : UpdateAgentDataDto) : Completable
    fun createAgent(pointId: String, agentData : UpdateAgentDataDto) : Completable

    fun getAgents(pointId: String) : Single<List<LorriRioAgentDto>>

    fun generatePassword(atLeastOneDigit: Boolean, atLeastOneLetter: Boolean, atLeastOneCapital: Boolean, atLeastOneSpecialSymbol: Boolean, length: Int) : Single<String>

    fun getTransactions(pointId: String, requestParams: LorriRioTransactionsRequestParamsDto) : Single<LorriRioTransactionsResponseDto>
    fun getMoreTransactions(pointId: String, next : String) : Single<LorriRioTransactionsResponseDto>

    fun loadLorriRioTariffs(): Single<List<LorriRioTariffDto>>
}
