package modules

import app.analytics3.SytaVelFragmentInjectorProvider

/** The registry provider of the SytaVel (ModulPay) screens' injector. */
internal typealias ModulPayDependencies = SytaVelFragmentInjectorProvider
