package model

import java.io.Serializable

/**
 * One entry of a fixed reference list, such as the taxpayer statuses or the VAT rates: the code
 * sent in a payment and the text shown for it.
 */
data class DictionaryItem(
    val code: String,
    val title: String
) : Serializable
