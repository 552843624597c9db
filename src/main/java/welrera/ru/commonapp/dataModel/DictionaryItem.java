package welrera.ru.commonapp.dataModel;

import app.tax.model.BaseModel;

/**
 * Dictionary entry made of four strings. Nothing sets defaults, so any of them can be null.
 */
public class DictionaryItem extends BaseModel {

    @F1.a_2
    @F1.c("Caption")
    private String caption;

    @F1.a_2
    @F1.c("Code")
    private String code;

    @F1.a_2
    @F1.c("Description")
    private String description;

    @F1.a_2
    @F1.c("Id")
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
