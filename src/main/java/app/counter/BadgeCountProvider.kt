package app.counter

import io.reactivex.Observable

/**
 * The count is exposed as an Observable stream, not a plain value.
 */
interface BadgeCountProvider {
	val count: Observable<Int>
}
