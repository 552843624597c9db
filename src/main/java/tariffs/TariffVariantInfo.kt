package tariffs

import com.google.gson.annotations.SerializedName
import tariffvariant.TariffActionType
import tariffvariant.TariffVariant
import java.io.Serializable

/**
 * The variants a tariff can be connected with, as loadTariffVariantInfo returns them.
 */
data class TariffVariantInfo(
    @SerializedName("TariffVariants")
    val tariffVariants: List<TariffVariant> = emptyList(),

    @SerializedName("ActionType")
    val actionType: TariffActionType? = null,
) : Serializable
