/*
 * Binds a list screen rooted in a RelativeLayout to a RecyclerView, an EmptyStatePlaceholder, a
 * ProgressBar and a toolbar. inflate builds the layout from LayoutIds.placeholderList and passes
 * the new root to bind. bind resolves the four children in order and either returns the binding or
 * throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.placeholder.EmptyStatePlaceholder;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class PlaceholderListBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final EmptyStatePlaceholder placeholder;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final Toolbar toolbar;
    
    private PlaceholderListBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull EmptyStatePlaceholder placeholder,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
            this.placeholder = placeholder;
            this.recyclerView = recyclerView;
            this.progressBar = progressBar;
            this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderListBinding2 bind(@NonNull View rootView) {
                // Tracks the id being looked up, so the failure message after a break names the
                // child that was absent.
                int id;
            missingId:{
                    id = ViewIds.listPlaceholder;
                    // EmptyStatePlaceholder is looked up like any other view; a different class
                    // under this id fails the implicit cast.
                    EmptyStatePlaceholder placeholder = ViewBindings.findChildViewById(rootView, id);
                if (placeholder == null) {break missingId;}
                    id = ViewIds.placeholderListRecycler;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {break missingId;}
                    id = ViewIds.listProgressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar == null) {break missingId;}
                    id = ViewIds.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {break missingId;}
                // The root is cast to RelativeLayout only after all four lookups succeed; any
                // other root type throws ClassCastException here.
                return new PlaceholderListBinding2(
                        (RelativeLayout) rootView,
                        placeholder,
                        recyclerView,
                        progressBar,
                        toolbar
                );
            }
            // Runs only after a break; getResourceName turns the missing id into its resource
            // name, or throws Resources.NotFoundException for an unknown id.
            String missingResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public static PlaceholderListBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against parent for layout params without attaching. When attachToParent is
        // true, parent must be non-null, or addView below fails.
        View root = inflater.inflate(LayoutIds.placeholderList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated root itself, so lookups do not reach other children of parent.
        return bind(root);
    }
}
