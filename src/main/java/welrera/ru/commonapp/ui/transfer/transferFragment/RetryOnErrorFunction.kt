/*
 * Maps each upstream error, through flatMap, to RetryTimerFunction's 60000 ms timer, so every
 * error yields one delayed tick.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object RetryOnErrorFunction : (Observable<Throwable>) -> ObservableSource<*> {

    override fun invoke(errors: Observable<Throwable>): ObservableSource<*> {
        return errors.flatMap { RetryTimerFunction.invoke(it) }
    }
}
