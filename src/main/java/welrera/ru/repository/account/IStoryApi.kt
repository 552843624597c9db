package welrera.ru.repository.account

import io.reactivex.Single as A_2
import retrofit2.http.GET

interface IStoryApi {

    /**
     * The response body is a plain JSON list of tag strings.
     */
    @GET("/api/mobile/stories/tags")
    fun getStoriesTags(): A_2<ArrayList<String>>

}
