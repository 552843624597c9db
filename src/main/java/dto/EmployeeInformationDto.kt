/*
 * Describes one employee with retail points, optional auth info, id, an active flag, a name and
 * contacts, all mapped to JSON by Gson.
 */
package dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this class also needs PointInfoDto and AuthInfoDto to be Serializable.
 */
data class EmployeeInformationDto (
  @SerializedName("retail_points")
  val retailPoints: MutableList<PointInfoDto>,
  @SerializedName("auth")
  var auth: AuthInfoDto?,
  @SerializedName("id")
  val id: String,
  @SerializedName("active")
  private var active: Boolean,
  @SerializedName("full_name")
  val nameEmployee: String,
  @SerializedName("phone")
  var phone: String,
  @SerializedName("email")
  var email: String,

  ) : Serializable
