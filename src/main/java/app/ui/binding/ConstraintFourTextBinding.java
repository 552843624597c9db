/*
 * Holds typed references to four text views inside a ConstraintLayout, taken by the static bind
 * method from a view that is already inflated. Lookup runs from first to fourth and gives up at
 * the first absent view, so a holder exists only when all four were found. The fields are final
 * and set once in the private constructor, so each binding describes one view tree for its whole
 * life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ConstraintFourTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    private ConstraintFourTextBinding(final ConstraintLayout root, final TextView firstText, final TextView secondText, final TextView thirdText, final TextView fourthText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Each lookup is nested inside the previous null check, so later IDs are searched only if
     * earlier ones were found. The root is cast to ConstraintLayout only after all four lookups
     * succeed.
     */
    @NonNull
    public static ConstraintFourTextBinding bind(@NonNull final View rootView) {
        int id = ViewIds.fourTextFirst;
        final TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.fourTextSecond;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = ViewIds.fourTextThird;
                final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = ViewIds.fourTextFourth;
                    final TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                        return new ConstraintFourTextBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        // Here id holds whichever lookup failed, for example fourTextThird when the first and
        // second views exist but the third does not. getResourceName turns that number into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the layout that was passed to bind, the same object on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

}
