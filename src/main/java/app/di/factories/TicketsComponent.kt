/*
 * Declares injection for the tickets screen and its bottom sheet, through a builder that takes
 * only the FragmentActivity.
 */
package app.di.factories

import androidx.fragment.app.FragmentActivity
import welrera.ru.commonapp.ui.chat.tickets.view.TicketsBottomSheetFragment
import welrera.ru.commonapp.ui.chat.tickets.view.TicketsFragment

interface TicketsComponent {
    fun injectTicketsFragment(fragment: TicketsFragment)

    fun injectTicketsBottomSheet(fragment: TicketsBottomSheetFragment)

    interface TicketsComponentBuilder {
        fun build(
                activity: FragmentActivity
        ): TicketsComponent
    }
}
