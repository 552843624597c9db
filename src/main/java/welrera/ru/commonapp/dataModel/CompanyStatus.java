/*
 * Pairs one CompanyInfo with a status string; Gson reads and writes them under the keys Company
 * and Status.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyStatus {

    @Expose
    @SerializedName("Company")
    private CompanyInfo company;

    /**
     * Kept as raw text, and its possible values are not checked here.
     */
    @Expose
    @SerializedName("Status")
    private String status;

    public CompanyInfo getCompany() {
        return company;
    }

    public String getStatus() {
        return status;
    }

    public void setCompany(CompanyInfo company) {
        this.company = company;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
