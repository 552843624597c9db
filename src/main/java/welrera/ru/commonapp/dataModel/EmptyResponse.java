/*
 * Adds no fields or methods; everything comes from BaseModel.
 */
package welrera.ru.commonapp.dataModel;

import app.tax.model.BaseModel;

public class EmptyResponse extends BaseModel {
}
