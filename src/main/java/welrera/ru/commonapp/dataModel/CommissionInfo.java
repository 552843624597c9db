/*
 * Holds one commission value read from the JSON key Comission; the boxed Double is null when that
 * key is absent.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.SerializedName;

public class CommissionInfo {
    @SerializedName("Comission")
    private Double comission;

    public Double getComission() {
        return comission;
    }

    public void setComission(Double comission) {
        this.comission = comission;
    }
}
