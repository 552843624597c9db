/*
 * Describes one company; it is the element type of AuthResult's company list and the value held
 * inside CompanyStatus. Gson fills it from PascalCase JSON keys, and every field is marked
 * @Expose. Each field also has a setter, so code can build or edit an instance and serialize it
 * back.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfo {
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

    /**
     * IsApproved, IsCompanySigner and ReDownload are boxed Booleans, so null means the key was
     * absent or null. Unboxing such a value into a boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("IsApproved")
    private Boolean IsApproved;

    /**
     * Not marked deprecated here, unlike the same field in CompanyDetails.
     */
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

    /**
     * Holds the state as the raw string from the server; no values are checked here.
     */
    @Expose
    @SerializedName("RegistrationState")
    private String RegistrationState;

    @Expose
    @SerializedName("SecondaryCity")
    private String SecondaryCity;

    /**
     * Mapped from the key BankServicesFromCrm. It starts as an empty list, so a missing key leaves
     * it empty rather than null, but an explicit JSON null or setServices(null) still makes it
     * null.
     */
    @Expose
    @SerializedName("BankServicesFromCrm")
    private List<String> Services = new ArrayList<>();

    @Expose
    @SerializedName("SysName")
    private String SysName;

    @Expose
    @SerializedName("TariffId")
    private String TariffId;

    @Expose
    @SerializedName("TariffName")
    private String TariffName;

    /**
     * Type, like SysName, is stored as a plain string, and this class defines no fixed set of
     * values for it.
     */
    @Expose
    @SerializedName("Type")
    private String Type;




    /**
     * The setters only assign the reference and neither validate nor copy the value, so a list
     * passed to setServices stays shared with the caller.
     */
    public void setReDownload(Boolean reDownload) {
        ReDownload = reDownload;
    }

    public void setRegistrationState(String registrationState) {
        RegistrationState = registrationState;
    }

    public void setSecondaryCity(String secondaryCity) {
        SecondaryCity = secondaryCity;
    }

    public void setServices(List<String> services) {
        Services = services;
    }

    public void setSysName(String sysName) {
        SysName = sysName;
    }

    public void setTariffId(String tariffId) {
        TariffId = tariffId;
    }

    public void setTariffName(String tariffName) {
        TariffName = tariffName;
    }

    public void setType(String type) {
        Type = type;
    }



    public String getCity() {
        return City;
    }

    public String getCityContent() {
        return CityContent;
    }

    public String getId() {
        return Id;
    }

    public String getInn() {
        return Inn;
    }

    public Boolean getIsApproved() {
        return IsApproved;
    }

    public Boolean getIsCompanySigner() {
        return IsCompanySigner;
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
        return RegistrationState;
    }

    public String getSecondaryCity() {
        return SecondaryCity;
    }

    /**
     * Returns the stored list itself, so adding to it changes this company.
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

    public void setCity(String city) {
        City = city;
    }

    public void setCityContent(String cityContent) {
        CityContent = cityContent;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInn(String inn) {
        Inn = inn;
    }

    public void setIsApproved(Boolean isApproved) {
        IsApproved = isApproved;
    }

    public void setIsCompanySigner(Boolean isCompanySigner) {
        IsCompanySigner = isCompanySigner;
    }

    public void setKpp(String kpp) {
        Kpp = kpp;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOgrn(String ogrn) {
        Ogrn = ogrn;
    }
}
