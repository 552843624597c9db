package wizard.field

/**
 * Receives the text of a wizard field when the field is removed.
 */
interface WizardDataStore {

    /**
     * Сохранить введенное значение
     */
    fun saveValue(value: String)

}
