package welrera.ru.repository.seltevia.belriTraDataModel;

import com.google.gson.annotations.SerializedName;

/**
 * Only the INN has a getter; ObdatorId and Name are read from JSON but not exposed.
 */
public class UnwantedCompany {
    @SerializedName("ObdatorId")
    String obdatorId;
    @SerializedName("Inn")
    String inn;
    @SerializedName("Name")
    String name;

    public String getInn() {
        return inn;
    }
}
