/*
 * Loads members through ISbpBanksApi, maps each with BankItemMapper, and returns a Result instead
 * of throwing.
 */
package welrera.ru.refill_by_sbp_c2b.model.repository

import app.mapper.BankItemMapper
import app.sbp.model.SbpMember
import welrera.ru.refill_by_sbp_c2b.model.api.ISbpBanksApi
import retrofit2.Response
import sbp.SbpMembersResponse

class SbpBanksRepositoryImpl(
    private val sbpBanksApi: ISbpBanksApi,
    private val sbpMemberMapper: BankItemMapper
) : SbpMembersRepository {

    override suspend fun getSpbMembers(): Result<List<SbpMember>> {
        return try {
            val response = sbpBanksApi.getSbpMembers()
            if (response.isSuccessful) {
                Result.success(mapMembers(response))
            } else {
                // A non-successful HTTP status becomes a failure carrying the response message.
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun mapMembers(response: Response<SbpMembersResponse>): List<SbpMember> {
        // A successful response with a null body or null members yields an empty list.
        return response.body()?.members?.map { sbpMemberMapper.mapBankItem(it) }
            ?: emptyList()
    }
}
