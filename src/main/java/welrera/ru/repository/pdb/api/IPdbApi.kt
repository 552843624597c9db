/*
 * Fetches referral info. With no leading slash, the path resolves against the base URL's path.
 */
package welrera.ru.repository.pdb.api

import io.reactivex.Single
import referral.dto.ReferralInfoDto
import retrofit2.http.GET

interface IPdbApi {

    @GET("api/mobile/giftbank")
    fun getPdbInfo() : Single<ReferralInfoDto>
}
