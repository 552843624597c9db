/*
 * Callback that receives an EmployeeView to act on.
 */
package welrera.ru.commonapp.ui.wizard.employee

interface EmployeeViewCallback {
    fun apply(view: EmployeeView)
}
