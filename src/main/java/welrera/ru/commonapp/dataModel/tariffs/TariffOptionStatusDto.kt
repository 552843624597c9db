/*
 * Holds an option's raw status text and the date it stays active until.
 */
package welrera.ru.commonapp.dataModel.tariffs

import com.google.gson.annotations.SerializedName
import bank.service.ConnectionStatus
import java.util.Date

data class TariffOptionStatus(
    @SerializedName("Status")
    private val statusString: String,

    @SerializedName("ActiveUntil")
    val activeUntil: Date
) {
    /**
     * The getter never returns the backing field; each read maps statusString afresh.
     */
    var status: ConnectionStatus? = null
        get() {
            return ConnectionStatus.findByOptionStatus(statusString)
        }
}
