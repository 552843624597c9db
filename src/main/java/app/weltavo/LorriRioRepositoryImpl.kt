/*
 * Implements AgentRepository by sending each method to the LorriRio API method that matches it,
 * with the same arguments. Errors and threading are those of the returned Completable or Single.
 * Agent and transaction calls are scoped by pointId; the tariff call takes no arguments.
 */
package app.weltavo

import app.agent.api.AgentRepository
import app.lorririo.dto.LorriRioAgentDto
import app.lorririo.dto.LorriRioTariffDto
import app.lorririo.dto.LorriRioTransactionsRequestParamsDto
import app.lorririo.dto.LorriRioTransactionsResponseDto
import app.lorririo.dto.UpdateAgentDataDto
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.lorririo.api.LorriRioApi

/**
 * AgentRepository over the LorriRio HTTP API. Every call is one request, passed through as it is.
 */
class LorriRioRepositoryImpl(private val api: LorriRioApi) : AgentRepository {

    override fun updateAgent(pointId: String, agentId: String, agentData: UpdateAgentDataDto): Completable =
        api.updateAgent(pointId, agentId, agentData)

    override fun createAgent(pointId: String, agentData: UpdateAgentDataDto): Completable =
        api.createAgent(pointId, agentData)

    override fun getAgents(pointId: String): Single<List<LorriRioAgentDto>> =
        api.getAgents(pointId)

    /**
     * The four flags and the length go to the server unchanged; nothing here checks them, so a
     * zero or negative length reaches the API as is.
     */
    override fun generatePassword(
        atLeastOneDigit: Boolean,
        atLeastOneLetter: Boolean,
        atLeastOneCapital: Boolean,
        atLeastOneSpecialSymbol: Boolean,
        length: Int
    ): Single<String> =
        api.generatePassword(atLeastOneDigit, atLeastOneLetter, atLeastOneCapital, atLeastOneSpecialSymbol, length)

    override fun getTransactions(
        pointId: String,
        requestParams: LorriRioTransactionsRequestParamsDto
    ): Single<LorriRioTransactionsResponseDto> =
        api.getTransactions(pointId, requestParams)

    /**
     * Takes only the next string, in place of the request params that getTransactions sends.
     */
    override fun getMoreTransactions(pointId: String, next: String): Single<LorriRioTransactionsResponseDto> =
        api.getMoreTransactions(pointId, next)

    override fun loadLorriRioTariffs(): Single<List<LorriRioTariffDto>> =
        api.getTariffs()
}
