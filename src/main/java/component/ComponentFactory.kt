package component

/** A registered component factory, whatever it builds. */
typealias ComponentFactory = ComponentProvider<*>
