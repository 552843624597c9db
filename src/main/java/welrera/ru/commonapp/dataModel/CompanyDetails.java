/*
 * Describes one company as read from JSON, using the same keys as CompanyInfo but offering only
 * getters, so instances come from Gson and are not edited in code. Its flags are boxed Booleans,
 * so each can be null as well as true or false when the server omits it.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyDetails {

    @Expose
    @SerializedName("City")
    private String City;

    @Expose
    @SerializedName("CityContent")
    private String CityContent;

    @Expose
    @SerializedName("Id")
    private String Id;

    @Expose
    @SerializedName("Inn")
    private String Inn;

    @Expose
    @SerializedName("IsApproved")
    private Boolean IsApproved;

    /**
     * Marked deprecated, yet getIsCompanySigner still returns it, and CompanyInfo carries the same
     * key without that mark.
     */
    @Deprecated
    @Expose
    @SerializedName("IsCompanySigner")
    private Boolean IsCompanySigner;

    @Expose
    @SerializedName("Kpp")
    private String Kpp;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("Ogrn")
    private String Ogrn;

    @Expose
    @SerializedName("ReDownload")
    private Boolean ReDownload;

    @Expose
    @SerializedName("SecondaryCity")
    private String SecondaryCity;

    /**
     * Read from the key BankServicesFromCrm, not Services. Unlike CompanyInfo, it has no default
     * list, so it is null when the key is missing.
     */
    @Expose
    @SerializedName("BankServicesFromCrm")
    private List<String> Services;

    @Expose
    @SerializedName("SysName")
    private String SysName;

    @Expose
    @SerializedName("TariffId")
    private String TariffId;

    @Expose
    @SerializedName("TariffName")
    private String TariffName;

    @Expose
    @SerializedName("Type")
    private String Type;

    /**
     * The field name is lower case, but it is still mapped to the key RegistrationState, so the
     * JSON is read the same way as in CompanyInfo.
     */
    @Expose
    @SerializedName("RegistrationState")
    private String registrationState;

    public Boolean getIsApproved() {
        return IsApproved;
    }

    public String getCity() {
        return City;
    }

    public String getCityContent() {
        return CityContent;
    }

    public Boolean getIsCompanySigner() {
        return IsCompanySigner;
    }

    public String getId() {
        return Id;
    }

    public String getInn() {
        return Inn;
    }

    public String getKpp() {
        return Kpp;
    }

    public String getName() {
        return Name;
    }

    public String getOgrn() {
        return Ogrn;
    }

    public Boolean getReDownload() {
        return ReDownload;
    }

    public String getRegistrationState() {
        return registrationState;
    }

    public String getSecondaryCity() {
        return SecondaryCity;
    }

    /**
     * Returns the list object itself, so changes made to it change this instance.
     */
    public List<String> getServices() {
        return Services;
    }

    public String getSysName() {
        return SysName;
    }

    public String getTariffId() {
        return TariffId;
    }

    public String getTariffName() {
        return TariffName;
    }

    public String getType() {
        return Type;
    }
}
