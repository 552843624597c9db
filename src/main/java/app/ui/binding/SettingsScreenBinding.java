/*
 * Gives typed access to the settings screen: an icon and title inside a toolbar container, a
 * LoadingView, two section containers, a subtitle, an action button, a label, two SwitchMaterial
 * toggles, three value TextViews and a toolbar, all under a ConstraintLayout root. inflate builds
 * the tree from LayoutIds.settings_screen, optionally attaches it, and passes it to bind. bind
 * runs fifteen id lookups with a cast of the root partway through. It constructs the binding only
 * when every lookup succeeds, and otherwise throws a NullPointerException naming the first id
 * whose view is missing. The root doubles as settingsScreenContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import welrera.ru.commonapp.ui.loading.LoadingView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SettingsScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as settingsScreenContent.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView settingsScreenIcon;

    @NonNull public final LinearLayout settingsScreenToolbarContainer;

    @NonNull public final TextView settingsScreenTitle;

    /**
     * Typed as LoadingView, so the view under settings_screen_loading must be that class or a
     * subclass, or the lookup's implicit cast fails.
     */
    @NonNull public final LoadingView settingsScreenLoading;

    @NonNull public final LinearLayout firstSectionContent;

    @NonNull public final LinearLayout secondSectionContent;

    @NonNull public final TextView settingsScreenSubtitle;

    @NonNull public final Button settingsScreenAction;

    /**
     * Not looked up by id. It holds the root ConstraintLayout itself.
     */
    @NonNull public final ConstraintLayout settingsScreenContent;

    @NonNull public final TextView settingsScreenLabel;

    /**
     * The two switches are separate SwitchMaterial fields resolved from distinct ids.
     */
    @NonNull public final SwitchMaterial settingsScreenSwitchNotifications;

    @NonNull public final SwitchMaterial settingsScreenSwitchSound;

    @NonNull public final TextView settingsScreenValue;

    @NonNull public final TextView settingsScreenValue2;

    @NonNull public final TextView settingsScreenValue3;

    /**
     * Found by the plain toolbar id, the same id NotificationListBinding uses for its toolbar.
     */
    @NonNull public final Toolbar settingsScreenToolbar;

    /**
     * Parameters follow bind's lookup order, with the root repeated as settingsScreenContent
     * between the action button and the label.
     */
    private SettingsScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView settingsScreenIcon,
            @NonNull LinearLayout settingsScreenToolbarContainer,
            @NonNull TextView settingsScreenTitle, @NonNull LoadingView settingsScreenLoading,
            @NonNull LinearLayout firstSectionContent,
            @NonNull LinearLayout secondSectionContent, @NonNull TextView settingsScreenSubtitle,
            @NonNull Button settingsScreenAction,
            @NonNull ConstraintLayout settingsScreenContent,
            @NonNull TextView settingsScreenLabel,
            @NonNull SwitchMaterial settingsScreenSwitchNotifications,
            @NonNull SwitchMaterial settingsScreenSwitchSound, @NonNull TextView settingsScreenValue,
            @NonNull TextView settingsScreenValue2, @NonNull TextView settingsScreenValue3,
            @NonNull Toolbar settingsScreenToolbar) {
        this.rootView = rootView;
        this.settingsScreenIcon = settingsScreenIcon;
        this.settingsScreenToolbarContainer = settingsScreenToolbarContainer;
        this.settingsScreenTitle = settingsScreenTitle;
        this.settingsScreenLoading = settingsScreenLoading;
        this.firstSectionContent = firstSectionContent;
        this.secondSectionContent = secondSectionContent;
        this.settingsScreenSubtitle = settingsScreenSubtitle;
        this.settingsScreenAction = settingsScreenAction;
        this.settingsScreenContent = settingsScreenContent;
        this.settingsScreenLabel = settingsScreenLabel;
        this.settingsScreenSwitchNotifications = settingsScreenSwitchNotifications;
        this.settingsScreenSwitchSound = settingsScreenSwitchSound;
        this.settingsScreenValue = settingsScreenValue;
        this.settingsScreenValue2 = settingsScreenValue2;
        this.settingsScreenValue3 = settingsScreenValue3;
        this.settingsScreenToolbar = settingsScreenToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsScreenBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent shape the layout params while root stays the inflated
        // ConstraintLayout handed to bind.
        View root = inflater.inflate(LayoutIds.settings_screen, parent, false);
        // Attaching needs a non-null parent despite the @Nullable mark, because addView is called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsScreenBinding bind( @NonNull View rootView) {
        // Set before every lookup. After a break, it holds the id of the first absent view, and no
        // later lookup has run.
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            // findChildViewById returns its result cast to the variable's type. A view with a
            // matching id but a different class throws ClassCastException rather than being
            // reported as missing.
            id = ViewIds.settings_screen_icon;
            ImageView settingsScreenIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenIcon == null) {
                break missingId;
            }

            // The toolbar container is found as a descendant. Its icon and title are looked up
            // separately from the same root, not from this container.
            id = ViewIds.settings_screen_toolbar_container;
            LinearLayout settingsScreenToolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenToolbarContainer == null) {
                break missingId;
            }

            id = ViewIds.settings_screen_title;
            TextView settingsScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenTitle == null) {
                break missingId;
            }

            id = ViewIds.settings_screen_loading;
            LoadingView settingsScreenLoading = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenLoading == null) {
                break missingId;
            }

            // The two section containers are required like every other child. A layout without
            // either one fails bind.
            id = ViewIds.first_section_content;
            LinearLayout firstSectionContent = ViewBindings.findChildViewById(rootView, id);
            if (firstSectionContent == null) {
                break missingId;
            }

            id = ViewIds.second_section_content;
            LinearLayout secondSectionContent = ViewBindings.findChildViewById(rootView, id);
            if (secondSectionContent == null) {
                break missingId;
            }

            id = ViewIds.settings_screen_subtitle;
            TextView settingsScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenSubtitle == null) {
                break missingId;
            }

            // The action button is the last of the eight lookups that run before the root is cast.
            id = ViewIds.settings_screen_action;
            Button settingsScreenAction = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenAction == null) {
                break missingId;
            }

            // The root is cast here, mid-sequence. A root that is not a ConstraintLayout throws
            // ClassCastException after the first eight children are found, and the remaining seven
            // lookups never run.
            ConstraintLayout settingsScreenContent = (ConstraintLayout) rootView;

            // Lookups continue on rootView and not on the cast variable. Both refer to the same
            // view.
            id = ViewIds.settings_screen_label;
            TextView settingsScreenLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenLabel == null) {
                break missingId;
            }

            // Notification and sound switches are looked up one after the other. Either one
            // missing ends the search.
            id = ViewIds.settings_screen_switch_notifications;
            SwitchMaterial settingsScreenSwitchNotifications = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenSwitchNotifications == null) {
                break missingId;
            }

            id = ViewIds.settings_screen_switch_sound;
            SwitchMaterial settingsScreenSwitchSound = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenSwitchSound == null) {
                break missingId;
            }

            // The three value TextViews use three distinct ids, settings_screen_value,
            // settings_screen_value2 and settings_screen_value3, checked in that order.
            id = ViewIds.settings_screen_value;
            TextView settingsScreenValue = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenValue == null) {
                break missingId;
            }

            id = ViewIds.settings_screen_value2;
            TextView settingsScreenValue2 = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenValue2 == null) {
                break missingId;
            }

            id = ViewIds.settings_screen_value3;
            TextView settingsScreenValue3 = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenValue3 == null) {
                break missingId;
            }

            // The toolbar is resolved last. Its absence is reported only after every other child
            // was found.
            id = ViewIds.toolbar;
            Toolbar settingsScreenToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingsScreenToolbar == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, while the earlier cast is passed as
            // settingsScreenContent, so both fields hold one object.
            return new SettingsScreenBinding((ConstraintLayout) rootView, settingsScreenIcon,
                    settingsScreenToolbarContainer, settingsScreenTitle, settingsScreenLoading,
                    firstSectionContent, secondSectionContent, settingsScreenSubtitle,
                    settingsScreenAction, settingsScreenContent, settingsScreenLabel,
                    settingsScreenSwitchNotifications, settingsScreenSwitchSound,
                    settingsScreenValue, settingsScreenValue2, settingsScreenValue3,
                    settingsScreenToolbar);
        }
        // Only reached through a break. getResourceName converts the failed id into the name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
