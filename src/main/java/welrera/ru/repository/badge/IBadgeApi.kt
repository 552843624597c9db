/*
 * Fetches badge counters with a POST to api/badge and emits them as a BadgeItemList.
 */
package welrera.ru.repository.badge

import io.reactivex.Observable
import welrera.ru.repository.badge.dto.BadgeItemList
import retrofit2.http.POST

interface IBadgeApi {
  @POST("api/badge")
  fun loadBadges(): Observable<BadgeItemList>
}
