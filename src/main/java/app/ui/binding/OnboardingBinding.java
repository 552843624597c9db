/*
 * Binds an onboarding layout rooted at a RelativeLayout and exposes twenty-one child views as
 * public final fields. inflate builds the view from ResIdsPrimary.onboarding without attaching it,
 * adds it to the parent on request, and then calls bind. bind first looks up eleven children by
 * ResourceIds constants and then ten more by constants from a separate R.id class. It throws
 * NullPointerException on the first one missing. Only when all lookups pass does bind cast the
 * root and pass everything to the private constructor, whose parameter order differs from the
 * field order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class OnboardingBinding implements ViewBinding {
    /**
     * Reached only through getRoot. Unlike in ListItemBinding, no public field also holds the
     * root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The ten fields declared with fully qualified types are filled from the separate R.id class.
     * The rest come from ResourceIds.
     */
    @NonNull
    public final android.widget.Button backButton;

    /**
     * bottomBar, popularOffersLayout and bonusCountLayout are typed as plain View, so whatever
     * view class sits at those IDs is accepted without a cast failure.
     */
    @NonNull
    public final android.view.View bottomBar;

    @NonNull
    public final android.view.View popularOffersLayout;

    @NonNull
    public final android.widget.TextView ruleLinkTextView;

    /**
     * nextButton and btnNext are resolved independently from different constants. They refer to
     * the same view only if both constants carry the same ID value.
     */
    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final android.view.View bonusCountLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pagerList;

    /**
     * pageIndicator and ciOnboarding are both CircleIndicator2, and pagerList and rvOnboarding are
     * both RecyclerView. Each comes from its own ID constant, so a same-typed pair can be swapped
     * in bind's argument list without a compile error.
     */
    @NonNull
    public final me.relex.circleindicator.CircleIndicator2 pageIndicator;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final LinearLayout layoutIndicatorMain;

    @NonNull
    public final TextView tvOnboardTwoTitle;

    @NonNull
    public final TextView tvOnboardTwoText;

    @NonNull
    public final CircleIndicator2 ciOnboarding;

    @NonNull
    public final LinearLayout layoutBtnControl;

    @NonNull
    public final Button btnOnboardLogo;

    @NonNull
    public final LinearLayout layoutBtnOnboarding;

    @NonNull
    public final RecyclerView rvOnboarding;

    @NonNull
    public final TextView tvBtnLogoFourCharcoal;

    /**
     * Looked up with ResourceIds.toolbar, the same constant that ListItemBinding uses for
     * toolbarTop.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters put the eleven ResourceIds views first and the ten views from the separate
     * R.id class last, which differs from the field declaration order. The assignments below match
     * fields to parameters by name, so only the call in bind has to follow this positional order.
     */
    private OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
            @NonNull LinearLayout layoutIndicatorMain, @NonNull TextView tvOnboardTwoTitle,
            @NonNull TextView tvOnboardTwoText, @NonNull CircleIndicator2 ciOnboarding,
            @NonNull LinearLayout layoutBtnControl, @NonNull Button btnOnboardLogo,
            @NonNull LinearLayout layoutBtnOnboarding, @NonNull RecyclerView rvOnboarding,
            @NonNull TextView tvBtnLogoFourCharcoal, @NonNull Toolbar toolbar, @NonNull android.widget.Button backButton, @NonNull android.view.View bottomBar, @NonNull android.view.View popularOffersLayout, @NonNull android.widget.TextView ruleLinkTextView, @NonNull android.widget.Button nextButton, @NonNull android.view.View bonusCountLayout, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView descriptionText, @NonNull androidx.recyclerview.widget.RecyclerView pagerList, @NonNull me.relex.circleindicator.CircleIndicator2 pageIndicator) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.popularOffersLayout = popularOffersLayout;
        this.ruleLinkTextView = ruleLinkTextView;
        this.nextButton = nextButton;
        this.bonusCountLayout = bonusCountLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.pagerList = pagerList;
        this.pageIndicator = pageIndicator;
        this.btnNext = btnNext;
        this.layoutIndicatorMain = layoutIndicatorMain;
        this.tvOnboardTwoTitle = tvOnboardTwoTitle;
        this.tvOnboardTwoText = tvOnboardTwoText;
        this.ciOnboarding = ciOnboarding;
        this.layoutBtnControl = layoutBtnControl;
        this.btnOnboardLogo = btnOnboardLogo;
        this.layoutBtnOnboarding = layoutBtnOnboarding;
        this.rvOnboarding = rvOnboarding;
        this.tvBtnLogoFourCharcoal = tvBtnLogoFourCharcoal;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int onboardingLayoutId = ResIdsPrimary.onboarding;
        // The view is not attached during inflation. A non-null parent only contributes
        // LayoutParams, and addView below does the attaching. attachToParent true therefore needs
        // a non-null parent.
        View view = inflater.inflate(onboardingLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // If bind throws for a missing child, a view added just above stays attached to parent.
        return bind(view);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        // Lookups proceed in a fixed order and stop at the first missing view. IDs after it are
        // never checked.
        int btnNextId = ResourceIds.btn_next;
        Button btnNext = ViewBindings.findChildViewById(rootView, btnNextId);
        if (btnNext == null) {
            String resName = rootView.getResources().getResourceName(btnNextId);
            // The message carries the full package:type/entry name from getResourceName. That call
            // throws Resources.NotFoundException instead if the ID is unknown to these resources.
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int layoutIndicatorMainId = ResourceIds.layout_indicator_main;
        LinearLayout layoutIndicatorMain = ViewBindings.findChildViewById(rootView, layoutIndicatorMainId);
        if (layoutIndicatorMain == null) {
            String resName = rootView.getResources().getResourceName(layoutIndicatorMainId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int tvOnboardTwoTitleId = ResourceIds.tv_onboard_two_title;
        TextView tvOnboardTwoTitle = ViewBindings.findChildViewById(rootView, tvOnboardTwoTitleId);
        if (tvOnboardTwoTitle == null) {
            String resName = rootView.getResources().getResourceName(tvOnboardTwoTitleId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int tvOnboardTwoTextId = ResourceIds.tv_onboard_two_text;
        TextView tvOnboardTwoText = ViewBindings.findChildViewById(rootView, tvOnboardTwoTextId);
        if (tvOnboardTwoText == null) {
            String resName = rootView.getResources().getResourceName(tvOnboardTwoTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int ciOnboardingId = ResourceIds.ci_onboarding;
        CircleIndicator2 ciOnboarding = ViewBindings.findChildViewById(rootView, ciOnboardingId);
        if (ciOnboarding == null) {
            String resName = rootView.getResources().getResourceName(ciOnboardingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int layoutBtnControlId = ResourceIds.layout_btn_control;
        LinearLayout layoutBtnControl = ViewBindings.findChildViewById(rootView, layoutBtnControlId);
        if (layoutBtnControl == null) {
            String resName = rootView.getResources().getResourceName(layoutBtnControlId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int btnOnboardLogoId = ResourceIds.btn_onboard_logo;
        Button btnOnboardLogo = ViewBindings.findChildViewById(rootView, btnOnboardLogoId);
        if (btnOnboardLogo == null) {
            String resName = rootView.getResources().getResourceName(btnOnboardLogoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int layoutBtnOnboardingId = ResourceIds.layout_btn_onboarding;
        LinearLayout layoutBtnOnboarding = ViewBindings.findChildViewById(rootView, layoutBtnOnboardingId);
        if (layoutBtnOnboarding == null) {
            String resName = rootView.getResources().getResourceName(layoutBtnOnboardingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int rvOnboardingId = ResourceIds.rv_onboarding;
        RecyclerView rvOnboarding = ViewBindings.findChildViewById(rootView, rvOnboardingId);
        if (rvOnboarding == null) {
            String resName = rootView.getResources().getResourceName(rvOnboardingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int tvBtnLogoFourCharcoalId = ResourceIds.tv_btn_logo_four_charcoal;
        TextView tvBtnLogoFourCharcoal = ViewBindings.findChildViewById(rootView, tvBtnLogoFourCharcoalId);
        if (tvBtnLogoFourCharcoal == null) {
            String resName = rootView.getResources().getResourceName(tvBtnLogoFourCharcoalId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int toolbarId = ResourceIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbar == null) {
            String resName = rootView.getResources().getResourceName(toolbarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // From here on, one int id is reassigned for each lookup instead of using a local per
        // view. Each throw reads id before the next assignment, so its message names the view that
        // just failed.
        int id = welrera.ru.commonapp.R.id.backButton;
        android.widget.Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.bottomBar;
        android.view.View bottomBar = ViewBindings.findChildViewById(rootView, id);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.popularOffersLayout;
        android.view.View popularOffersLayout = ViewBindings.findChildViewById(rootView, id);
        if (popularOffersLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.ruleLinkTextView;
        android.widget.TextView ruleLinkTextView = ViewBindings.findChildViewById(rootView, id);
        if (ruleLinkTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.nextButton;
        android.widget.Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.bonusCountLayout;
        android.view.View bonusCountLayout = ViewBindings.findChildViewById(rootView, id);
        if (bonusCountLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.titleText;
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.descriptionText;
        android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.pagerList;
        // As with the other typed lookups, a view of another class at this ID fails with
        // ClassCastException at the assignment, not with the missing-view message.
        androidx.recyclerview.widget.RecyclerView pagerList = ViewBindings.findChildViewById(rootView, id);
        if (pagerList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = welrera.ru.commonapp.R.id.pageIndicator;
        me.relex.circleindicator.CircleIndicator2 pageIndicator = ViewBindings.findChildViewById(rootView, id);
        if (pageIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The RelativeLayout cast runs only after all twenty-one lookups succeed. The eleven
        // ResourceIds arguments come first and the ten others trail, matching the constructor.
        // Several neighbouring arguments share a type, so a swap would still compile.
        return new OnboardingBinding(
                (RelativeLayout) rootView,
                btnNext,
                layoutIndicatorMain,
                tvOnboardTwoTitle,
                tvOnboardTwoText,
                ciOnboarding,
                layoutBtnControl,
                btnOnboardLogo,
                layoutBtnOnboarding,
                rvOnboarding,
                tvBtnLogoFourCharcoal,
                toolbar
        , backButton, bottomBar, popularOffersLayout, ruleLinkTextView, nextButton, bonusCountLayout, titleText, descriptionText, pagerList, pageIndicator);
    }
}
