/*
 * Forwards typed text to onTextDebounced no more than once per interval, on the main thread, and
 * only while the lifecycle owner lets LiveData deliver. Each text change is pushed into a subject
 * whose sampled stream is observed through LiveData.
 */
package welrera.ru.commonapp.ui

import android.text.Editable
import androidx.lifecycle.LifecycleOwner
import app.logging.warnThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import welrera.ru.utils.observeResult
import welrera.ru.utils.toLiveData
import text.mask.BaseTextWatcher

open class DebouncedTextWatcher(private val mLifecycleOwner: LifecycleOwner) : BaseTextWatcher() {

    private var itemsSubject: PublishSubject<String>? = null
    private var debouceMs: Long = 500

    /**
     * Subclasses must override this; the base version throws.
     */
    open fun onTextDebounced(text: String) {
        throw NullPointerException()
    }

    override fun afterTextChanged(editable: Editable) {
        // The stream is built lazily on the first edit with the 500 ms default, unless debounce
        // has already created it.
        itemsSubject ?: run {
            itemsSubject = PublishSubject.create()
            debouceMs = 500L
            // Emits the latest text at most once per interval
            itemsSubject!!.sample(debouceMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .toLiveData()
                    .observeResult(
                            { text -> onTextDebounced(text!!) },
                            { error -> warnThrowable(error) },
                            mLifecycleOwner)
        }
        itemsSubject!!.onNext(editable.toString())
    }

    /**
     * Call before typing starts to set a custom interval, e.g. debounce(300) samples every 300 ms;
     * returns this for chaining.
     */
    fun debounce(value: Long): DebouncedTextWatcher {
        itemsSubject = PublishSubject.create()
        debouceMs = value
        // Emits the latest text at most once per interval
        itemsSubject!!.sample(debouceMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .toLiveData()
                .observeResult(
                        { text -> onTextDebounced(text!!) },
                        { error -> warnThrowable(error) },
                        mLifecycleOwner)
        return this
    }
}
