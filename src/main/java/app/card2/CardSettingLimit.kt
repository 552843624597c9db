/*
 * Holds one spending limit of a card as Gson reads it, with amounts kept as BigDecimal. Read-only
 * properties give the limit screens non-null or renamed views of the raw fields. valueText formats
 * the set amount in roubles through MoneyFormatter. equals and hashCode cover the same eight
 * fields.
 */
package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import welrera.ru.utils.MoneyFormatter

@Keep
class CardSettingLimit : Serializable {

    @SerializedName("Id")var id : String? = null
    @SerializedName("Description") var description : String? = null
    @SerializedName("IsEditingEnabled") var isEditingEnabled : Boolean = false
    @SerializedName("UsedValue") var usedValue : BigDecimal? = null
    @SerializedName("IsActive") var isActive : Boolean = false
    @SerializedName("SetValue") var setValue : BigDecimal? = null
    @SerializedName("Title") var limitTitle : String? = null
    @SerializedName("MaxValue") var maxValue : BigDecimal? = null
    @SerializedName("MinValue") var minLimit : BigDecimal? = null
    /**
     * Position of the limit in the list; the screen sorts by it.
     */
    @SerializedName("Order") var order : Int = 0

    // Names the limit screens read these fields by.
    val limitId : String get() = id ?: ""
    val title : String? get() = limitTitle
    val isChangeable : Boolean get() = isEditingEnabled
    val amount : BigDecimal? get() = setValue
    val maxLimit : BigDecimal? get() = maxValue
    // The limit set on the card, and the tariff's limit it starts from; a missing value counts as 0.
    val currentLimit : BigDecimal get() = setValue ?: BigDecimal.ZERO
    val tariffLimit : BigDecimal get() = maxValue ?: BigDecimal.ZERO
    /**
     * defaultLimit returns tariffLimit's value, so a missing MaxValue also gives 0.
     */
    val defaultLimit : BigDecimal get() = tariffLimit
    val valueText : String get() = MoneyFormatter.formatWithCurrencySymbol(currentLimit.toDouble(), "RUB", true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardSettingLimit) return false

        // order and minLimit are left out, so limits that differ only in those compare equal and
        // hash the same. BigDecimal equality counts scale, so a SetValue of 1.0 and one of 1.00
        // are not equal.
        if (id != other.id) return false
        if (limitTitle != other.limitTitle) return false
        if (isActive != other.isActive) return false
        if (isEditingEnabled != other.isEditingEnabled) return false
        if (description != other.description) return false
        if (usedValue != other.usedValue) return false
        if (setValue != other.setValue) return false
        if (maxValue != other.maxValue) return false

        return true
    }

    /**
     * A null field hashes to 0, so hashCode accepts the same nulls as equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (limitTitle?.hashCode() ?: 0)
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (if (isEditingEnabled) 1 else 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (usedValue?.hashCode() ?: 0)
        result = 31 * result + (setValue?.hashCode() ?: 0)
        result = 31 * result + (maxValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardSettingLimitResponse(id=$id, limitTitle=$limitTitle, isActive=$isActive, isEditingEnabled=$isEditingEnabled, description=$description, usedValue=$usedValue, setValue=$setValue, maxValue=$maxValue)"
    }
}
