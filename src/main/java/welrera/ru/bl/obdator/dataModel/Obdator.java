/*
 * Holds a record that Gson reads and writes, each field tied to a capitalized JSON key by
 * SerializedName. Most getters pass their raw field to StringUtils.defaultIfNull with an empty
 * string as the default. getName and getShortName instead pass each other's field as the default,
 * while getAddress, getAddressShort and getType return the field as it is.
 */
package welrera.ru.bl.obdator.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.tax.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

import welrera.ru.utils.StringUtils;

public class Obdator extends BaseModel implements Serializable {
    @Expose
    @SerializedName("Address")
    String address;
    @Expose
    @SerializedName("AddressShort")
    String addressShort;
    @Expose
    @SerializedName("City")
    String city;
    @Expose
    @SerializedName("Id")
    String id;
    @Expose
    @SerializedName("Inn")
    String inn;
    @Expose
    @SerializedName("Kpp")
    String kpp;
    @Expose
    @SerializedName("LastNdsType")
    String lastNdsType;
    @Expose
    @SerializedName("Name")
    String name;
    @Expose
    @SerializedName("Ogrn")
    String ogrn;
    @Expose
    @SerializedName("ShortName")
    String shortName;
    @Expose
    @SerializedName("Type")
    String type;
    @Expose
    @SerializedName("Emails")
    ArrayList<String> emails = new ArrayList();

    public String getAddress() {
        return this.address;
    }

    public String getAddressShort() {
        return this.addressShort;
    }

    /**
     * Returns an empty string unless hasEmails confirms a non-null, non-empty list, so index 0 is
     * only read when it exists; with two emails stored, the first one is returned.
     */
    public String getFirstEmail() {
        String email = "";
        if (this.hasEmails()) {
            email = this.emails.get(0);
        }

        return email;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object.
     */
    public ArrayList<String> getEmails() {
        return this.emails;
    }

    public String getId() {
        return StringUtils.defaultIfNull(this.id, "");
    }

    public String getName() {
        return StringUtils.defaultIfNull(this.name, this.shortName);
    }

    public String getInn() {
        return StringUtils.defaultIfNull(this.inn, "");
    }

    public String getKpp() {
        return StringUtils.defaultIfNull(this.kpp, "");
    }

    public String getLastNdsType() {
        return StringUtils.defaultIfNull(this.lastNdsType, "");
    }

    public String getOgrn() {
        return StringUtils.defaultIfNull(this.ogrn, "");
    }

    public String getShortName() {
        return StringUtils.defaultIfNull(this.shortName, this.name);
    }

    public String getType() {
        return this.type;
    }

    public boolean hasEmails() {
        return this.emails != null && !this.emails.isEmpty();
    }

    public void setName(String name) {
        this.name = name;
    }
}
