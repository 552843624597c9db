/*
 * Holds an alert payload read from JSON by Gson: block flag, amount, tariff flag and three texts.
 * The setters are private, so code outside the class can only read the values.
 */
package app.business

import com.google.gson.annotations.SerializedName

class AlertDto {

  @SerializedName("Blocked")
  var isBlocked: Boolean = false
    private set

  @SerializedName("Amount")
  var amount: Double = 0.0
    private set

  @SerializedName("OnlyTariff")
  var isOnlyTariff: Boolean = false
    private set

  @SerializedName("Title")
  private var title: String? = null

  @SerializedName("Text")
  private var text: String? = null

  @SerializedName("ButtonText")
  private var buttonText: String? = null

  /**
   * Each text getter turns an absent value into an empty string, so callers always get a non-null
   * String.
   */
  fun getButtonText(): String {
    return buttonText ?: ""
  }

  fun getText(): String {
    return text ?: ""
  }

  fun getTitle(): String {
    return title ?: ""
  }
}
