/*
 * Binds a screen with a RelativeLayout root holding four LinearLayouts, three ImageViews, three
 * TextViews, two ProgressBars and a Button. bind takes an inflated root and resolves thirteen
 * children by id in sequence. On the first absent one it throws NullPointerException naming its
 * resource; otherwise it casts the root and passes all fourteen views to the private constructor.
 * Callers then read the public fields or getRoot; nothing is looked up again after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ProgressScreenBinding implements ViewBinding {
    /**
     * The inflated root, typed RelativeLayout so that getRoot needs no cast at call sites.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A second ProgressBar found by its own id; bind fails unless the layout has both bars.
     */
    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the lookup order in bind, and several neighbours share a
     * type (three ImageViews, three TextViews, two ProgressBars). Arguments are matched only by
     * position, so a swapped pair would compile and bind the wrong view.
     */
    private ProgressScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonsLayout,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout extraLayout, @NonNull ImageView footerIcon,
            @NonNull LinearLayout footerLayout, @NonNull TextView footerText, @NonNull Button actionButton,
            @NonNull ImageView iconImage, @NonNull ImageView secondIcon,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar secondProgressBar, @NonNull TextView messageText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.contentLayout = contentLayout;
        this.extraLayout = extraLayout;
        this.footerIcon = footerIcon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.secondIcon = secondIcon;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The thirteen lookups run in a fixed order: the three containers first, then title, icon,
     * message, first progress bar, button, second icon and second bar, and finally the footer
     * group. When several views are absent, this order decides which id the message reports.
     */
    @NonNull
    public static ProgressScreenBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.ViewIds.progressButtonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressExtraLayout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressSecondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.secondProgressBar;
            ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (secondProgressBar == null) {
                break missingId;
            }

            // The footer container is checked before its icon and text, so a layout with none of
            // the three footer views reports progressFooterLayout.
            id = AppResources.ViewIds.progressFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressFooterIcon;
            ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
            if (footerIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The RelativeLayout cast comes only after all thirteen lookups, so a wrong root type
            // shows up as ClassCastException, never as the missing-view message.
            return new ProgressScreenBinding((RelativeLayout) rootView, buttonsLayout, contentLayout, extraLayout,
                    footerIcon, footerLayout, footerText, actionButton, iconImage, secondIcon, progressBar,
                    secondProgressBar, messageText, titleText);
        }
        // id holds whatever was assigned just before the failing lookup; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
