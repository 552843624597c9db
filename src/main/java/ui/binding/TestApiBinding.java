/*
 * Turns the fragment_test_api layout into a typed holder of its views. inflate builds the view
 * tree and hands its root to bind. bind looks up each required id in a fixed order and, once every
 * lookup has returned a view, passes them all to the private constructor. The binding holds
 * nothing but these references. getRoot returns the same root bind was given, cast to
 * LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import debugmenu.R;

/**
 * View binding for the debug test-api screen (layout fragment_test_api): account and company
 * pickers with their progress bars, a user footer and the container the request widgets are
 * added to. Every field is a required view looked up by id under the root.
 */
public final class TestApiBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the searched root to LinearLayout, so a root of any
     * other class fails there with a ClassCastException instead of the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ProgressBar accountProgressBar;
    @NonNull
    public final LinearLayout companyLayout;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView captionFirst;
    @NonNull
    public final ProgressBar companyProgressBar;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerSecond;
    @NonNull
    public final TextView footerThird;
    @NonNull
    public final ProgressBar settingsProgress;
    @NonNull
    public final LinearLayout widgetsContainer;

    /**
     * Private, so a binding only comes out of bind, after all fourteen lookups have succeeded. The
     * parameters follow the order in which bind finds the views.
     */
    private TestApiBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout accountLayout, @NonNull TextView amountText, @NonNull TextView subtitleText, @NonNull ProgressBar accountProgressBar, @NonNull LinearLayout companyLayout, @NonNull TextView balanceText, @NonNull TextView captionFirst, @NonNull ProgressBar companyProgressBar, @NonNull LinearLayout footerLayout, @NonNull TextView footerSecond, @NonNull TextView footerThird, @NonNull ProgressBar settingsProgress, @NonNull LinearLayout widgetsContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.accountLayout = accountLayout;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.accountProgressBar = accountProgressBar;
        this.companyLayout = companyLayout;
        this.balanceText = balanceText;
        this.captionFirst = captionFirst;
        this.companyProgressBar = companyProgressBar;
        this.footerLayout = footerLayout;
        this.footerSecond = footerSecond;
        this.footerThird = footerThird;
        this.settingsProgress = settingsProgress;
        this.widgetsContainer = widgetsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets parent but attachToParent is forced to false, so parent only supplies
     * layout parameters for the new root. Adding the root is left to the addView call below. When
     * attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static TestApiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_test_api, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws even though the root has already
        // been put into parent.
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first id that has no view under rootView.
     */
    @NonNull
    public static TestApiBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup returns null, the break leaves it
        // set to that id, and the code after the block reports it.
        int id;
        // Labeled block used as a forward jump. Each break missingId skips the return at the end
        // of the block and lands on the throw. Only a run in which all fourteen lookups succeed
        // reaches the return.
        missingId:
        {
            // Lookups run in field order and stop at the first null. If both accountLayout and
            // footerThird are absent, only accountLayout is reported, and footerThird shows up on
            // the next run after accountLayout is added.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.accountLayout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.accountProgressBar;
            ProgressBar accountProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (accountProgressBar == null) {
                break missingId;
            }

            id = R.id.companyLayout;
            LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyLayout == null) {
                break missingId;
            }

            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.captionFirst;
            TextView captionFirst = ViewBindings.findChildViewById(rootView, id);
            if (captionFirst == null) {
                break missingId;
            }

            id = R.id.companyProgressBar;
            ProgressBar companyProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (companyProgressBar == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footerSecond;
            TextView footerSecond = ViewBindings.findChildViewById(rootView, id);
            if (footerSecond == null) {
                break missingId;
            }

            id = R.id.footerThird;
            TextView footerThird = ViewBindings.findChildViewById(rootView, id);
            if (footerThird == null) {
                break missingId;
            }

            id = R.id.settingsProgress;
            ProgressBar settingsProgress = ViewBindings.findChildViewById(rootView, id);
            if (settingsProgress == null) {
                break missingId;
            }

            id = R.id.widgetsContainer;
            LinearLayout widgetsContainer = ViewBindings.findChildViewById(rootView, id);
            if (widgetsContainer == null) {
                break missingId;
            }

            // The root passed here is the one every lookup searched under, so getRoot and each
            // field belong to the same tree.
            return new TestApiBinding((LinearLayout) rootView, toolbar, accountLayout, amountText, subtitleText, accountProgressBar, companyLayout, balanceText, captionFirst, companyProgressBar, footerLayout, footerSecond, footerThird, settingsProgress, widgetsContainer);
        }
        // getResourceName gives the id in its package:type/entry form, so the message names the
        // exact layout entry that has no view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
