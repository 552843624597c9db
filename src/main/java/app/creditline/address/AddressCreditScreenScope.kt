package app.creditline.address

import javax.inject.Scope

/**
 * Scope of the credit line address screen: what it binds lives as long as its component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AddressCreditScreenScope
