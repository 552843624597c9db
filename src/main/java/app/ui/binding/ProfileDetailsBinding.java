/*
 * Binds a profile details layout rooted at a ConstraintLayout. bind looks up ten child views by id
 * in a fixed order and returns a holder with them, or throws a NullPointerException naming the
 * first required view it could not find. The subtitle is optional and may be null in the holder;
 * every other view is required. The root is stored twice: as the private root behind getRoot and
 * as the public contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ProfileDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Null when the layout has no profile_subtitle_text view, so callers must check it before use.
     */
    @Nullable
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView descriptionText;
    /**
     * Same object as the root; bind casts rootView into it rather than finding it by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView captionText;

    private ProfileDetailsBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @Nullable TextView subtitleText, @NonNull TextView amountText, @NonNull TextView dateText,
            @NonNull LinearLayout detailsContainer, @NonNull TextView statusText,
            @NonNull TextView descriptionText, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView footerText, @NonNull Button actionButton, @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.detailsContainer = detailsContainer;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before each required lookup. For example, a missing date text leaves id
        // as profile_date_text, which the exception then names.
        int id = AppResources.ViewIds.profile_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // This lookup has no null check and does not change id. A missing subtitle therefore
            // never stops binding and never appears in the error message; a later failure still
            // reports the required view that was absent.
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, AppResources.ViewIds.profile_subtitle_text);
            id = AppResources.ViewIds.profile_amount_text;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText != null) {
                id = AppResources.ViewIds.profile_date_text;
                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (dateText != null) {
                    id = AppResources.ViewIds.profile_details_container;
                    LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (detailsContainer != null) {
                        id = AppResources.ViewIds.profile_status_text;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (statusText != null) {
                            id = AppResources.ViewIds.profile_description_text;
                            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (descriptionText != null) {
                                // Cast only after the first six required views are found. A root
                                // that is not a ConstraintLayout throws ClassCastException here,
                                // ahead of any missing footer, button or caption.
                                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                id = AppResources.ViewIds.profile_footer_text;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    id = AppResources.ViewIds.profile_action_button;
                                    Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton != null) {
                                        id = AppResources.ViewIds.profile_caption_text;
                                        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (captionText != null) {
                                            // rootView is cast a second time; both casts give the
                                            // same object, so rootLayout and contentLayout are
                                            // identical.
                                            return new ProfileDetailsBinding((ConstraintLayout) rootView, titleText,
                                                    subtitleText, amountText, dateText, detailsContainer, statusText,
                                                    descriptionText, contentLayout, footerText, actionButton,
                                                    captionText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
