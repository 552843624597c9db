package welrera.ru.bl.obdator.dataModel;

import F1.a_2;
import F1.c;

import app.tax.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

import welrera.ru.utils.StringUtils;

public class Obdator extends BaseModel implements Serializable {
    @a_2
    @c("Address")
    String address;
    @a_2
    @c("AddressShort")
    String addressShort;
    @a_2
    @c("City")
    String city;
    @a_2
    @c("Id")
    String id;
    @a_2
    @c("Inn")
    String inn;
    @a_2
    @c("Kpp")
    String kpp;
    @a_2
    @c("LastNdsType")
    String lastNdsType;
    @a_2
    @c("Name")
    String name;
    @a_2
    @c("Ogrn")
    String ogrn;
    @a_2
    @c("ShortName")
    String shortName;
    @a_2
    @c("Type")
    String type;
    @a_2
    @c("Emails")
    ArrayList<String> emails = new ArrayList();

    public String getAddress() {
        return this.address;
    }

    public String getAddressShort() {
        return this.addressShort;
    }

    /**
     * Returns "" rather than null when the list is null or empty.
     */
    public String getFirstEmail() {
        String email = "";
        if (this.hasEmails()) {
            email = this.emails.get(0);
        }

        return email;
    }

    /**
     * The field is package-visible and may hold null, so check hasEmails() before reading
     * elements.
     */
    public ArrayList<String> getEmails() {
        return this.emails;
    }

    public String getId() {
        return StringUtils.defaultIfNull(this.id, "");
    }

    /**
     * Passes shortName as the default for name, and getShortName does the reverse. If both fields
     * are null, neither getter has a non-null value to fall back on.
     */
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
