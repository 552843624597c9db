/*
 * Wraps the Items array, which stays an empty list when the key is absent.
 */
package welrera.ru.repository.badge.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class BadgeItemList {

  @SerializedName("Items")
  var items: List<BadgeItem> = ArrayList()
    private set
}
