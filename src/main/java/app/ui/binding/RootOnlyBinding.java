/*
 * Wraps a ConstraintLayout root that has no child views to bind. bind only checks for null and
 * casts, and getRoot hands the same view back.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private RootOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // An explicit check despite @NonNull, because the annotation is not enforced at run time.
        // The message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class fails here with ClassCastException.
        return new RootOnlyBinding((ConstraintLayout) rootView);
    }

}
