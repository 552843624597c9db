/*
 * Reports a tariff's system name and the date of its next update, read from JSON.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import androidx.annotation.NonNull;

import java.util.Date;

import app.tax.model.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffUpdateInfo extends BaseModel {

    @Expose
    @SerializedName("NextUpdateDate")
    Date nextUpdateDate;

    @Expose
    @SerializedName("SysName")
    String sysName;

    public Date getNextUpdateDate() {
        return nextUpdateDate;
    }

    public String getSysName() {
        return sysName;
    }

    @NonNull
    public String getDisplayName() {
        return Tariff2.TariffConstants.normalizeSysName(getSysName());
    }
}
