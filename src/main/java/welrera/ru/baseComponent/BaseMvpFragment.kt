/*
 * Bottom-sheet fragment that drives a Moxy MvpDelegate by hand from its own lifecycle. The
 * delegate is created in onCreate and attached in onResume. It is detached on stop, state save and
 * view destruction, and destroyed only when the fragment is really going away.
 */
package welrera.ru.baseComponent

import android.os.Bundle
import bottomsheet.BaseBottomSheetFragment
import moxy.MvpDelegate

open class BaseMvpFragment : BaseBottomSheetFragment() {
    private val mvpDelegate by lazy {
        MvpDelegate(this)
    }

    /**
     * Set in onSaveInstanceState and cleared in onResume or by the next onDestroy; a destroy that
     * follows a state save skips mvpDelegate.onDestroy.
     */
    private var stateSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
            return
        }
        if (stateSaved) {
            stateSaved = false
            return
        }
        // Walks up the parents and stops at the first one being removed, so a child of a removed
        // parent is destroyed even though its own isRemoving is false.
        var anyParentIsRemoving = false
        var parent = parentFragment
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || anyParentIsRemoving) {
            mvpDelegate.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }
}
