/*
 * Wraps the upstream Observable in RxJava's delay, so every emission, and completion, comes out
 * interval milliseconds later.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

internal class DelayAfterCompletionFunctionB(private val interval: Int) : (Observable<Any>) -> ObservableSource<*> {

    override fun invoke(completed: Observable<Any>): ObservableSource<*> {
        return completed.delay(interval.toLong(), TimeUnit.MILLISECONDS)
    }
}
