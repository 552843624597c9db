/*
 * Holds one dictionary entry that Gson reads from JSON: a caption, a code, a description and an
 * id, each a plain string with its own getter and setter.
 */
package welrera.ru.commonapp.dataModel;

import app.tax.model.BaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DictionaryItem extends BaseModel {

    @Expose
    @SerializedName("Caption")
    private String caption;

    @Expose
    @SerializedName("Code")
    private String code;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("Id")
    private String id;

    public String getCaption() {return caption;}
    public String getCode() {return code;}
    public String getDescription() {return description;}
    public String getId() {return id;}
    public void setCaption(String caption) {this.caption = caption;}
    public void setCode(String code) {this.code = code;}
    public void setDescription(String description) {this.description = description;}
    public void setId(String id) {this.id = id;}
}
