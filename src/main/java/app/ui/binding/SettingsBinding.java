/*
 * Binds a settings screen layout whose RelativeLayout root holds twenty-four views, among them an
 * image, a toggle switch, a progress bar, a toolbar, several text fields and several nested
 * containers. inflate creates the tree from AppResources.LayoutIds.settings, attaches it on
 * request and delegates to bind. bind resolves each child in the same order as the constructor
 * parameters and stops at the first one that is absent. Callers therefore get either a binding
 * whose every public field is non-null or a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class SettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which returns it as a RelativeLayout rather
     * than the View type the ViewBinding interface declares.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout row;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final LinearLayout section;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView balance;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView note;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor is private, so bind is the only way to build an instance. Its arguments are
     * positional and many share the TextView type, so swapping two of them in the call in bind
     * would still compile but bind the wrong views.
     */
    private SettingsBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView image,
            @NonNull FrameLayout container, @NonNull TextView title, @NonNull RelativeLayout row,
            @NonNull TextView subtitle, @NonNull SwitchCompat toggle,
            @NonNull LinearLayout section, @NonNull TextView hint,
            @NonNull TextView value, @NonNull TextView caption,
            @NonNull TextView name, @NonNull TextView email, @NonNull TextView phone,
            @NonNull TextView address, @NonNull TextView status, @NonNull TextView balance,
            @NonNull RelativeLayout footer, @NonNull TextView footerText,
            @NonNull LinearLayout optionsContainer, @NonNull LinearLayout detailsContainer,
            @NonNull TextView note, @NonNull LinearLayout actionsContainer,
            @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.title = title;
        this.row = row;
        this.subtitle = subtitle;
        this.toggle = toggle;
        this.section = section;
        this.hint = hint;
        this.value = value;
        this.caption = caption;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.status = status;
        this.balance = balance;
        this.footer = footer;
        this.footerText = footerText;
        this.optionsContainer = optionsContainer;
        this.detailsContainer = detailsContainer;
        this.note = note;
        this.actionsContainer = actionsContainer;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     * Passing false with a null parent is accepted.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means the returned
        // root is always the new RelativeLayout, not parent, and that root is what bind casts.
        View root = inflater.inflate(AppResources.LayoutIds.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's own root. The lookups search below it, and the final cast
     * then requires it to be a RelativeLayout.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Each step writes id before searching, so at any break id names exactly the view that
            // failed. For example, a layout missing only settingsToggle passes the first five
            // checks and reports settingsToggle.
            id = AppResources.ViewIds.settingsImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsRow;
            RelativeLayout row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The result is typed as SwitchCompat, so the view with this id must be a SwitchCompat
            // or a subclass of it; otherwise the generic lookup fails with ClassCastException at
            // this assignment.
            id = AppResources.ViewIds.settingsToggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsSection;
            LinearLayout section = ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsHint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsValue;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsCaption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // Seven TextView lookups follow in a row. Since they share a type, only the id tells
            // them apart, and a mix-up in AppResources.ViewIds would bind text to the wrong field
            // without raising any error.
            id = AppResources.ViewIds.settingsName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsEmail;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsPhone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsAddress;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsStatus;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsBalance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsFooter;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // footerText is looked up from rootView like every other child, not from footer, so it
            // is found wherever it sits in the tree.
            id = AppResources.ViewIds.settingsFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsOptions;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsDetails;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsNote;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = AppResources.ViewIds.settingsActions;
            LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionsContainer == null) {
                break missingId;
            }

            // A missing progress bar is reported only after all twenty-two earlier views have been
            // found.
            id = AppResources.ViewIds.settingsProgress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // This is the shared AppResources.ViewIds.toolbar id, the same one
            // PlaceholderListBinding and RecyclerToolbarBinding search for in their layouts.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This line is reached only when all twenty-four lookups have succeeded. The cast
            // still throws ClassCastException if the root is not a RelativeLayout.
            return new SettingsBinding((RelativeLayout) rootView, image, container, title, row,
                    subtitle, toggle, section, hint, value, caption, name, email, phone, address,
                    status, balance, footer, footerText, optionsContainer, detailsContainer, note,
                    actionsContainer, progress, toolbar);
        }
        // This line is reached only through a break. getResourceName gives the package:type/name
        // string for id, or throws Resources.NotFoundException if these resources do not know it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
