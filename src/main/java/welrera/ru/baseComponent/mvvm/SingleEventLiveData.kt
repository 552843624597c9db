/*
 * LiveData that delivers each value at most once: setValue raises a pending flag, and each wrapped
 * observer forwards the value only if it clears that flag first. With several observers, only one
 * receives each value.
 */
package welrera.ru.baseComponent.mvvm

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}

/**
 * View models name the single-delivery live data this way too.
 */
typealias SingleLiveEvent<T> = SingleEventLiveData<T>
