/*
 * Gives items the key PointDiffCallback uses to match old and new entries.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter

interface Identifiable {
    val id: Any
}
