/*
 * Per-category counters that Gson fills from the Details object. The setters are private, so any
 * key missing from the JSON keeps its value of zero.
 */
package welrera.ru.repository.badge.dto

import com.google.gson.annotations.SerializedName

class BadgeCounters {

  @SerializedName("Events")
  var events = 0
    private set

  // Filled by Gson only; no accessor is exposed
  @SerializedName("TransactionsInSigning")
  private var transactionsInSigning = 0

  @SerializedName("Tasks")
  var tasks = 0
    private set

  @SerializedName("ClientTickets")
  var clientTickets = 0
    private set
}
