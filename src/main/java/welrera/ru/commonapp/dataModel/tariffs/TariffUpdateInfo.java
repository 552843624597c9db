package welrera.ru.commonapp.dataModel.tariffs;

import androidx.annotation.NonNull;

import java.util.Date;

import app.tax.model.BaseModel;

public class TariffUpdateInfo extends BaseModel {

    @F1.a_2
    @F1.c("NextUpdateDate")
    Date nextUpdateDate;

    @F1.a_2
    @F1.c("SysName")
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
