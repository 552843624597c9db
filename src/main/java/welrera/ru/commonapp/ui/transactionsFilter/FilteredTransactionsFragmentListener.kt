/*
 * Interface for a listener told once a FilteredTransactionsFragment is ready.
 */
package welrera.ru.commonapp.ui.transactionsFilter

interface FilteredTransactionsFragmentListener {
    fun onFragmentReady(fragment: FilteredTransactionsFragment)
}
