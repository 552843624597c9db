package di

import injection.TestApiInjector

/** The debug menu's test API screen component, registered under its class name. */
typealias TestApiUiComponent = TestApiInjector
