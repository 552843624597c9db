/*
 * Base fragment that gives each screen's root view an elevated, outline-clipped look and logs its
 * class name on creation. onCreate runs the onPreCreate hook first and onDestroy runs onPreDestroy
 * first. onStart applies the styling once per view, and onDestroyView clears the flag so a
 * recreated view is styled again.
 */
package welrera.ru.baseComponent

import android.os.Bundle
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import logging.error
import welrera.ru.commonapp.utils.dpToPx
import welrera.ru.utils.hideKeyboard
import moxy.MvpAppCompatFragment

open class BaseFragment : MvpAppCompatFragment {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Runs once per fragment view. If the view is still null, the flag stays false and the
     * next onStart retries.
     */
    private fun applyElevation() {
        if (elevationApplied) return
        view?.let { fragmentView ->
            elevationApplied = true
            ViewCompat.setElevation(fragmentView, 16f.dpToPx(requireContext()))
            // The bounds outline plus clipToOutline make the shadow follow the view's rectangle
            // and clip its content to it.
            fragmentView.outlineProvider = ViewOutlineProvider.BOUNDS
            fragmentView.clipToOutline = true
            // A background set by the layout is kept; only a view without one gets the color.
            if (fragmentView.background == null) {
                fragmentView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        showLimitChanged.Colors.backgroundColor
                    )
                )
            }
        }
    }

    private fun logScreenName() {
        // Any exception from logging is swallowed so it cannot interrupt onCreate.
        try {
            error(this, "Fragment: ${this::class.java.name}")
        } catch (e: Exception) {
        }
    }

    open fun onPreCreate() {/*called before super.onCreate()*/
    }

    open fun onPreDestroy() {/*called before super.onDestroy()*/
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        logScreenName()
    }

    override fun onDestroy() {
        onPreDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        elevationApplied = false
    }

    override fun onStart() {
        super.onStart()
        applyElevation()
    }

    /**
     * Hides the keyboard for whichever view in the host activity has focus and does nothing if
     * none does; requireActivity throws when the fragment is not attached.
     */
    open fun hideKeyboard2() {
        requireActivity().currentFocus?.let {
            it.hideKeyboard(InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private var elevationApplied = false
}
