/*
 * Binds the payment settings screen. bind resolves four child containers and hands each to a
 * nested binding's bind, then resolves twenty-six more child views directly. For the first ID it
 * cannot find, it throws NullPointerException carrying that resource name. Each nested binding is
 * built as soon as its container is found, so a missing view later in the method drops those
 * objects unused, because the constructor is never reached. Many fields are named differently from
 * the ID they read, so only bind shows which ID fills which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.PaymentSwitchView;
import welrera.ru.commonapp.ui.loading.LoadingView;

import app.resources.ResourceIds;
import bindings.CardBind;

/**
 * Typed references for the payment settings layout, rooted at a ConstraintLayout. modulKassaEvmeRen,
 * onlinePaymentForm, cardAccount and qrAccount are binding objects built from a child view, not views
 * themselves. There is no inflate method here. Callers inflate the layout and pass its root to
 * bind.
 */
public final class PaymentSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built by ThreeTextBinding.bind from the fire_charcoal child, so it covers that child's
     * subtree rather than the whole screen.
     */
    @NonNull
    public final ThreeTextBinding modulKassaEvmeRen;

    /**
     * Built from the tab_scheme child by OnlinePaymentFormBinding.bind.
     */
    @NonNull
    public final OnlinePaymentFormBinding onlinePaymentForm;

    /**
     * cardAccount comes from octopus_maroon and qrAccount from lupus_designs.
     */
    @NonNull
    public final CardBind cardAccount;

    @NonNull
    public final CardBind qrAccount;

    /**
     * Named continueButton but resolved from btn_payment_next, so renaming the ID means editing bind as
     * well as the field.
     */
    @NonNull
    public final Button continueButton;

    /**
     * checkBoxFree and layoutCheckBoxFree are looked up separately. bind does not check that the
     * checkbox sits inside that layout.
     */
    @NonNull
    public final CheckBox checkBoxFree;

    @NonNull
    public final LinearLayout layoutCheckBoxFree;

    /**
     * A TextView read from tv_label_login, whose name does not match the field.
     */
    @NonNull
    public final TextView returnsInfoButton;

    @NonNull
    public final ImageView ivModuleLogo;

    /**
     * Read from iv_info.
     */
    @NonNull
    public final ImageView returnsInfoIcon;

    /**
     * Read from progress_bar_mpc.
     */
    @NonNull
    public final ProgressBar paymentLoader;

    @NonNull
    public final FrameLayout frameFingerprint;

    /**
     * cardDivider, qrDivider, onlineDivider and footerDivider are typed as plain View. Any
     * view class at those IDs is accepted without a cast failure.
     */
    @NonNull
    public final View cardDivider;

    @NonNull
    public final View qrDivider;

    @NonNull
    public final View onlineDivider;

    /**
     * Read from squeaky_priory.
     */
    @NonNull
    public final TextView networkErrorText;

    /**
     * Read from inflatable_listing. findChildViewById is generic, so a view at that ID that is not
     * a LoadingView throws ClassCastException at the assignment in bind.
     */
    @NonNull
    public final LoadingView loadingStub;

    /**
     * paymentOnlineCard, paymentQrCode, paymentOnline and paymentModulKassaQr share one type. Swapping two of
     * their IDs still compiles and silently swaps the fields.
     */
    @NonNull
    public final PaymentSwitchView paymentOnlineCard;

    @NonNull
    public final PaymentSwitchView paymentQrCode;

    @NonNull
    public final PaymentSwitchView paymentOnline;

    @NonNull
    public final PaymentSwitchView paymentModulKassaQr;

    /**
     * A second CheckBox, from abrasive_store, resolved independently of checkBoxFree.
     */
    @NonNull
    public final CheckBox abrasiveStore;

    @NonNull
    public final LinearLayout repulsivePen;

    /**
     * A TextView from belligerent_couch. This differs from OnboardingBinding, where a field with
     * the same name is a Button.
     */
    @NonNull
    public final TextView backButton;

    /**
     * Read from dashing_locket.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Read from separator_line_shadow and typed as plain View.
     */
    @NonNull
    public final View footerDivider;

    /**
     * returnsPolicyText, footerHint and inconsequentialCircle come from piquant_acrylic, blue_star
     * and inconsequential_circle respectively.
     */
    @NonNull
    public final TextView returnsPolicyText;

    @NonNull
    public final TextView footerHint;

    @NonNull
    public final TextView inconsequentialCircle;

    /**
     * Resolved from settings_toolbar, not the toolbar constant used by OnboardingBinding and
     * ListItemBinding.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so only bind creates instances. The parameter list follows the field declaration
     * order, and bind passes arguments in that same sequence.
     */
    private PaymentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ThreeTextBinding modulKassaEvmeRen, @NonNull OnlinePaymentFormBinding onlinePaymentForm,
            @NonNull CardBind cardAccount,
            @NonNull CardBind qrAccount, @NonNull Button continueButton,
            @NonNull CheckBox checkBoxFree, @NonNull LinearLayout layoutCheckBoxFree,
            @NonNull TextView returnsInfoButton, @NonNull ImageView ivModuleLogo,
            @NonNull ImageView returnsInfoIcon, @NonNull ProgressBar paymentLoader,
            @NonNull FrameLayout frameFingerprint, @NonNull View cardDivider,
            @NonNull View qrDivider, @NonNull View onlineDivider, @NonNull TextView networkErrorText,
            @NonNull LoadingView loadingStub, @NonNull PaymentSwitchView paymentOnlineCard,
            @NonNull PaymentSwitchView paymentQrCode, @NonNull PaymentSwitchView paymentOnline,
            @NonNull PaymentSwitchView paymentModulKassaQr, @NonNull CheckBox abrasiveStore,
            @NonNull LinearLayout repulsivePen, @NonNull TextView backButton,
            @NonNull ScrollView scrollView, @NonNull View footerDivider,
            @NonNull TextView returnsPolicyText, @NonNull TextView footerHint,
            @NonNull TextView inconsequentialCircle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.modulKassaEvmeRen = modulKassaEvmeRen;
        this.onlinePaymentForm = onlinePaymentForm;
        this.cardAccount = cardAccount;
        this.qrAccount = qrAccount;
        this.continueButton = continueButton;
        this.checkBoxFree = checkBoxFree;
        this.layoutCheckBoxFree = layoutCheckBoxFree;
        this.returnsInfoButton = returnsInfoButton;
        this.ivModuleLogo = ivModuleLogo;
        this.returnsInfoIcon = returnsInfoIcon;
        this.paymentLoader = paymentLoader;
        this.frameFingerprint = frameFingerprint;
        this.cardDivider = cardDivider;
        this.qrDivider = qrDivider;
        this.onlineDivider = onlineDivider;
        this.networkErrorText = networkErrorText;
        this.loadingStub = loadingStub;
        this.paymentOnlineCard = paymentOnlineCard;
        this.paymentQrCode = paymentQrCode;
        this.paymentOnline = paymentOnline;
        this.paymentModulKassaQr = paymentModulKassaQr;
        this.abrasiveStore = abrasiveStore;
        this.repulsivePen = repulsivePen;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.footerDivider = footerDivider;
        this.returnsPolicyText = returnsPolicyText;
        this.footerHint = footerHint;
        this.inconsequentialCircle = inconsequentialCircle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view the caller passed to bind, already typed as ConstraintLayout.
        return rootView;
    }

    /**
     * Failure order is fixed. The four containers and their nested binds come first, then the
     * plain views from btn_payment_next to settings_toolbar. The first missing ID ends the method.
     */
    @NonNull
    public static PaymentSettingsBinding bind(@NonNull View rootView) {
        // The four containers are fetched as plain View, because the nested binding, not this
        // class, reads their contents.
        int fireCharcoalId = ResourceIds.fire_charcoal;
        View fireCharcoalView = ViewBindings.findChildViewById(rootView, fireCharcoalId);
        if (fireCharcoalView == null) {
            String resName = rootView.getResources().getResourceName(fireCharcoalId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // This runs before tab_scheme is looked up. An exception thrown inside
        // ThreeTextBinding.bind surfaces instead of any missing-view message for the later
        // containers.
        ThreeTextBinding modulKassaEvmeRen = ThreeTextBinding.bind(fireCharcoalView);

        int tabSchemeId = ResourceIds.tab_scheme;
        View tabSchemeView = ViewBindings.findChildViewById(rootView, tabSchemeId);
        if (tabSchemeView == null) {
            String resName = rootView.getResources().getResourceName(tabSchemeId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // OnlinePaymentFormBinding.bind runs only after tab_scheme is confirmed present. An earlier failure
        // stops before it is called.
        OnlinePaymentFormBinding onlinePaymentForm = OnlinePaymentFormBinding.bind(tabSchemeView);

        int octopusMaroonId = ResourceIds.octopus_maroon;
        View octopusMaroonView = ViewBindings.findChildViewById(rootView, octopusMaroonId);
        if (octopusMaroonView == null) {
            String resName = rootView.getResources().getResourceName(octopusMaroonId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // octopus_maroon and lupus_designs both use CardBind but are bound
        // independently, giving two separate instances over two different children.
        CardBind cardAccount = CardBind.bind(octopusMaroonView);

        int lupusDesignsId = ResourceIds.lupus_designs;
        View lupusDesignsView = ViewBindings.findChildViewById(rootView, lupusDesignsId);
        if (lupusDesignsView == null) {
            String resName = rootView.getResources().getResourceName(lupusDesignsId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // Built right after lupus_designs is confirmed. If the button lookup that follows fails,
        // both CardBind instances are dropped.
        CardBind qrAccount = CardBind.bind(lupusDesignsView);

        // The local is named btnNextId but holds btn_payment_next.
        int btnNextId = ResourceIds.btn_payment_next;
        Button continueButton = ViewBindings.findChildViewById(rootView, btnNextId);
        if (continueButton == null) {
            String resName = rootView.getResources().getResourceName(btnNextId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int checkBoxFreeId = ResourceIds.check_box_free;
        CheckBox checkBoxFree = ViewBindings.findChildViewById(rootView, checkBoxFreeId);
        if (checkBoxFree == null) {
            String resName = rootView.getResources().getResourceName(checkBoxFreeId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int layoutCheckBoxFreeId = ResourceIds.layout_check_box_free;
        LinearLayout layoutCheckBoxFree = ViewBindings.findChildViewById(rootView, layoutCheckBoxFreeId);
        if (layoutCheckBoxFree == null) {
            String resName = rootView.getResources().getResourceName(layoutCheckBoxFreeId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // tv_label_login feeds returnsInfoButton, so searching for the field name will not find
        // this lookup.
        int tvLabelLoginId = ResourceIds.tv_label_login;
        TextView returnsInfoButton = ViewBindings.findChildViewById(rootView, tvLabelLoginId);
        if (returnsInfoButton == null) {
            String resName = rootView.getResources().getResourceName(tvLabelLoginId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int ivModuleLogoId = ResourceIds.iv_module_logo;
        ImageView ivModuleLogo = ViewBindings.findChildViewById(rootView, ivModuleLogoId);
        if (ivModuleLogo == null) {
            String resName = rootView.getResources().getResourceName(ivModuleLogoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int ivInfoId = ResourceIds.iv_info;
        ImageView returnsInfoIcon = ViewBindings.findChildViewById(rootView, ivInfoId);
        if (returnsInfoIcon == null) {
            String resName = rootView.getResources().getResourceName(ivInfoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int progressBarMPCId = ResourceIds.progress_bar_mpc;
        ProgressBar paymentLoader = ViewBindings.findChildViewById(rootView, progressBarMPCId);
        if (paymentLoader == null) {
            String resName = rootView.getResources().getResourceName(progressBarMPCId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int frameFingerprintId = ResourceIds.frame_fingerprint;
        FrameLayout frameFingerprint = ViewBindings.findChildViewById(rootView, frameFingerprintId);
        if (frameFingerprint == null) {
            String resName = rootView.getResources().getResourceName(frameFingerprintId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The three dividers orro_blue, fearless_clinic and calm_beach become cardDivider,
        // qrDivider and onlineDivider, in that order.
        int orroBlueId = ResourceIds.orro_blue;
        View cardDivider = ViewBindings.findChildViewById(rootView, orroBlueId);
        if (cardDivider == null) {
            String resName = rootView.getResources().getResourceName(orroBlueId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int fearlessClinicId = ResourceIds.fearless_clinic;
        View qrDivider = ViewBindings.findChildViewById(rootView, fearlessClinicId);
        if (qrDivider == null) {
            String resName = rootView.getResources().getResourceName(fearlessClinicId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int calmBeachId = ResourceIds.calm_beach;
        View onlineDivider = ViewBindings.findChildViewById(rootView, calmBeachId);
        if (onlineDivider == null) {
            String resName = rootView.getResources().getResourceName(calmBeachId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int squeakyPrioryId = ResourceIds.squeaky_priory;
        TextView networkErrorText = ViewBindings.findChildViewById(rootView, squeakyPrioryId);
        if (networkErrorText == null) {
            String resName = rootView.getResources().getResourceName(squeakyPrioryId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int inflatableListingId = ResourceIds.inflatable_listing;
        LoadingView loadingStub = ViewBindings.findChildViewById(rootView, inflatableListingId);
        if (loadingStub == null) {
            String resName = rootView.getResources().getResourceName(inflatableListingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The four switch views map shaky_rain to paymentOnlineCard, women_nurse to paymentQrCode,
        // electric_musician to paymentOnline and accident_demon to paymentModulKassaQr.
        int shakyRainId = ResourceIds.shaky_rain;
        PaymentSwitchView paymentOnlineCard = ViewBindings.findChildViewById(rootView, shakyRainId);
        if (paymentOnlineCard == null) {
            String resName = rootView.getResources().getResourceName(shakyRainId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int womenNurseId = ResourceIds.women_nurse;
        PaymentSwitchView paymentQrCode = ViewBindings.findChildViewById(rootView, womenNurseId);
        if (paymentQrCode == null) {
            String resName = rootView.getResources().getResourceName(womenNurseId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int electricMusicianId = ResourceIds.electric_musician;
        PaymentSwitchView paymentOnline = ViewBindings.findChildViewById(rootView, electricMusicianId);
        if (paymentOnline == null) {
            String resName = rootView.getResources().getResourceName(electricMusicianId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int accidentDemonId = ResourceIds.accident_demon;
        PaymentSwitchView paymentModulKassaQr = ViewBindings.findChildViewById(rootView, accidentDemonId);
        if (paymentModulKassaQr == null) {
            String resName = rootView.getResources().getResourceName(accidentDemonId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int abrasiveStoreId = ResourceIds.abrasive_store;
        CheckBox abrasiveStore = ViewBindings.findChildViewById(rootView, abrasiveStoreId);
        if (abrasiveStore == null) {
            String resName = rootView.getResources().getResourceName(abrasiveStoreId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int repulsivePenId = ResourceIds.repulsive_pen;
        LinearLayout repulsivePen = ViewBindings.findChildViewById(rootView, repulsivePenId);
        if (repulsivePen == null) {
            String resName = rootView.getResources().getResourceName(repulsivePenId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // belligerent_couch is stored as a TextView, so a Button or other TextView subclass at
        // this ID is also accepted.
        int belligerentCouchId = ResourceIds.belligerent_couch;
        TextView backButton = ViewBindings.findChildViewById(rootView, belligerentCouchId);
        if (backButton == null) {
            String resName = rootView.getResources().getResourceName(belligerentCouchId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int dashingLocketId = ResourceIds.dashing_locket;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, dashingLocketId);
        if (scrollView == null) {
            String resName = rootView.getResources().getResourceName(dashingLocketId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int separatorLineShadowId = ResourceIds.separator_line_shadow;
        View footerDivider = ViewBindings.findChildViewById(rootView, separatorLineShadowId);
        if (footerDivider == null) {
            String resName = rootView.getResources().getResourceName(separatorLineShadowId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int piquantAcrylicId = ResourceIds.piquant_acrylic;
        TextView returnsPolicyText = ViewBindings.findChildViewById(rootView, piquantAcrylicId);
        if (returnsPolicyText == null) {
            String resName = rootView.getResources().getResourceName(piquantAcrylicId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int blueStarId = ResourceIds.blue_star;
        TextView footerHint = ViewBindings.findChildViewById(rootView, blueStarId);
        if (footerHint == null) {
            String resName = rootView.getResources().getResourceName(blueStarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int inconsequentialCircleId = ResourceIds.inconsequential_circle;
        TextView inconsequentialCircle = ViewBindings.findChildViewById(rootView, inconsequentialCircleId);
        if (inconsequentialCircle == null) {
            String resName = rootView.getResources().getResourceName(inconsequentialCircleId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The local is named toolbarId but holds settings_toolbar.
        int toolbarId = ResourceIds.settings_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbar == null) {
            String resName = rootView.getResources().getResourceName(toolbarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The root cast runs last, after every lookup and all four nested binds. A root that is
        // not a ConstraintLayout is therefore reported with ClassCastException only when every
        // child exists.
        return new PaymentSettingsBinding(
                (ConstraintLayout) rootView,
                modulKassaEvmeRen,
                onlinePaymentForm,
                cardAccount,
                qrAccount,
                continueButton,
                checkBoxFree,
                layoutCheckBoxFree,
                returnsInfoButton,
                ivModuleLogo,
                returnsInfoIcon,
                paymentLoader,
                frameFingerprint,
                cardDivider,
                qrDivider,
                onlineDivider,
                networkErrorText,
                loadingStub,
                paymentOnlineCard,
                paymentQrCode,
                paymentOnline,
                paymentModulKassaQr,
                abrasiveStore,
                repulsivePen,
                backButton,
                scrollView,
                footerDivider,
                returnsPolicyText,
                footerHint,
                inconsequentialCircle,
                toolbar
        );
    }
}
