/*
 * Holds typed references to the views of a header layout built on a LinearLayout root: icons,
 * several text fields, an action button, an avatar, a divider, a close icon and a toolbar. The
 * static bind method is the only way to get an instance. It looks up thirteen child views by id,
 * one after another, and throws on the first one it cannot find. When every lookup succeeds, it
 * passes the root and the views to the private constructor, whose parameter order follows the
 * lookup order rather than the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class HeaderToolbarBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView detailText;
    /**
     * Typed as plain View because bind reads the divider without narrowing it to any subclass.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, and it passes only references that are already non-null; parameter
     * order matches the lookups in bind, not the field declarations above.
     */
    private HeaderToolbarBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView balanceText,
            @NonNull TextView detailText,
            @NonNull TextView amountText,
            @NonNull TextView dateText,
            @NonNull Button actionButton,
            @NonNull ImageView avatarImage,
            @NonNull View dividerView,
            @NonNull ImageView closeIcon,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.balanceText = balanceText;
        this.detailText = detailText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.closeIcon = closeIcon;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderToolbarBinding bind(@NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress, so when a lookup breaks out it names the view
        // that was not found.
        int id;

        // Every lookup that returns null breaks out of this block to the throw, so at most one
        // view is reported per call. If, say, the date text is absent, the first seven lookups
        // succeed, id equals headerDateText, and the action button and later views are not
        // searched.
        missingId:
        {
            id = AppResources.ViewIds.headerLeftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerRightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerBalanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerDetailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerAmountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerDateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerAvatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerDividerView;
            // Declared with the fully qualified View type, which is the same class as the imported
            // View used for the field.
            android.view.View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.headerCloseIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The toolbar lookup comes last, so a layout lacking it still passes all twelve
            // header-specific checks before failing here.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast happens only after all thirteen lookups succeed, so a root that is not
            // a LinearLayout raises ClassCastException rather than the missing-view exception.
            return new HeaderToolbarBinding(
                    (LinearLayout) rootView,
                    leftIcon,
                    rightIcon,
                    titleText,
                    subtitleText,
                    balanceText,
                    detailText,
                    amountText,
                    dateText,
                    actionButton,
                    avatarImage,
                    dividerView,
                    closeIcon,
                    toolbar
            );
        }

        // Reached only from a break; the resource name of the failing id makes the message
        // readable.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
