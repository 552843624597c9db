package tariffvariant

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One way to connect a tariff: its period, prices and the dates it may start on, as the
 * tariff variants request returns it.
 */
data class TariffVariant(
    @SerializedName("Id")
    val variantId: String = "",

    @SerializedName("Name")
    val name: String = "",

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    /** The price as the server formats it for display. */
    @SerializedName("Amount")
    val amount: String? = null,

    @SerializedName("Price")
    val price: Double = 0.0,

    @SerializedName("ConnectionFee")
    val connectionFee: Double = 0.0,

    @SerializedName("ServiceFee")
    val serviceFee: Double = 0.0,

    /** Discount in percent; "" or "0" when there is none. */
    @SerializedName("Discount")
    val discount: String? = null,

    @SerializedName("OldPeriodPrice")
    val oldPeriodPrice: String? = null,

    @SerializedName("Period")
    val period: TariffPeriod = TariffPeriod.UNKNOWN,

    /** Text shown for the start or renewal date when no date options are given. */
    @SerializedName("DateText")
    val dateText: String = "",

    @SerializedName("DateOptions")
    val dateOptions: DateOptions? = null,

    /** Start of the paid period as the server writes it, yyyy-MM-ddTHH:mm:ss. */
    @SerializedName("StartDate")
    val startDate: String = "",

    /** End of the paid period, in the same form as startDate. */
    @SerializedName("EndDate")
    val endDate: String = "",
) : Serializable {

    /** Texts for the two start dates the user may choose between. */
    data class DateOptions(
        @SerializedName("Tomorrow")
        val tomorrow: String = "",

        @SerializedName("NextMonth")
        val nextMonth: String = "",
    ) : Serializable

    enum class TariffPeriod {
        @SerializedName("Month")
        MONTH,

        @SerializedName("HalfYear")
        HALF_YEAR,

        @SerializedName("Year")
        YEAR,

        @SerializedName("Forever")
        FOREVER,

        @SerializedName("Unknown")
        UNKNOWN,
    }

    /** Tariff category as it stands in TariffFeatures.category. */
    enum class TariffCategory(val value: String) {
        FOR_BUSINESS("ForBusiness"),
        FOR_SELLERS("ForSellers"),
    }

    /** Tariff class as it stands in TariffTip.tariffClass; the tip is coloured by it. */
    enum class TariffClass(val value: String) {
        BEGINNER("Beginner"),
        EXPERIENCED("Experienced"),
        EXPERT("Expert"),
    }
}
