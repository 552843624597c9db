/*
 * One company's badge entry. The no-argument constructor lets Gson run the field initializers, and
 * the second constructor builds entries in code with empty counters by default.
 */
package welrera.ru.repository.badge.dto

import com.google.gson.annotations.SerializedName

class BadgeItem {

  @SerializedName("CompanyId")
  var companyId = ""
    private set

  @SerializedName("Details")
  var details = BadgeCounters()
    private set

  @SerializedName("Count")
  var count = 0
    private set

  constructor()

  constructor(companyId: String, count: Int, details: BadgeCounters = BadgeCounters()) {
    this.companyId = companyId
    this.count = count
    this.details = details
  }
}
