package app.wizard.indexfield

/** Приёмник данных от [WizardIndexField]. */
interface IndexDataSink {

    /**
     * Receives the field's text when the field is removed, which can be empty.
     */
    fun setIndex(index: String)
}
