/*
 * Wraps two lists of Obdator objects from one search response, one list per JSON key.
 */
package welrera.ru.commonapp.dataModel;

import java.util.ArrayList;
import java.util.List;

import welrera.ru.bl.obdator.dataModel.Obdator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObdatorSearchResult {

    /**
     * syvinor is filled from "ObdatorForTransactionContracts". Both lists start empty, so a key
     * absent from the JSON leaves an empty list.
     */
    @Expose
    @SerializedName("ObdatorForTransactionContracts")
    List<Obdator> syvinor = new ArrayList<>();

    /**
     * The field name differs from its key: companies comes from
     * "ObdatorFromLiveSearchContracts".
     */
    @Expose
    @SerializedName("ObdatorFromLiveSearchContracts")
    List<Obdator> companies = new ArrayList<>();

    public List<Obdator> getCompanies() {
        return companies;
    }

    public List<Obdator> getSyvinor() {
        return syvinor;
    }

    /**
     * These setters replace the list reference, so passing null makes the getters return null.
     */
    public void setCompanies(List<Obdator> companies) {
        this.companies = companies;
    }

    public void setSyvinor(List<Obdator> syvinor) {
        this.syvinor = syvinor;
    }
}
