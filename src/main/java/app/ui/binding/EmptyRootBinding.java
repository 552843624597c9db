/*
 * Wraps an already inflated view whose root must be a ConstraintLayout and returns it from
 * getRoot; no child views are looked up, so binding only checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    private EmptyRootBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyRootBinding bind(@NonNull View rootView) {if (rootView == null) {throw new NullPointerException("rootView");}
                return new EmptyRootBinding(
                        (ConstraintLayout) rootView
                );
    }
}
