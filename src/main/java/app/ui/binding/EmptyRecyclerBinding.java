/*
 * Pairs a RecyclerView with an EmptyStatePlaceholder inside a FrameLayout root. bind looks up both
 * by ID and throws, naming the first one absent; otherwise it passes them to the private
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.placeholder.EmptyStatePlaceholder;

import resources.ViewIds;

public final class EmptyRecyclerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final EmptyStatePlaceholder placeholder;

    @NonNull
    public final RecyclerView recyclerView;

    private EmptyRecyclerBinding(@NonNull FrameLayout root,
            @NonNull EmptyStatePlaceholder placeholder, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyRecyclerBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        // The placeholder is checked first, so when both views are missing the message names the
        // placeholder's ID.
        missingId: {
            id = ViewIds.empty_recycler_placeholder;
            EmptyStatePlaceholder placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = ViewIds.empty_recycler_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, even after both lookups
            // succeeded.
            return new EmptyRecyclerBinding((FrameLayout) rootView, placeholder, recyclerView);
        }
        // getResourceName turns the failed lookup's ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
