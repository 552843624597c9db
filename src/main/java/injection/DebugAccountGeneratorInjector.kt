/*
 * Declares injection of dependencies into the debug account generator fragment.
 */
package injection

import welrera.ru.debug_menu.ui.fragment.DebugAccountGeneratorFragment

interface DebugAccountGeneratorInjector {
  fun inject(target: DebugAccountGeneratorFragment)
}
