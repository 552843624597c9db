/*
 * Filtering contract over a TestSelection; it may throw JUnit's NoTestsRemainException.
 */
package app.testing.filter;

import org.junit.runner.manipulation.NoTestsRemainException;

public interface TestFilter {
    void filter(TestSelection selection) throws NoTestsRemainException;
}
