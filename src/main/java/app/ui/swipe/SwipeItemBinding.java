/*
 * Binds a list-item layout whose root is a SwipeToDismissLayout. inflate creates the view tree and
 * passes its root to bind, which casts the root, looks up seven child views by ID and stores them
 * in final fields through the private constructor. A missing child stops binding with a
 * NullPointerException naming its resource. The root is exposed twice, through getRoot and the
 * public swipeLayout field.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.utils.SwipeToDismissLayout;

import resources.IdRes2;
import resources.LayoutRes2;

/**
 * View binding for a layout whose root is a {@code SwipeToDismissLayout}.
 */
public final class SwipeItemBinding implements ViewBinding {

    /**
     * rootLayout and swipeLayout hold the same object, both taken from the view passed to bind.
     */
    @NonNull private final SwipeToDismissLayout rootLayout;
    @NonNull public final SwipeToDismissLayout swipeLayout;
    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView subtitleText;
    @NonNull public final ImageView actionIcon;
    @NonNull public final RelativeLayout bottomLayout;
    @NonNull public final TextView captionText;

    /**
     * Called only from bind, which has already checked every reference, so values are stored
     * without checks.
     */
    private SwipeItemBinding(
        @NonNull SwipeToDismissLayout root,
        @NonNull SwipeToDismissLayout swipeLayout,
        @NonNull TextView titleText,
        @NonNull LinearLayout contentLayout,
        @NonNull ImageView iconImage,
        @NonNull TextView subtitleText,
        @NonNull ImageView actionIcon,
        @NonNull RelativeLayout bottomLayout,
        @NonNull TextView captionText
    ) {
        this.rootLayout = root;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.bottomLayout = bottomLayout;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public SwipeToDismissLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without attaching so the layout's own root comes back for bind, then adds it to
     * parent only on request; parent must be non-null when attachToParent is true, or addView
     * fails.
     */
    @NonNull
    public static SwipeItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutRes2.swipe_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Root must itself be a SwipeToDismissLayout; the children below it are found by ID.
     */
    @NonNull
    public static SwipeItemBinding bind(@NonNull View root) {
        // id only carries the failing ID into the error message and is assigned just before each
        // throw.
        int id;
        // Casting before any lookup means a root of another type fails with ClassCastException
        // before any child is checked.
        SwipeToDismissLayout swipeLayout = (SwipeToDismissLayout) root;
        // Lookups run in field order and the first absent ID ends binding; for a layout missing
        // both iconImage and captionText, the message names only iconImage.
        TextView titleText = ViewBindings.findChildViewById(root, IdRes2.titleText);
        if (titleText == null) {
            id = IdRes2.titleText;
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
        }
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, IdRes2.contentLayout);
        if (contentLayout == null) {
            id = IdRes2.contentLayout;
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
        }
        ImageView iconImage = ViewBindings.findChildViewById(root, IdRes2.iconImage);
        if (iconImage == null) {
            id = IdRes2.iconImage;
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
        }
        TextView subtitleText = ViewBindings.findChildViewById(root, IdRes2.subtitleText);
        if (subtitleText == null) {
            id = IdRes2.subtitleText;
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
        }
        ImageView actionIcon = ViewBindings.findChildViewById(root, IdRes2.actionIcon);
        if (actionIcon == null) {
            id = IdRes2.actionIcon;
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
        }
        RelativeLayout bottomLayout = ViewBindings.findChildViewById(root, IdRes2.bottomLayout);
        if (bottomLayout == null) {
            id = IdRes2.bottomLayout;
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
        }
        TextView captionText = ViewBindings.findChildViewById(root, IdRes2.captionText);
        if (captionText == null) {
            id = IdRes2.captionText;
            throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
        }
        // The root is cast again here, so the first two constructor arguments are the same
        // instance.
        return new SwipeItemBinding(
            (SwipeToDismissLayout) root,
            swipeLayout,
            titleText,
            contentLayout,
            iconImage,
            subtitleText,
            actionIcon,
            bottomLayout,
            captionText);
    }
}
