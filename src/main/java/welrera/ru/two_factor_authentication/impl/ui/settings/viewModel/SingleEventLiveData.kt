/*
 * Wraps MutableLiveData so that a value set once reaches an observer once, and is not replayed
 * when an observer re-subscribes, for example after a configuration change. setValue raises a
 * shared pending flag before dispatch, and each observer's wrapper clears that flag atomically. As
 * a result, only the first wrapped observer to run receives each value.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings.viewModel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData that delivers each set value only once. */
class SingleEventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { dispatchIfPending(observer, it) }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    private fun dispatchIfPending(observer: Observer<in T>, value: T?) {
        @Suppress("UNCHECKED_CAST")
        if (pending.compareAndSet(true, false)) observer.onChanged(value as T)
    }
}
