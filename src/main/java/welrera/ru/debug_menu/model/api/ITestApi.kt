/*
 * Retrofit endpoints that send GET, POST, PUT or DELETE to a URL chosen per call and return the
 * raw response body, unparsed, as a Single.
 */
package welrera.ru.debug_menu.model.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ITestApi {

    @GET
    fun makeGetRequest(@Url url: String): Single<ResponseBody>

    @POST
    fun makePostRequest(@Url url: String, @Body bodyMap: Map<String, Any>): Single<ResponseBody>

    @PUT
    fun makePutRequest(@Url url: String, @Body bodyMap: Map<String, Any>): Single<ResponseBody>

    @DELETE
    fun makeDeleteRequest(@Url url: String): Single<ResponseBody>

    /**
     * The path has no leading slash, so Retrofit resolves it against the configured base URL.
     */
    @GET("dev/test_api_ui_settings.json")
    fun fetchTestApiUiSettings(): Single<ResponseBody>
}
