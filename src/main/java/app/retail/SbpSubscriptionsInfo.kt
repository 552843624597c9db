/*
 * Serializable subscription record with every field nullable; all but subscriptionServiceName are
 * var, so holders can change it after creation.
 */
package app.retail

import payment.model.SbpBankInfo
import java.io.Serializable
import java.util.Date

/**
 * As a data class, equality, hashCode and copy cover all thirteen constructor properties.
 */
data class SbpSubscriptionsInfo(
  var subscriptionId: String?,
  var date: Date?,
  var bankAccountId: String?,
  var limit: Double?,
  var qRCodeId: String?,
  var legalName: String?,
  var brandName: String?,
  var sbpBankInfo: SbpBankInfo?,
  var ogrn: String?,
  var inn: String?,
  var agentId: String?,
  var subscriptionPurpose: String?,
  val subscriptionServiceName: String?,
) : Serializable
