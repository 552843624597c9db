package components

import component.ComponentProvider

/** A registered component provider of any component type, as kept in the registry's factories map. */
typealias ComponentFactory = ComponentProvider<*>
