/*
 * Request body with a single value, which Gson writes under the key CellPhone.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.SerializedName;

public class CellPhoneRequest {
    @SerializedName("CellPhone")
    private String cellPhone;

    public CellPhoneRequest(String cellPhone) {
        this.cellPhone = cellPhone;
    }
}
