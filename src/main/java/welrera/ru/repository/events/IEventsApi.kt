/*
 * Declares Retrofit endpoints that fetch a first page of events filtered by arbitrary query pairs,
 * fetch further pages by a next id, and mark every event as read.
 */
package welrera.ru.repository.events

import app.events3.EventsDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface IEventsApi {

    @GET("/api/v3/events")
    fun getEvents(
        @QueryMap params: Map<String, String>
    ): Single<EventsDto>

    @GET("/api/v3/events/next/{nextId}")
    fun getNextEvents(
        @Path("nextId") nextId: String,
    ): Single<EventsDto>

    @POST("/api/v3/events/markallasread")
    fun markEventsRead(): Completable
}
