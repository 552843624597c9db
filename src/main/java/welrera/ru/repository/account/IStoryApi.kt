/*
 * Retrofit endpoint that returns story tags as a list of strings through an RxJava Single.
 */
package welrera.ru.repository.account

import io.reactivex.Single
import retrofit2.http.GET

interface IStoryApi {

    @GET("/api/mobile/stories/tags")
    fun getStoriesTags(): Single<ArrayList<String>>

}
