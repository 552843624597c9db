/*
 * Binds a LinearLayout root with two rows, each made of a LinearLayout container and a TextView,
 * exposed as firstContainer and firstText and as secondContainer and secondText. inflate builds
 * the two_row_text layout and forwards it to bind. bind looks up the first row's container and
 * text, then the second row's, and builds the binding only if all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

/**
 * Две текстовой строки.
 */
public final class TwoRowTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextView secondText;

    /**
     * Each first and second pair shares a type, so a call from bind that swapped first and second
     * arguments would still compile; the argument order has to follow this list.
     */
    private TwoRowTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout firstContainer,
            @NonNull TextView firstText,
            @NonNull LinearLayout secondContainer,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.firstText = firstText;
        this.secondContainer = secondContainer;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A non-null parent only supplies layout parameters during inflation. The view joins the
     * parent through addView only when attachToParent is true, and that case requires a non-null
     * parent. bind receives the inflated root either way.
     */
    @NonNull
    public static TwoRowTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.two_row_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoRowTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = AppResources.ViewIds.first_container;
            LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = app.resources.AppResources.ViewIds.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.second_container;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all the lookups, so a different root type
            // raises a ClassCastException only once every child has been found.
            return new TwoRowTextBinding((LinearLayout) rootView, firstContainer, firstText,
                    secondContainer, secondText);
        }
        // For example, if first_container and first_text exist but second_container does not, id
        // names second_container and second_text is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
