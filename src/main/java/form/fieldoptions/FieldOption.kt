/*
 * Options a form field can offer, each tied to the string resource shown for it.
 */
package form.fieldoptions

import androidx.annotation.StringRes
import app.resources.ResourceIds2

enum class FieldOption(@StringRes val stringRes: Int) {
    ZERO(ResourceIds2.forms_data_fields_zero),
    DATE(ResourceIds2.forms_data_fields_to_date),
    EMPTY(ResourceIds2.forms_data_fields_empty_text);
}
