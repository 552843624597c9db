/*
 * Makes a CoordinatorLayout child copy a Snackbar's vertical translation, so it moves together
 * with the Snackbar.
 */
package welrera.ru.commonapp.ui.main

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

class FabBehavor : CoordinatorLayout.Behavior<View>() {

    private var dependencyView: View? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The latest Snackbar layout seen is remembered; only that view counts as a dependency,
        // and for any other view this returns false.
        if (dependency is Snackbar.SnackbarLayout) dependencyView = dependency
        return dependencyView == dependency
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val snackbarHeight = dependency.getTranslationY()
        child.setTranslationY(snackbarHeight)
        return true
    }
}
