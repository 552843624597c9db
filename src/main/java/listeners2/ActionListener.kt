/*
 * Callback contract with two argument-less actions, both of which an implementer must provide.
 */
package listeners2

interface ActionListener {
    fun onActionOne()
    fun onActionTwo()
}
