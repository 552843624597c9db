/*
 * Exposes a FlexboxLayout tag container and four text views under a LinearLayout root. inflate
 * inflates the layout without attaching it, optionally adds it to parent, and then calls bind.
 * bind looks up each child by ID in order and throws, naming the first one absent, so a returned
 * binding has every field set.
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

import com.google.android.flexbox.FlexboxLayout;

import resources.LayoutIds;
import resources.ViewIds;

public final class FlexChipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView hintView;

    private FlexChipsBinding(@NonNull LinearLayout root,
            @NonNull FlexboxLayout tagsLayout, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView valueView,
            @NonNull TextView hintView) {
        this.root = root;
        this.tagsLayout = tagsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.hintView = hintView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FlexChipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from parent while
        // the add is left to the next step, so bind gets the inflated view rather than parent.
        View root = inflater.inflate(LayoutIds.flex_chips, parent, false);
        // attachToParent true with a null parent fails on addView, so a parent is required
        // whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexChipsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        // The five lookups run in the order tags, title, subtitle, value, hint. If only the hint
        // is missing, id ends on the hint's ID and the thrown message names it.
        missingId: {
            id = ViewIds.flex_chips_tags;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = ViewIds.flex_chips_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.flex_chips_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.flex_chips_value;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = ViewIds.flex_chips_hint;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new FlexChipsBinding((LinearLayout) rootView, tagsLayout, titleView,
                    subtitleView, valueView, hintView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
