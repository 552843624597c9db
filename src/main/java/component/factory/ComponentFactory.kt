package component.factory

import component.ComponentProvider

/** A registered component factory, whatever it builds. */
typealias ComponentFactory = ComponentProvider<*>
