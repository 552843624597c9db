/*
 * Holds a banner's style, texts, amount and tariff flag from JSON. Outside code reads them only
 * through public getters.
 */
package app.business

import com.google.gson.annotations.SerializedName

class PromoBannerDto {

  @SerializedName("Style")
  var style: String? = null
    private set

  @SerializedName("Text")
  private var text: String? = null

  @SerializedName("TextWithoutLink")
  private var textWithoutLink: String? = null

  @SerializedName("LinkText")
  private var linkText: String? = null

  @SerializedName("Amount")
  var amount: Double = 0.0
    private set

  @SerializedName("OnlyTariff")
  var isOnlyTariff: Boolean = false
    private set

  /**
   * Both text getters turn a missing value into an empty string, so callers always receive a
   * non-null String.
   */
  fun getTextWithoutLink(): String {
    return textWithoutLink ?: ""
  }

  fun getLinkText(): String {
    return linkText ?: ""
  }
}
