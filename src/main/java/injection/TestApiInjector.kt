/*
 * Declares injection of dependencies into the test API fragment.
 */
package injection

import welrera.ru.debug_menu.ui.fragment.TestApiFragment

interface TestApiInjector {
  fun inject(target: TestApiFragment)
}
