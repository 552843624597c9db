/*
 * Single-method contract for binding to an OptionsView.
 */
package welrera.ru.commonapp.ui.tariffs.options

interface OptionsViewBinder {
  fun bind(view: OptionsView)
}
