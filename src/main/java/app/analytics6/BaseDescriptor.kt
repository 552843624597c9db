/*
 * Base Descriptor that fixes prefix and name; params are always null unless a subclass overrides
 * them.
 */
package app.analytics6

abstract class BaseDescriptor(
        override val prefix: String,
        override val name: String
) : Descriptor {

    override val params: HashMap<String, Any>?
        get() = null
}
