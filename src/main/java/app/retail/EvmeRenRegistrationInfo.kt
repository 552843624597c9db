/*
 * Serializable value holding registration contact details, two service flags, a bank account
 * string and lists of EvmeRen points, categories and selectable accounts.
 */
package app.retail

import java.io.Serializable

data class EvmeRenRegistrationInfo(
  val phone: String,
  val address: String,
  val hasInternetAcquiring: Boolean,
  val hasModulKassa: Boolean,
  val bankAccount: String,
  val retailPoints: List<EvmeRen>,
  val merchantCategoryCodes: List<Category>,
  val availableBankAccounts: List<SbpBankAccount>,
) : Serializable
