package injection

import app.analytics3.SytaVelFragmentInjectorProvider

/** The registry factory of the SytaVel screens' injector. */
internal typealias SytaVelComponentFactory = SytaVelFragmentInjectorProvider
