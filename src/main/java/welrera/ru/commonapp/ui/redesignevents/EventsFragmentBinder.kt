package welrera.ru.commonapp.ui.redesignevents

internal interface EventsFragmentBinder {

    fun bindFragment(eventsFragment: EventsFragment)
}
