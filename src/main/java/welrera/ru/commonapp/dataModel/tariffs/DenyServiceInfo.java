/*
 * Wraps the list of DenyService entries read from the DenyServiceInfo key; nothing initializes the
 * list, so it stays null when the key is absent.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DenyServiceInfo {
    @SerializedName("DenyServiceInfo")
    ArrayList<DenyService> denyServices;

    public ArrayList<DenyService> getDenyServices() {
        return denyServices;
    }

    public void setDenyServices(ArrayList<DenyService> denyServices) {
        this.denyServices = denyServices;
    }
}
