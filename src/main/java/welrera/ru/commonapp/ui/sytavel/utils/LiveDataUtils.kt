package welrera.ru.commonapp.ui.sytavel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that recomputes from the latest values of both sources whenever either changes.
 * A source that has not emitted yet is passed as null.
 */
fun <A, B, R> LiveData<A>.combine(other: LiveData<B>, combiner: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { result.value = combiner(it, other.value) }
    result.addSource(other) { result.value = combiner(this.value, it) }
    return result
}

object LiveDataUtils {

    fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, combiner: (A?, B?) -> R): LiveData<R> =
        first.combine(second, combiner)
}
