package payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements java.io.Serializable so an instance can be written as a whole. Bic defaults to an
 * empty string rather than null, unlike the other fields.
 */
data class SbpBankInfo (

  /**
   * Идентифкатор
   * Идентифкатор
   */
  @SerializedName("Id")
  var Id : String?=null,
  /**
   * дата действия
   */
  @SerializedName("EffectiveDate")
  var effectiveDate : String?=null,

  /**
   * Название на инглише
   */
  @SerializedName("NameEn")
  var nameEn : String?=null,

  /**
   * Название на русском
   */
  @SerializedName("NameRu")
  var nameRu : String?=null,
  /**
   * Бик
   * Бик
   */
  @SerializedName("Bic")
  var bikNumber : String = ""


): Serializable
