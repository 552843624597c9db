/*
 * Gives a plain View its own Moxy delegate nested under a parent delegate and drives it from the
 * view's window attach and detach events. The owner must call destroy to end it.
 */
package welrera.ru.baseComponent

import android.view.View
import logging.info
import moxy.MvpDelegate

class ViewDelegateHolder(
    private val view: View,
    private val parentDelegate: MvpDelegate<*>,
) {

    val delegate: MvpDelegate<View> by lazy {
        MvpDelegate(view).also {
            val className = view.javaClass.name.substringAfterLast(".")
            info(it, "DelegateStory $parentDelegate MvpViewDelegate setParentDelegate $className ")
            it.setParentDelegate(parentDelegate, "${view::class}_${view.id}")
        }
    }

    init {
        delegate.onCreate()

        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                delegate.onAttach()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Detach saves state, then detaches and destroys the view side; a later re-attach
                // only calls onAttach again.
                delegate.onSaveInstanceState()
                delegate.onDetach()
                delegate.onDestroyView()
            }
        })
    }

    fun destroy() {
        delegate.onDestroy()
    }
}
