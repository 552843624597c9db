/*
 * A document header (id, date, modification date and number) mapped by Gson, built on BaseModel.
 * It also holds a note that can only be set through the chainable withNote.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.tax.model.BaseModel;

public class DocumentInfo extends BaseModel {

    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("ModDate")
    @Expose
    private String modDate;

    @SerializedName("DocNumber")
    @Expose
    private String docNumber;

    private String note;

    public String getDate() {
        return date;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getId() {
        return id;
    }

    public String getModDate() {
        return modDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModDate(String modDate) {
        this.modDate = modDate;
    }

    /**
     * Returns the same instance, so a note can be attached inside an expression.
     */
    public DocumentInfo withNote(String note) {
        this.note = note;
        return this;
    }
}
