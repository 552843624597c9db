/*
 * Bundles optional settings for a chooser; every field defaults to null, so callers set only what
 * they need.
 */
package app.account

import company.CompanyRequisites
import app.payments2.TransactionType

data class ChooserParams(
    val paymentType: TransactionType? = null,
    val myContactsOnly:Boolean? = null,
    val isArbitraryInputEnabled: Boolean? = null,
    val obdatorBank: CompanyRequisites? = null,
    val initialValue:String? = null
)
