/*
 * Parses the raw Status text into ApplicationStatus on each read, and unknown values become NONE.
 */
package app.business

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StatusDto : Serializable {

  @SerializedName("Status")
  private val _status: String = ""

  val status: ApplicationStatus get() = ApplicationStatus.fromServerName(_status)
}
