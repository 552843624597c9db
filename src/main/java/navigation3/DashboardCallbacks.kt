/*
 * Declares two parameterless callbacks, onRefresh and onReturn, that return nothing.
 */
package navigation3

interface DashboardCallbacks {

    fun onRefresh()

    fun onReturn()

}
