/*
 * Receives the street text entered in the wizard when its form closes.
 */
package app.wizard.street

interface StreetDataSink {
    fun save(street: String)
}
