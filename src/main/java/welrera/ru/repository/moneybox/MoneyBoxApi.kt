/*
 * Retrofit interface that fetches the money box percent as an integer.
 */
package welrera.ru.repository.moneybox

import io.reactivex.Single
import retrofit2.http.GET

interface MoneyBoxApi {
    @GET("api/mobilemoneybox/percent")
    fun getMoneyBoxPercent(): Single<Int>
}
