package welrera.ru.debug_menu.di

import injection.DebugNavigationProvider

/** The debug menu's component, registered under its class name. */
typealias DebugMenuComponent = DebugNavigationProvider
