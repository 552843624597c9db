package app.di.presenter

import javax.inject.Scope

/**
 * Scope of a presenter sub-component: what it binds lives as long as the component that a screen
 * builds for its presenter.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterScope
