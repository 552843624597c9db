/*
 * Retrofit GET endpoints for debt checks. Each call returns an RxJava Single that emits one parsed
 * response or an error. The paths start with a slash, so they resolve from the host root of the
 * base URL.
 */
package welrera.ru.repository.account

import app.business.AlertDto
import app.business.BlockSedsDto
import app.business.PromoBannerDto
import io.reactivex.Single
import retrofit2.http.GET

/**
 * Классы и методы проверки задолженности для счёта.
 */
interface IDebtsApi {

    @GET("/api/account/blockseds")
    fun getBlockSeds(): Single<BlockSedsDto>

    @GET("/api/account/debtalertinfo")
    fun loadDebtAlertInfo(): Single<PromoBannerDto>

    @GET("/api/account/debtblockinfo")
    fun loadDebtBlockInfo(): Single<AlertDto>

}
