/*
 * Describes an event or command by prefix, name and optional parameters.
 */
package app.analytics6

interface Descriptor{
    val prefix: String
    val name: String
    val params: HashMap<String, *>?
}
