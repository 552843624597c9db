package pelsatix

import banner.model.SystemFailureBannerResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Serves the system banners from the server. Scheduling is left to the caller.
 */
class PelsaTixServiceImpl(
    private val api: IPelsaTixApi
) : PelsaTixService {

    override fun getAvailablePelsaTix(): Single<SystemFailureBannerResponse> =
        api.getAvailableBanner()

    override fun closeCurrentPelsaTix(bannerId: String): Completable =
        api.hideBanner(bannerId)
}
