/*
 * Binds a layout with a NestedScrollView root holding a NotificationBannerView, a RelativeLayout
 * container and fifteen text views. inflate creates the tree detached, adds it to the parent only
 * when asked, and binds the new root. bind checks seventeen IDs in a fixed order and throws on the
 * first missing one. The root is the only view not found by ID; it is cast only after every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;
import welrera.ru.design.views.NotificationBannerView;

public final class NotificationBannerBinding implements ViewBinding {
    /**
     * Assigned from the constructor's rootView parameter; bind casts it to NestedScrollView as the
     * final step.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final NotificationBannerView banner;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Found under its own ID, so it is a distinct child rather than the root.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView typeText;

    private NotificationBannerBinding(@NonNull NestedScrollView rootView,
            @NonNull NotificationBannerView banner, @NonNull TextView amountText,
            @NonNull TextView balanceText, @NonNull TextView dateText,
            @NonNull TextView descriptionText, @NonNull RelativeLayout container,
            @NonNull TextView footerText, @NonNull TextView hintText,
            @NonNull TextView nameText, @NonNull TextView noteText,
            @NonNull TextView numberText, @NonNull TextView statusText,
            @NonNull TextView secondaryText, @NonNull TextView titleText,
            @NonNull TextView actionText, @NonNull TextView timeText,
            @NonNull TextView typeText) {
        this.root = rootView;
        this.banner = banner;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.container = container;
        this.footerText = footerText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.noteText = noteText;
        this.numberText = numberText;
        this.statusText = statusText;
        this.secondaryText = secondaryText;
        this.titleText = titleText;
        this.actionText = actionText;
        this.timeText = timeText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and returns the new root, not parent, so bind searches only this
        // layout's own children.
        View root = inflater.inflate(LayoutIds.notification_banner, parent, false);
        // If attachToParent is true and parent is null, addView runs on null and throws
        // NullPointerException. Callers without a parent must pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBannerBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        // The title and container are checked first, so a layout missing both reports the title
        // ID. Reordering these checks changes which ID a broken layout reports, but not the result
        // for a complete one.
        missingId: {
            id = ViewIds.notification_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.notification_container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The generic return is assigned without a type check, so a view under this ID that is
            // not a NotificationBannerView throws ClassCastException here rather than breaking
            // out.
            id = ViewIds.notification_banner;
            NotificationBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = ViewIds.notification_amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ViewIds.notification_status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.notification_name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.notification_number_text;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = ViewIds.notification_date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.notification_balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = ViewIds.notification_description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.notification_hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.notification_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.notification_type_text;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = ViewIds.notification_secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ViewIds.notification_footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.notification_action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.notification_note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // The root cast comes after all seventeen lookups, so a wrong root type is only seen
            // when every child exists.
            return new NotificationBannerBinding((NestedScrollView) rootView, banner, amountText,
                    balanceText, dateText, descriptionText, container, footerText, hintText,
                    nameText, noteText, numberText, statusText, secondaryText, titleText,
                    actionText, timeText, typeText);
        }
        // getResourceName turns the int ID back into its resource name. For example, if only the
        // note text is missing, every earlier lookup succeeds and the message names
        // notification_note_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
