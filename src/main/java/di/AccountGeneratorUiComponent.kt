package di

import injection.DebugAccountGeneratorInjector

/** The debug menu's account generator screen component, registered under its class name. */
typealias AccountGeneratorUiComponent = DebugAccountGeneratorInjector
