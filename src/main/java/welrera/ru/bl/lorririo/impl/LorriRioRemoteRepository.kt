/*
 * Adapts the agent data source to the PointApi interface by forwarding each call. Along the way,
 * domain objects are converted to transport objects through injected mappers, and results are
 * mapped back inside the Rx chain. Every call except generatePassword uses at least one mapper,
 * and the class keeps no state between calls.
 */
package welrera.ru.bl.lorririo.impl

import app.agent.api.AgentRepository
import io.reactivex.Completable
import io.reactivex.Single
import app.di.factories2.EncryptedProfileMapper
import app.di.factories2.FilterMapper
import app.di.factories2.OptionMapper
import app.di.factories2.ProfileDtoMapper
import app.di.factories2.TransactionsPageMapper
import api.points.PointApi
import lorririo.Agent
import lorririo.Tariff
import lorririo.TransactionsRequestParams
import lorririo.TransactionsResponse

class LorriRioRemoteRepository(
    private val remoteDataSource: AgentRepository,
    private val agentMapper: EncryptedProfileMapper,
    private val agentToUpdateAgentDataDtoMapper: ProfileDtoMapper,
    private val transactionsResponseMapper: TransactionsPageMapper,
    private val transactionsRequestParamsDtoMapper: FilterMapper,
    private val tariffsMapper: OptionMapper
) : PointApi {
    /**
     * The agent id is passed separately, and the same mapper that builds the payload for
     * createAgent builds it here.
     */
    override fun updateAgent(pointId: String, agent: Agent): Completable = remoteDataSource
        .updateAgent(
            pointId = pointId,
            agentId = agent.id,
            agentData = agentToUpdateAgentDataDtoMapper.convert(agent)
        )

    override fun createAgent(pointId: String, agent: Agent): Completable = remoteDataSource
        .createAgent(pointId, agentToUpdateAgentDataDtoMapper.convert(agent))

    /**
     * The request is converted before the call; the response mapper runs only on success, and if
     * it throws, the returned Single fails with that error.
     */
    override fun getTransactions(
        pointId: String,
        requestData: TransactionsRequestParams
    ): Single<TransactionsResponse> = remoteDataSource
        .getTransactions(pointId, transactionsRequestParamsDtoMapper.convert(requestData))
        .map { transactionsResponseMapper.convert(it) }

    /**
     * The flags and length are forwarded unchanged, with no validation at this level.
     */
    override fun generatePassword(
        atLeastOneDigit: Boolean,
        atLeastOneLetter: Boolean,
        atLeastOneCapital: Boolean,
        atLeastOneSpecialSymbol: Boolean,
        length: Int
    ): Single<String> = remoteDataSource.generatePassword(
        atLeastOneDigit = atLeastOneDigit,
        atLeastOneLetter = atLeastOneLetter,
        atLeastOneCapital = atLeastOneCapital,
        atLeastOneSpecialSymbol = atLeastOneSpecialSymbol,
        length = length
    )

    /**
     * Each DTO is converted separately, so an empty list from the data source yields an empty
     * list.
     */
    override fun getAgents(pointId: String): Single<List<Agent>> = remoteDataSource
        .getAgents(pointId).map { it.map { dto -> agentMapper.convert(dto) } }

    /**
     * The next token is passed as given, and the result goes through the same mapper as in
     * getTransactions, so follow-up pages match the first page's type.
     */
    override fun getMoreTransactions(pointId: String, next: String): Single<TransactionsResponse> = remoteDataSource
        .getMoreTransactions(pointId, next).map { transactionsResponseMapper.convert(it) }

    override fun loadLorriRioTariffs(): Single<List<Tariff>> = remoteDataSource
        .loadLorriRioTariffs().map { it.map { dto -> tariffsMapper.convert(dto) } }
}
