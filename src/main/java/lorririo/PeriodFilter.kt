/*
 * Carries an optional from/to date pair, and either bound may be null.
 */
package lorririo

import java.util.Date

class PeriodFilter(val from: Date?, val to: Date?)
