/*
 * Adapts IPdbApi to ResultProvider: getResult passes through the api's referral info request
 * unchanged.
 */
package app.pdb

import app.sbp.source.ResultProvider
import io.reactivex.Single
import welrera.ru.repository.pdb.api.IPdbApi
import referral.dto.ReferralInfoDto

class PdbInfoRepository(private val api: IPdbApi) : ResultProvider {

    override fun getResult(): Single<ReferralInfoDto> {
        return api.getPdbInfo()
    }

}
