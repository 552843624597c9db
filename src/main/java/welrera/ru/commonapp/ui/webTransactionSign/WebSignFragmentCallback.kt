/*
 * Lets a holder receive the WebSignFragment it works with through bindFragment.
 */
package welrera.ru.commonapp.ui.webTransactionSign

interface WebSignFragmentCallback {
    fun bindFragment(fragment: WebSignFragment)
}
