package welrera.ru.commonapp.ui.transfer.transferFragment

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

// Waits a minute before the next retry, whatever the error was.
internal object RetryTimerFunction : (Throwable) -> ObservableSource<out Long> {

    override fun invoke(error: Throwable): ObservableSource<out Long> {
        // Emits a single 0L after 60 000 ms on RxJava's computation scheduler, then completes.
        return Observable.timer(60000L, TimeUnit.MILLISECONDS)
    }
}
