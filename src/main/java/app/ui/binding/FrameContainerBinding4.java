/*
 * Binds and optionally inflates a small layout whose root is a ConstraintLayout holding a
 * FrameLayout container. bind resolves only the FrameLayout by ID and reuses the root as both the
 * private root and the public contentLayout. The inflate overloads create the view from its layout
 * resource and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources.LayoutIds;
import app.resources.AppResources.ViewIds;

public final class FrameContainerBinding4 implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Never looked up by ID: bind passes the root view here, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    private FrameContainerBinding4(
        @NonNull ConstraintLayout root,
        @NonNull FrameLayout frameContainer,
        @NonNull ConstraintLayout contentLayout
    ) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameContainerBinding4 bind(@NonNull View view) {
        int id;

        id = ViewIds.frameContainer;
        FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new FrameContainerBinding4((ConstraintLayout) view, frameContainer, (ConstraintLayout) view);
    }

    @NonNull
    public static FrameContainerBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is not attached and its root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding4 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach false while still passing parent lets the parent supply layout
        // params. Attachment, if requested, is done explicitly by addView, which throws
        // NullPointerException when parent is null.
        View view = inflater.inflate(LayoutIds.frameContainerLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
