/*
 * Describes an optional tariff add-on read from JSON: id, name, description and link, the added
 * flags, a type and a list of cost strings. Only the name has a getter.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import java.util.ArrayList;
import java.util.List;

import app.tax.model.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffOption extends BaseModel {

    @Expose
    @SerializedName("Id")
    String id;

    @Expose
    @SerializedName("Description")
    String description;

    @Expose
    @SerializedName("DescriptionUrl")
    String descriptionUrl;

    /**
     * Both flags are boxed Boolean, so null marks a missing key, not false.
     */
    @Expose
    @SerializedName("IsAdded")
    Boolean isAdded;

    @Expose
    @SerializedName("IsAddedByDefault")
    Boolean isAddedByDefault;

    @Expose
    @SerializedName("Name")
    String name;

    @Expose
    @SerializedName("Costs")
    List<String> costs = new ArrayList<>();

    @Expose
    @SerializedName("Type")
    String type;

    public String getName() {
        return name;
    }
}
