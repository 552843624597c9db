/*
 * Holds typed references to the children of an account-detail screen whose root is a
 * RelativeLayout. The class has no inflate method, so callers pass in a root that has already been
 * inflated. bind looks up each required child by id in a fixed order and passes all fourteen
 * children, plus the root, to the private constructor. Every public field is therefore set once
 * and is non-null. If any lookup fails, bind stops at that child and throws with the resource name
 * of its id, so a partial binding is never returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.StatementFormatView;
import resources.ViewIds;

public final class AccountDetailBinding implements ViewBinding {
    /**
     * getRoot returns this. bind casts the passed view to RelativeLayout only after every child
     * lookup has succeeded, so a root of another type fails late, with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Switch firstSwitch;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Switch secondSwitch;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView balanceView;

    @NonNull
    public final StatementFormatView statementView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private AccountDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull Switch firstSwitch, @NonNull Button actionButton,
            @NonNull Switch secondSwitch, @NonNull RelativeLayout firstRow,
            @NonNull RelativeLayout secondRow, @NonNull ImageView logoView,
            @NonNull TextView amountView, @NonNull ProgressBar progressBar,
            @NonNull TextView balanceView, @NonNull StatementFormatView statementView,
            @NonNull androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstSwitch = firstSwitch;
        this.actionButton = actionButton;
        this.secondSwitch = secondSwitch;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.logoView = logoView;
        this.amountView = amountView;
        this.progressBar = progressBar;
        this.balanceView = balanceView;
        this.statementView = statementView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants but not the root itself. It
     * returns null when the root is not a ViewGroup. In that case the first lookup fails and the
     * icon id is the one reported.
     */
    @NonNull
    public static AccountDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that was just tried. Reaching the return means all fourteen lookups
        // succeeded. Example: if the title is present but the subtitle is absent, id equals
        // ViewIds.detailSubtitleId when the block is left, and that name appears in the message.
        missingId: {
            id = ViewIds.detailIconId;
            // The generic result type is fixed by this assignment. A view that has this id but a
            // different class throws ClassCastException here instead of being reported as missing.
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.detailTitleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.detailSubtitleId;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The two switches share a type and differ only by id, so swapping firstSwitchId and
            // secondSwitchId would silently swap the fields without any error.
            id = ViewIds.firstSwitchId;
            Switch firstSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }

            id = ViewIds.detailButtonId;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.secondSwitchId;
            Switch secondSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }

            id = ViewIds.firstRowId;
            RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ViewIds.secondRowId;
            RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = ViewIds.logoId;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = ViewIds.amountId;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = ViewIds.detailProgressId;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.balanceId;
            TextView balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }

            // StatementFormatView is a custom class, so the layout must declare that class, or a
            // subclass, under this id.
            id = ViewIds.statementId;
            StatementFormatView statementView = ViewBindings.findChildViewById(rootView, id);
            if (statementView == null) {
                break missingId;
            }

            // toolbarId is also used by other bindings in this package. The search is limited to
            // this root's subtree, so other screens with the same id do not interfere.
            id = ViewIds.toolbarId;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AccountDetailBinding((RelativeLayout) rootView, iconView, titleView,
                    subtitleView, firstSwitch, actionButton, secondSwitch, firstRow, secondRow,
                    logoView, amountView, progressBar, balanceView, statementView, toolbar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message, and itself throws Resources.NotFoundException if the id
        // is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers must catch that type to
        // handle a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
