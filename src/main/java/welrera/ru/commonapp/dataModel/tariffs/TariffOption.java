package welrera.ru.commonapp.dataModel.tariffs;

import java.util.ArrayList;
import java.util.List;

import app.tax.model.BaseModel;

/**
 * Only name has a getter. costs starts as an empty list. isAdded and isAddedByDefault are Boolean
 * and may be null.
 */
public class TariffOption extends BaseModel {

    @F1.a_2
    @F1.c("Id")
    String id;

    @F1.a_2
    @F1.c("Description")
    String description;

    @F1.a_2
    @F1.c("DescriptionUrl")
    String descriptionUrl;

    @F1.a_2
    @F1.c("IsAdded")
    Boolean isAdded;

    @F1.a_2
    @F1.c("IsAddedByDefault")
    Boolean isAddedByDefault;

    @F1.a_2
    @F1.c("Name")
    String name;

    @F1.a_2
    @F1.c("Costs")
    List<String> costs = new ArrayList<>();

    @F1.a_2
    @F1.c("Type")
    String type;

    public String getName() {
        return name;
    }
}
