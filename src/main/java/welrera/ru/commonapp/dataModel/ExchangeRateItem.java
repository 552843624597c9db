/*
 * Adds a Key string, read and written under "Key", to the inherited exchange-rate fields.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeRateItem extends ExchangeRateData {

    @Expose
    @SerializedName("Key")
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
