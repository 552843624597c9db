/*
 * Serves AccountInfoSource by returning the Single from ResultProvider.getResult directly, with no
 * mapping of its ReferralInfoDto.
 */
package app.repository

import app.account.source.AccountInfoSource
import app.sbp.source.ResultProvider
import io.reactivex.Single
import referral.dto.ReferralInfoDto

class CardsRepositoryAdapter(
    private val repository: ResultProvider
) : AccountInfoSource {
    override fun getAccountInfo(): Single<ReferralInfoDto> {
        return repository.getResult()
    }
}
