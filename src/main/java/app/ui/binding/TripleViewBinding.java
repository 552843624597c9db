/*
 * Binds a ConstraintLayout root with three child views exposed as plain View fields, so any view
 * class under those ids is accepted. bind searches first_view, second_view and third_view in that
 * order. It builds the binding only when all three exist and otherwise throws an exception with
 * the first missing id's name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

/**
 * Три отображения.
 */
public final class TripleViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final View thirdView;

    private TripleViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View firstView,
            @NonNull View secondView,
            @NonNull View thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = AppResources.ViewIds.first_view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.second_view;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            // The fully qualified name refers to the same AppResources class that the other two
            // lookups use.
            id = app.resources.AppResources.ViewIds.third_view;
            View thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            // The children are typed as View, so the only cast that can fail is the root's, and it
            // runs after all three lookups.
            return new TripleViewBinding((ConstraintLayout) rootView, firstView, secondView, thirdView);
        }
        // For example, if first_view is found but second_view is missing, id holds second_view's
        // id and third_view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
