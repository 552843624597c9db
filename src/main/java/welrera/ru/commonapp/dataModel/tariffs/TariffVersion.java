/*
 * Holds base and current version strings read from JSON. It is Serializable, so it can be passed
 * whole where Java serialization is used.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import java.io.Serializable;

import app.tax.model.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffVersion extends BaseModel implements Serializable {

    @Expose
    @SerializedName("Base")
    String base;

    @Expose
    @SerializedName("Current")
    String current;

    public String getBase() {
        return base;
    }

    public String getCurrent() {
        return current;
    }
}
