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

/**
 * Typed references for the onboarding layout, rooted at a RelativeLayout. Every field is non-null
 * once bind returns.
 */
public final class OnboardingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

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

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind or inflate.
     */
    private OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
            @NonNull LinearLayout layoutIndicatorMain, @NonNull TextView tvOnboardTwoTitle,
            @NonNull TextView tvOnboardTwoText, @NonNull CircleIndicator2 ciOnboarding,
            @NonNull LinearLayout layoutBtnControl, @NonNull Button btnOnboardLogo,
            @NonNull LinearLayout layoutBtnOnboarding, @NonNull RecyclerView rvOnboarding,
            @NonNull TextView tvBtnLogoFourCharcoal, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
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

    /**
     * Inflates the onboarding layout without attaching it, so layout params still come from
     * parent, then adds it only when asked. attachToParent true requires a non-null parent, or
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int onboardingLayoutId = ResIdsPrimary.onboarding;
        View view = inflater.inflate(onboardingLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // When attached, the view is already in parent if bind throws for a missing child.
        return bind(view);
    }

    /**
     * Checks eleven required children in a fixed order. The first missing one throws
     * NullPointerException with its resource name, and later ones are not checked. A rootView that
     * is not a ViewGroup fails on btn_next, because findChildViewById returns null for it.
     */
    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        int btnNextId = ResourceIds.btn_next;
        Button btnNext = ViewBindings.findChildViewById(rootView, btnNextId);
        if (btnNext == null) {
            String resName = rootView.getResources().getResourceName(btnNextId);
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

        // The view at ci_onboarding must be a CircleIndicator2, or this assignment throws
        // ClassCastException instead of the missing-view message.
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

        // Same ResourceIds.toolbar ID that ListItemBinding uses, resolved against this layout's
        // own children.
        int toolbarId = ResourceIds.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbar == null) {
            String resName = rootView.getResources().getResourceName(toolbarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException after all
        // lookups have passed.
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
        );
    }
}
