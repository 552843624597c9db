/*
 * Gson model holding one Limit per partner key; a key absent from the JSON leaves its field null.
 */
package app.model.replenishment

import com.google.gson.annotations.SerializedName

class IncomeLimit(
    @SerializedName("BinBank") val binBank: Limit? = null,
    @SerializedName("MKB") val mkb: Limit? = null,
    @SerializedName("Unistrim") val unistrim: Limit? = null,
    @SerializedName("Tele2") val tele2: Limit? = null,
    @SerializedName("Megafon") val megafon: Limit? = null
)
