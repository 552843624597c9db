/*
 * Open internal subclass of ComparatorBase that adds nothing and extends that chain by one level.
 */
package comparisons

internal open class ComparatorStandard : ComparatorBase()
