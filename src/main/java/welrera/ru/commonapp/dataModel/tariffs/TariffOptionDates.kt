/*
 * Gson-mapped tariff option with its start and end dates and the paid tariff's system name.
 */
package welrera.ru.commonapp.dataModel.tariffs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TariffOptionDates : Serializable {
    /**
     * All four fields default to an empty string, and the dates stay unparsed text.
     */
    @SerializedName("TariffOption")
    var tariffOption: String = ""

    @SerializedName("EndDate")
    var endDate: String = ""

    @SerializedName("StartDate")
    var startDate: String = ""

    @SerializedName("PayedTariffSysName")
    var payedTariffSysName: String = ""
}
