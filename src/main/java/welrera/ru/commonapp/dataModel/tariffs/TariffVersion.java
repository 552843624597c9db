package welrera.ru.commonapp.dataModel.tariffs;

import java.io.Serializable;

import app.tax.model.BaseModel;

/**
 * Base and current strings with no setters. Either may be null.
 */
public class TariffVersion extends BaseModel implements Serializable {

    @F1.a_2
    @F1.c("Base")
    String base;

    @F1.a_2
    @F1.c("Current")
    String current;

    public String getBase() {
        return base;
    }

    public String getCurrent() {
        return current;
    }
}
