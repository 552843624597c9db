/*
 * Lets the dependency graph inject fields into an AboutAppFragment instance.
 */
package welrera.ru.commonapp.ui.aboutApp

interface AboutAppFragmentInjector {
			fun inject(fragment: AboutAppFragment)
}
