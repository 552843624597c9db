/*
 * Callback that receives the entered inn text from ObdatorInnController.
 */
package app.fendavio

interface ObdatorInnListener {
    fun onInnChanged(inn: String)
}
