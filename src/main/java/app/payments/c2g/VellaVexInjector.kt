package app.payments.c2g

import welrera.ru.payments.c2g_payments.ui.VellaVexFragment
import welrera.ru.payments.c2g_payments.ui.charges.ChargeC2gFragment

/**
 * One overload per fragment type that this component fills with dependencies.
 */
interface VellaVexInjector {
    fun inject(fragment: ChargeC2gFragment)
    fun inject(fragment: VellaVexFragment)
}

/**
 * The payments feature looks this injector up in the component registry under this name.
 */
typealias C2gFeatureComponent = VellaVexInjector
