/*
 * Wraps one OGRN string so that it serializes as a JSON object under the key "Ogrn".
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.SerializedName;

public class OgrnHolder {
    @SerializedName("Ogrn")
    String ogrn;

    public OgrnHolder(String ogrn) {
        this.ogrn = ogrn;
    }
}
