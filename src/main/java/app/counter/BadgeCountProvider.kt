package app.counter

import io.reactivex.Observable as r_2

/**
 * The count is exposed as an r_2 stream, not a plain value.
 */
interface BadgeCountProvider {
	val count: r_2<Int>
}
