package common

import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

/**
 * onViewDestroyed callbacks for the viewBinding delegate. A binding holds only view references,
 * so nothing has to be released when the view goes; the delegate drops the binding itself.
 */
object ComponentUtils {

    fun <T : ViewBinding> viewDestroyedCallback(): (T) -> Unit = emptyVbCallback()

    fun <T : ViewBinding> noOpCallback(): (T) -> Unit = emptyVbCallback()
}
