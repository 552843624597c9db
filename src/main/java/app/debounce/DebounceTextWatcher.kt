/*
 * Attaches itself to the EditText on construction and passes the text to onResult only after it
 * has stopped changing for delayMillis. Each change cancels the pending main-thread runnable and
 * posts a new one carrying the latest text. Subclasses override onResult.
 */
package app.debounce

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

open class DebounceTextWatcher(
    editText: EditText,
    private val delayMillis: Long
) : TextWatcher {

    private val editTextRef = WeakReference(editText).apply { get()?.addTextChangedListener(this@DebounceTextWatcher) }
    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = DebounceRunnable("", null)
    private val callback: DebounceCallback = object : DebounceCallback {
        override fun onDebounced(result: String) {
            onResult(result)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // With delayMillis 300, "a" typed at 0 ms and "ab" at 100 ms cancel the first post, so
        // only "ab" arrives, at 400 ms.
        pendingRunnable?.apply { handler.removeCallbacks(this) }
        pendingRunnable = DebounceRunnable(s.toString(), callback).also {
            handler.postDelayed(it, delayMillis)
        }
    }

    open fun onResult(result: String) {
    }
}
