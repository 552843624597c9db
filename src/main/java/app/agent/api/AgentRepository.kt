package app.agent.api

import app.lorririo.dto.LorriRioAgentDto
import app.lorririo.dto.LorriRioTariffDto
import app.lorririo.dto.LorriRioTransactionsRequestParamsDto
import app.lorririo.dto.LorriRioTransactionsResponseDto
import app.lorririo.dto.UpdateAgentDataDto
import io.reactivex.Single as A_2
import io.reactivex.Completable as b_2

interface AgentRepository {
    /**
     * updateAgent targets an existing agentId within pointId; createAgent takes only the point.
     */
    fun updateAgent(pointId: String , agentId: String, agentData : UpdateAgentDataDto) : b_2
    fun createAgent(pointId: String, agentData : UpdateAgentDataDto) : b_2

    fun getAgents(pointId: String) : A_2<List<LorriRioAgentDto>>

    fun generatePassword(atLeastOneDigit: Boolean, atLeastOneLetter: Boolean, atLeastOneCapital: Boolean, atLeastOneSpecialSymbol: Boolean, length: Int) : A_2<String>

    fun getTransactions(pointId: String, requestParams: LorriRioTransactionsRequestParamsDto) : A_2<LorriRioTransactionsResponseDto>
    /**
     * Continues from the next value of an earlier response instead of the original request params.
     */
    fun getMoreTransactions(pointId: String, next : String) : A_2<LorriRioTransactionsResponseDto>

    fun loadLorriRioTariffs(): A_2<List<LorriRioTariffDto>>
}
