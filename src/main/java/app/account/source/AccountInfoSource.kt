/*
 * Declares one asynchronous source that emits referral information as a single result.
 */
package app.account.source

import io.reactivex.Single
import referral.dto.ReferralInfoDto

interface AccountInfoSource {

    fun getAccountInfo() : Single<ReferralInfoDto>
}
