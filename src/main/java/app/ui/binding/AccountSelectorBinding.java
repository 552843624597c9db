/*
 * Wraps an inflated account-selection layout so callers reach its views through typed final fields
 * instead of repeated lookups. The constructor is private, so the static bind method is the only
 * way to get an instance. bind resolves ten child views by id in a fixed order, stops at the first
 * one it cannot find and throws, and otherwise wraps the root together with the found views. An
 * instance never changes after construction, and every field points into the tree returned by
 * getRoot.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorView;

public final class AccountSelectorBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and handed out only through getRoot with its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AccountSelectorView accountSelector;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Reached only from bind, which has already checked every argument for null, so the
     * constructor just stores the references.
     */
    private AccountSelectorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AccountSelectorView accountSelector,
            @NonNull Button primaryButton,
            @NonNull FrameLayout progressContainer,
            @NonNull TextView titleText,
            @NonNull Button secondaryButton,
            @NonNull TextView subtitleText,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.accountSelector = accountSelector;
        this.primaryButton = primaryButton;
        this.progressContainer = progressContainer;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AccountSelectorBinding bind(@NonNull android.view.View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found, and the exception message reports that id.
        int id;

        // Labeled block used as an early exit: a failed lookup breaks to the throw below and skips
        // every later lookup. For example, if the primary button is absent, id equals
        // accountSelectorPrimaryButton at the break, and the progress container and the later
        // views are never searched.
        missingId:
        {
            id = AppResources.ViewIds.accountSelectorView;
            // findChildViewById returns null rather than throwing when no matching view is found,
            // so each result is checked before use.
            AccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
            if (accountSelector == null) {
                break missingId;
            }

            id = AppResources.ViewIds.accountSelectorPrimaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.accountSelectorProgressContainer;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.accountSelectorTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.accountSelectorSecondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.accountSelectorSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.accountSelectorIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.accountSelectorLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.accountSelectorValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Uses the shared toolbar id, not one prefixed for this screen like the ids above.
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all ten lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException instead of the missing-view
            // exception.
            return new AccountSelectorBinding(
                    (ConstraintLayout) rootView,
                    accountSelector,
                    primaryButton,
                    progressContainer,
                    titleText,
                    secondaryButton,
                    subtitleText,
                    iconImage,
                    labelText,
                    valueText,
                    toolbar
            );
        }

        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
