/*
 * Declares one hook that takes a WebEntryFragment so it can be bound.
 */
package welrera.ru.commonapp.ui.webEntry

interface WebEntryFragmentCallback {
    fun bindFragment(fragment: WebEntryFragment)
}
