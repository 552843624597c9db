package tariffvariant

import com.google.gson.annotations.SerializedName

/**
 * What connecting the offered variants does to the company's current tariff. Any other value
 * the server sends is read as null.
 */
enum class TariffActionType {
    @SerializedName("ChangeTariff")
    CHANGE_TARIFF,
}
