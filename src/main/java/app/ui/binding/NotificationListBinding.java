/*
 * Gives typed access to the notification-list screen: an avatar, a header container, a
 * RecyclerView, a NotificationBannerView, a title, a search frame with its EditText and clear
 * icon, a bottom container and a toolbar. inflate builds the tree from LayoutIds.notification_list
 * and passes it to bind. bind resolves the children in a fixed order and returns a binding only
 * when every one was found. The first absent id stops it with a NullPointerException naming that
 * id. The LinearLayout root is used twice: as the private root and as
 * notificationListBottomContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.views.NotificationBannerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NotificationListBinding implements ViewBinding {
    /**
     * Same object as notificationListBottomContainer. It is returned by getRoot.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView notificationListAvatar;

    @NonNull public final ConstraintLayout notificationListHeaderContainer;

    @NonNull public final RecyclerView notificationListRecycler;

    @NonNull public final NotificationBannerView notificationListBanner;

    @NonNull public final TextView notificationListTitle;

    @NonNull public final FrameLayout notificationListSearchFrame;

    @NonNull public final EditText notificationListSearchEdit;

    @NonNull public final ImageView notificationListSearchClear;

    @NonNull public final LinearLayout notificationListBottomContainer;

    /**
     * Looked up with the plain toolbar id, not one prefixed with the screen name.
     */
    @NonNull public final Toolbar toolbarNotifications;

    private NotificationListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView notificationListAvatar,
            @NonNull ConstraintLayout notificationListHeaderContainer,
            @NonNull RecyclerView notificationListRecycler,
            @NonNull NotificationBannerView notificationListBanner,
            @NonNull TextView notificationListTitle,
            @NonNull FrameLayout notificationListSearchFrame,
            @NonNull EditText notificationListSearchEdit,
            @NonNull ImageView notificationListSearchClear,
            @NonNull LinearLayout notificationListBottomContainer,
            @NonNull Toolbar toolbarNotifications) {
        this.rootView = rootView;
        this.notificationListAvatar = notificationListAvatar;
        this.notificationListHeaderContainer = notificationListHeaderContainer;
        this.notificationListRecycler = notificationListRecycler;
        this.notificationListBanner = notificationListBanner;
        this.notificationListTitle = notificationListTitle;
        this.notificationListSearchFrame = notificationListSearchFrame;
        this.notificationListSearchEdit = notificationListSearchEdit;
        this.notificationListSearchClear = notificationListSearchClear;
        this.notificationListBottomContainer = notificationListBottomContainer;
        this.toolbarNotifications = toolbarNotifications;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationListBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here. The root is returned unattached so
        // that bind works on it directly.
        View root = inflater.inflate(LayoutIds.notification_list, parent, false);
        // If this is true, parent must not be null, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationListBinding bind( @NonNull View rootView) {
        // Each lookup writes its id here first, so a break leaves the id of the first missing
        // view.
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            id = ViewIds.notification_list_avatar;
            // findChildViewById is generic, so the result is cast to the variable's type. A view
            // that has this id but a different class throws ClassCastException instead of reaching
            // the null check.
            ImageView notificationListAvatar = ViewBindings.findChildViewById(rootView, id);
            if (notificationListAvatar == null) {
                break missingId;
            }

            id = ViewIds.notification_list_header_container;
            ConstraintLayout notificationListHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationListHeaderContainer == null) {
                break missingId;
            }

            id = ViewIds.notification_list_recycler;
            RecyclerView notificationListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (notificationListRecycler == null) {
                break missingId;
            }

            id = ViewIds.notification_list_banner;
            // The banner is a custom view type, so the layout must place a NotificationBannerView,
            // or a subclass, under this id.
            NotificationBannerView notificationListBanner = ViewBindings.findChildViewById(rootView, id);
            if (notificationListBanner == null) {
                break missingId;
            }

            id = ViewIds.notification_list_title;
            TextView notificationListTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationListTitle == null) {
                break missingId;
            }

            id = ViewIds.notification_list_search_frame;
            FrameLayout notificationListSearchFrame = ViewBindings.findChildViewById(rootView, id);
            if (notificationListSearchFrame == null) {
                break missingId;
            }

            // The search EditText, frame and clear icon are separate lookups. Losing any one of
            // them fails the whole bind.
            id = ViewIds.notification_list_search_edit;
            EditText notificationListSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (notificationListSearchEdit == null) {
                break missingId;
            }

            id = ViewIds.notification_list_search_clear;
            ImageView notificationListSearchClear = ViewBindings.findChildViewById(rootView, id);
            if (notificationListSearchClear == null) {
                break missingId;
            }

            // The bottom container is the root, cast between the lookups. If the root is not a
            // LinearLayout, ClassCastException is thrown after the first eight children are found
            // and before the toolbar lookup.
            LinearLayout notificationListBottomContainer = (LinearLayout) rootView;

            // The shared toolbar id is resolved last, so its absence is reported only after every
            // other child was found.
            id = ViewIds.toolbar;
            Toolbar toolbarNotifications = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNotifications == null) {
                break missingId;
            }

            // rootView is passed twice: once as the root and once as the bottom container,
            // matching the earlier cast.
            return new NotificationListBinding((LinearLayout) rootView,
                    notificationListAvatar, notificationListHeaderContainer,
                    notificationListRecycler, notificationListBanner, notificationListTitle,
                    notificationListSearchFrame, notificationListSearchEdit,
                    notificationListSearchClear, notificationListBottomContainer,
                    toolbarNotifications);
        }
        // Only reached by break. The message ends with the resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
