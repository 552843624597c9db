/*
 * A city record mapped by Gson under the CrmCityId, Name and Region keys. Each field has a plain
 * getter and setter, and the values are not checked.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityInfo {
    @SerializedName("CrmCityId")
    @Expose
    private String CrmCityId;

    @SerializedName("Name")
    @Expose
    private String Name;

    @SerializedName("Region")
    @Expose
    private String Region;

    public String getCrmCityId() {
        return CrmCityId;
    }

    public String getName() {
        return Name;
    }

    public String getRegion() {
        return Region;
    }

    public void setCrmCityId(String crmCityId) {
        CrmCityId = crmCityId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRegion(String region) {
        Region = region;
    }
}
