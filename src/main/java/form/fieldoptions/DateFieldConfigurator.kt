/*
 * Chooses which value options a date form field offers, and sometimes presets its value, from the
 * field's code, type and computed value.
 */
package form.fieldoptions

object DateFieldConfigurator {
    fun configure(code: String?, type: String?, computedValue: String?, date: String?, field: FieldOptionsView) {
        when {
            // These codes allow only ZERO and set no value.
            code in listOf("03", "19", "20", "24", "29") -> {
                field.setOptions(listOf(FieldOption.ZERO))
            }
            type == "ЗД" -> {
                if (computedValue == "0") {
                    field.setOptions(listOf(FieldOption.ZERO))
                    field.setValue("0")
                } else {
                    field.setOptions(listOf(FieldOption.DATE, FieldOption.ZERO))
                    // A missing or blank date presets "0", so the field never starts empty.
                    if (date == null || date.isBlank()) {
                        field.setValue("0")
                    }
                }
            }
            else -> {
                field.setOptions(listOf(FieldOption.DATE, FieldOption.ZERO, FieldOption.EMPTY))
            }
        }
    }
}
