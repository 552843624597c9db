/*
 * Callback contract that receives the name text entered in the wizard step.
 */
package wizard.obdator

interface ObdatorNameData {
    fun onNameSelected(name: String)
}
