/*
 * Exposes the views of a detail screen: title texts, icons, a progress bar in its container, an
 * action button, a footer row and a toolbar. bind resolves thirteen children of the given root by
 * id in a fixed order, each cast to the type its field declares. It stops at the first one missing
 * by throwing a NullPointerException that carries that id's resource name. Only when all are found
 * is the root cast to ConstraintLayout and passed with them to the private constructor, and
 * getRoot returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ProgressDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView leadIcon;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Read from the progressView id, which LoadingToolbarBinding casts to a different view class.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Toolbar toolbar;

    private ProgressDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView leadIcon, @NonNull LinearLayout detailsLayout, @NonNull ProgressBar progressBar, @NonNull FrameLayout progressContainer, @NonNull ImageView statusIcon, @NonNull Button actionButton, @NonNull ImageView trailingIcon, @NonNull LinearLayout footerLayout, @NonNull ImageView footerIcon, @NonNull TextView footerText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leadIcon = leadIcon;
        this.detailsLayout = detailsLayout;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.statusIcon = statusIcon;
        this.actionButton = actionButton;
        this.trailingIcon = trailingIcon;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each assignment to id comes just before its lookup, so after a break id is the one that
        // failed; a missing status icon, for example, exits with id equal to
        // ResourceIds.statusIcon, and none of the later views are searched.
        missingId: {
            // Title and subtitle use detail-specific id constants, not the titleText and
            // subtitleText ids that FormBinding reads.
            id = ResourceIds.detailTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.detailSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.leadIcon;
            ImageView leadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadIcon == null) {
                break missingId;
            }

            id = ResourceIds.detailsLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            // The cast assumes the view under this id is a ProgressBar; a view of another class
            // fails with ClassCastException instead of the missing-view message.
            id = ResourceIds.progressView;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.progressContainer;
            FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = ResourceIds.statusIcon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = ResourceIds.detailActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.trailingIcon;
            ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = ResourceIds.footerLayout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.footerIcon;
            ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (footerIcon == null) {
                break missingId;
            }

            id = ResourceIds.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast here, after all lookups, so the root's type is checked only once
            // every child has been found.
            return new ProgressDetailBinding((ConstraintLayout) rootView, titleText, subtitleText, leadIcon,
                    detailsLayout, progressBar, progressContainer, statusIcon, actionButton, trailingIcon, footerLayout,
                    footerIcon, footerText, toolbar);
        }
        // getResourceName yields the full resource name of the failed id for the message; an id
        // with no resource behind it throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
