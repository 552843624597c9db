/*
 * Top-level tariff payload read by Gson: the current tariff, a change request and a list of
 * tariffs. It has getters only, and each returns null when its key is absent.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.tax.model.BaseModel;

public class TariffsResponse extends BaseModel {
    @SerializedName("CurrentTariff")
    @Expose
    private Tariff2 currentTariff;

    @SerializedName("RequestForChange")
    @Expose
    private TariffUpdateInfo requestForChange;

    @SerializedName("Tariffs")
    @Expose
    private List<Tariff2> tariffs;

    public Tariff2 getCurrentTariff() {
        return currentTariff;
    }

    public TariffUpdateInfo getRequestForChange() {
        return requestForChange;
    }

    public List<Tariff2> getTariffs() {
        return tariffs;
    }
}
