/*
 * Empty abstract base with no members, which TestComparator extends.
 */
package app.testing.filter;

public abstract class TestSorterBase {
}
