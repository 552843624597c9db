package app.sbp.source

import io.reactivex.Single
import referral.dto.ReferralInfoDto

/**
 * Source of the referral (PDB) info of the user.
 */
interface ResultProvider {
    fun getResult(): Single<ReferralInfoDto>
}
