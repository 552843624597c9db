package injection

import app.di.DependencyHolder

/** Holds the registry of the SBP refill screens. */
typealias ComponentHolder = DependencyHolder
