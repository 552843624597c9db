/*
 * Wraps a screen with a toolbar, a status block, a progress bar, a RecyclerView, a container frame
 * and a footer, and exposes each view as a public final field. The status block holds an image, a
 * badge, title, label, value and hint texts, and two buttons. bind looks up fourteen children by
 * ID in a fixed order. Only when all are found does it pass them, with the root cast to
 * ConstraintLayout, to the private constructor, so bind is the only way to create an instance. The
 * Group field lets callers change the visibility of the views it references in a single call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class RecyclerStatusBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Arguments are positional and several share a type: four TextViews, two Buttons and two
     * ImageViews. Swapping two of them in bind would still compile but wire the wrong views. The
     * parameter order here also differs from the field order above, so match by name rather than
     * position.
     */
    private RecyclerStatusBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
            @NonNull FrameLayout container, @NonNull Group group, @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView hintText, @NonNull TextView labelText, @NonNull TextView titleText,
            @NonNull TextView valueText, @NonNull Toolbar toolbar, @NonNull Button secondaryButton,
            @NonNull ImageView badgeImage, @NonNull LinearLayout footerLayout
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
        this.group = group;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
        this.labelText = labelText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.toolbar = toolbar;
        this.secondaryButton = secondaryButton;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerStatusBinding bind(@NonNull View rootView) {
        // id keeps the ID of the lookup in progress, so the error message names the first missing
        // view in this order. If both the title and the action button are absent, only
        // statusTitleText is reported, because it is checked first.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.statusTitleText;
            // findChildViewById searches the children of rootView, not rootView itself. Its
            // generic result is cast to the declared type, so a view with this ID but a different
            // class throws ClassCastException rather than returning null.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusGroup;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The progress ID is shared with other layouts. In this one it must resolve to a
            // ProgressBar, or the implicit cast fails.
            id = AppResources.ViewIds.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusSecondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusBadgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.statusFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all fourteen lookups succeed. A root of the wrong type
            // therefore shows up as ClassCastException, not as the missing-view error.
            return new RecyclerStatusBinding((ConstraintLayout) rootView, actionButton, container, group, imageView,
                    progressBar, recyclerView, hintText, labelText, titleText, valueText, toolbar,
                    secondaryButton, badgeImage, footerLayout);
        }

        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form; for a missing toolbar, the message ends with the toolbar's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
