/*
 * Gson model for one denied-service entry, holding only the system name read from the SysName key.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import com.google.gson.annotations.SerializedName;

public class DenyService {
    @SerializedName("SysName")
    String sysName;

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }
}
