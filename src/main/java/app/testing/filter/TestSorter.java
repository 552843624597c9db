/*
 * Sorting contract that takes a TestComparator; its only method returns nothing.
 */
package app.testing.filter;

public interface TestSorter {

    public  void sort(TestComparator comparator);

}
