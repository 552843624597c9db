/*
 * Binds a ConstraintLayout root with three TextView children. The bind method looks up each id in
 * turn and throws a NullPointerException naming the first one missing. It then casts the root and
 * stores all four references through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

/**
 * ViewBinding макета с тремя текстовыми полями.
 */
public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All three fields share one type, so the id on each lookup and the argument order in the
     * constructor call are the only things keeping first, second and third from being swapped.
     */
    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        int id = ViewIds.firstText;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.secondText;
        TextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw missingId(rootView, id);
        }

        id = ViewIds.thirdText;
        TextView thirdText = ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            throw missingId(rootView, id);
        }

        return new ThreeTextBinding((ConstraintLayout) rootView, firstText, secondText, thirdText);
    }

    private ThreeTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Resolves the numeric id to its full resource name for the message. An id unknown to
     * Resources makes getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
