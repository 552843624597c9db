/*
 * Binds twenty views of a screen rooted at a CoordinatorLayout: a toolbar, a NestedScrollView, a
 * WizardContainer, a NotificationBannerView, two text inputs with their layouts, three labels, two
 * RelativeLayout containers, a card, an icon, a checkbox and three buttons. inflate builds the
 * tree from AppResources.ResIdsPrimary.d1 and passes its root to bind, which resolves ids in
 * order, casts the root, and either constructs the binding or throws naming the first missing id.
 * The root is exposed twice, through getRoot and the public coordinatorRoot field, which hold the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.commonapp.ui.wizard.view.WizardContainer;
import welrera.ru.design.views.NotificationBannerView;

public final class WizardScreenBinding implements ViewBinding {

    /**
     * Same object as coordinatorRoot; both are produced by casting the view passed to bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout firstContainer;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final RelativeLayout secondContainer;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button primaryButton;

    /**
     * A custom view class; the typed local in bind requires the view under id Ev to be a
     * NotificationBannerView or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final NotificationBannerView bannerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    /**
     * Public alias of the root, set from a cast of rootView and never looked up by id.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Resolved with id OL, the same id LoadingFormBinding uses for its Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Resolved under id pS, the last lookup in bind; like bannerView it must match its declared
     * class exactly or a subclass of it.
     */
    @NonNull
    public final WizardContainer wizardContainer;

    /**
     * rootView comes first and coordinatorRoot second to last among twenty-one parameters, and
     * both receive the root. Many parameters share a type (three Button, three TextView, two
     * RelativeLayout, two TextInputEditText, two TextInputLayout), so reordering arguments
     * compiles and stores views in the wrong fields.
     */
    private WizardScreenBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull CheckBox checkBox,
        @NonNull RelativeLayout firstContainer,
        @NonNull TextInputEditText firstInput,
        @NonNull TextInputLayout firstInputLayout,
        @NonNull TextView firstLabel,
        @NonNull CardView card,
        @NonNull TextView secondLabel,
        @NonNull RelativeLayout secondContainer,
        @NonNull TextView thirdLabel,
        @NonNull TextInputEditText secondInput,
        @NonNull TextInputLayout secondInputLayout,
        @NonNull NestedScrollView scrollView,
        @NonNull Button primaryButton,
        @NonNull NotificationBannerView bannerView,
        @NonNull ImageView iconView,
        @NonNull Button secondaryButton,
        @NonNull Button tertiaryButton,
        @NonNull CoordinatorLayout coordinatorRoot,
        @NonNull Toolbar toolbar,
        @NonNull WizardContainer wizardContainer
    ) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.firstContainer = firstContainer;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.firstLabel = firstLabel;
        this.card = card;
        this.secondLabel = secondLabel;
        this.secondContainer = secondContainer;
        this.thirdLabel = thirdLabel;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.bannerView = bannerView;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.coordinatorRoot = coordinatorRoot;
        this.toolbar = toolbar;
        this.wizardContainer = wizardContainer;
    }

    /**
     * Returns the CoordinatorLayout stored by bind, typed through a covariant override of
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }


    /**
     * The inflated root takes parent's layout parameters but is not attached by the inflater;
     * attaching, when asked, is done by addView, which needs a non-null parent. Binding always
     * happens on the new root, never on parent.
     */
    @NonNull
    public static WizardScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResIdsPrimary.d1, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }


    /**
     * Nineteen children are looked up by id and the twentieth field is the root itself. The
     * labeled block lets each failed lookup break out with id still holding the failing id.
     */
    @NonNull
    public static WizardScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checkbox is checked first, so a layout missing it reports id x no matter what
            // else is absent.
            id = AppResources.ResourceIds.x;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break missingId;

            id = AppResources.ResourceIds.n9;
            RelativeLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) break missingId;

            id = AppResources.ResourceIds.ja;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) break missingId;

            id = AppResources.ResourceIds.ka;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) break missingId;

            id = AppResources.ResourceIds.pa;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) break missingId;

            id = AppResources.ResourceIds.qa;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;

            id = AppResources.ResourceIds.ua;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) break missingId;

            id = AppResources.ResourceIds.Id;
            RelativeLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) break missingId;

            id = AppResources.ResourceIds.iq;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) break missingId;

            id = AppResources.ResourceIds.kq;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) break missingId;

            id = AppResources.ResourceIds.lq;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) break missingId;

            id = AppResources.ResourceIds.Uu;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = AppResources.ResourceIds.vv;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) break missingId;

            id = AppResources.ResourceIds.Ev;
            NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) break missingId;

            id = AppResources.ResourceIds.Wx;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = AppResources.ResourceIds.vz;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) break missingId;

            id = AppResources.ResourceIds.wz;
            Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) break missingId;

            // The root is taken by a cast here, between lookups, rather than by id, because
            // findChildViewById searches only below rootView. A root that is not a
            // CoordinatorLayout throws ClassCastException at this point, before toolbar and
            // wizardContainer are checked.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout)rootView;

            id = AppResources.ResourceIds.OL;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            // Last lookup; if only wizardContainer is absent, the break leaves id at pS and the
            // message names that resource.
            id = AppResources.ResourceIds.pS;
            WizardContainer wizardContainer = ViewBindings.findChildViewById(rootView, id);
            if (wizardContainer == null) break missingId;

            // rootView is cast again for the first argument; since the earlier cast succeeded,
            // this yields the same object as coordinatorRoot.
            return new WizardScreenBinding(
                (CoordinatorLayout)rootView,
                checkBox, firstContainer, firstInput, firstInputLayout, firstLabel,
                card, secondLabel, secondContainer, thirdLabel, secondInput, secondInputLayout,
                scrollView, primaryButton, bannerView, iconView, secondaryButton, tertiaryButton,
                coordinatorRoot, toolbar, wizardContainer
            );
        }

        // Only the first failure is reported: a layout missing both card and iconView reports qa,
        // because card is looked up before iconView.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by NullPointerException with the resource name appended, so callers
        // never receive a binding with an absent field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
