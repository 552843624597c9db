/*
 * Open internal subclass of ComparisonsBase that adds no members of its own.
 */
package comparisons

internal open class ComparatorBase : ComparisonsBase()
