/*
 * Returns 0 for every pair of tests, so a stable sort using it keeps their existing order.
 */
package app.testing.filter;

import app.testing.TestDescription;

import java.util.Comparator;

public   class TestComparator extends TestSorterBase implements Comparator<TestDescription> {

    @Override
    public int compare(TestDescription first, TestDescription second)  {
        return 0;

    }

}
