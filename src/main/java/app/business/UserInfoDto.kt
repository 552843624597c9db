/*
 * Holds a user profile read from JSON by Gson. Most fields have private setters and several are
 * fully private. getRenewPasswordNecessity turns the raw renewal text into a
 * RegistrationRequirement, and getFullName joins the name parts. equals, hashCode and toString
 * each cover all fourteen fields in the same order, so a difference in any field, private ones
 * included, breaks equality.
 */
package app.business

import com.google.gson.annotations.SerializedName

class UserInfoDto {

  @SerializedName("Id")
  var id: String? = null
    private set

  @SerializedName("FirstName")
  var firstName: String? = null
    private set

  @SerializedName("LastName")
  var lastName: String? = null
    private set

  @SerializedName("MiddleName")
  var middleName: String? = null
    private set

  @SerializedName("Phone")
  var phone: String? = null
    private set

  @SerializedName("Email")
  var email: String? = null
    private set

  @SerializedName("Title")
  private var title: String? = null

  @SerializedName("Gender")
  private var gender: String? = null

  /**
   * The only field with a public setter, so code outside the class can change it after parsing.
   * Doing so also changes the results of equals and hashCode.
   */
  @SerializedName("AvatarId")
  var avatarId: String? = null

  @SerializedName("EmailConfirmed")
  var emailConfirmed: String? = null
    private set

  @SerializedName("NewUnconfirmedEmail")
  private var newUnconfirmedEmail: String? = null

  @SerializedName("IsHeadOfCompany")
  var isHeadOfCompany: Boolean? = null
    private set

  @SerializedName("HasPassword")
  private var hasPassword: String? = null

  @SerializedName("RenewPasswordNecessity")
  private var renewPasswordNecessity: String? = null

  /**
   * Scans the enum in order for a serverName equal to the raw text. Null, empty or unmatched text
   * falls back to DONT_NEED. Matching is case-sensitive, so "Required" gives REQUIRED while
   * "required" gives DONT_NEED.
   */
  fun getRenewPasswordNecessity(): RegistrationRequirement {
    RegistrationRequirement.values().forEach {
      if (it.serverName == renewPasswordNecessity) {
        return it
      }
    }
    return RegistrationRequirement.DONT_NEED
  }

  /**
   * Orders the parts as last, first, then middle name, separated by single spaces. For example,
   * lastName A, firstName B and middleName C give "A B C".
   */
  fun getFullName(): String {
    return "$lastName $firstName $middleName"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserInfoDto) return false
    if (id != other.id) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (middleName != other.middleName) return false
    if (phone != other.phone) return false
    if (email != other.email) return false
    if (title != other.title) return false
    if (gender != other.gender) return false
    if (avatarId != other.avatarId) return false
    if (emailConfirmed != other.emailConfirmed) return false
    if (newUnconfirmedEmail != other.newUnconfirmedEmail) return false
    if (isHeadOfCompany != other.isHeadOfCompany) return false
    if (hasPassword != other.hasPassword) return false
    if (renewPasswordNecessity != other.renewPasswordNecessity) return false
    return true
  }

  /**
   * Applies Kotlin's null-safe hashCode to every nullable field, so nulls contribute 0. This keeps
   * it consistent with equals over the same fourteen fields.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + middleName.hashCode()
    result = 31 * result + phone.hashCode()
    result = 31 * result + email.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + gender.hashCode()
    result = 31 * result + avatarId.hashCode()
    result = 31 * result + emailConfirmed.hashCode()
    result = 31 * result + newUnconfirmedEmail.hashCode()
    result = 31 * result + isHeadOfCompany.hashCode()
    result = 31 * result + hasPassword.hashCode()
    result = 31 * result + renewPasswordNecessity.hashCode()
    return result
  }

  override fun toString(): String {
    return "UserInfo(" +
        "id=$id, " +
        "firstName=$firstName, " +
        "lastName=$lastName, " +
        "middleName=$middleName, " +
        "phone=$phone, " +
        "email=$email, " +
        "title=$title, " +
        "gender=$gender, " +
        "avatarId=$avatarId, " +
        "emailConfirmed=$emailConfirmed, " +
        "newUnconfirmedEmail=$newUnconfirmedEmail, " +
        "isHeadOfCompany=$isHeadOfCompany, " +
        "hasPassword=$hasPassword, " +
        "renewPasswordNecessity=$renewPasswordNecessity" +
        ")"
  }
}
