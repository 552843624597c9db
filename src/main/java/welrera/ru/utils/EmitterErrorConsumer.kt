/*
 * Passes errors on to an ObservableEmitter, but skips them once the emitter is disposed so that
 * nothing is signalled after disposal.
 */
package welrera.ru.utils

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class EmitterErrorConsumer<T>(private val mEmitter: ObservableEmitter<T>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        if (!mEmitter.isDisposed) {
            mEmitter.onError(e)
        }
    }
}
