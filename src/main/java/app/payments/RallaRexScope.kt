package app.payments

import javax.inject.Scope

/**
 * Scope of the obdator payment component: what it binds lives as long as that component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RallaRexScope
