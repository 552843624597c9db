package component

import app.sytavel.injection.SytaVelFragmentInjector

/** The SytaVel screens' injector, registered under its class name. */
typealias SytaVelComponent = SytaVelFragmentInjector
