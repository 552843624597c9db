/*
 * Declares how an ECPReleasingFragment gets its dependencies, through an injector its factory
 * creates for a given Staff.
 */
package welrera.ru.commonapp.ui.history

import app.staff3.Staff
import welrera.ru.commonapp.ui.staff.ui.fragment.ECPReleasingFragment

interface EcpReleasingInjector {

    fun inject(fragment : ECPReleasingFragment)

    interface EcpReleasingInjectorFactory{
        fun create(staff : Staff) : EcpReleasingInjector
    }
}
