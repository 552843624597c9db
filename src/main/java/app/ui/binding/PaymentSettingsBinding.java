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

/**
 * Typed references for the payment settings layout, rooted at a ConstraintLayout. fireCharcoal,
 * tabScheme, octopusMaroon and lupusDesigns are binding objects built from a child view, not views
 * themselves. There is no inflate method here. Callers inflate the layout and pass its root to
 * bind.
 */
public final class PaymentSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ThreeTextBinding fireCharcoal;

    @NonNull
    public final FormBinding2 tabScheme;

    @NonNull
    public final ConstraintFourTextBinding octopusMaroon;

    @NonNull
    public final ConstraintFourTextBinding lupusDesigns;

    /**
     * Named btnNext but resolved from btn_payment_next, so renaming the ID means editing bind as
     * well as the field.
     */
    @NonNull
    public final Button btnNext;

    @NonNull
    public final CheckBox checkBoxFree;

    @NonNull
    public final LinearLayout layoutCheckBoxFree;

    @NonNull
    public final TextView tvLabelLogin;

    @NonNull
    public final ImageView ivModuleLogo;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ProgressBar progressBarMPC;

    @NonNull
    public final FrameLayout frameFingerprint;

    /**
     * orroBlue, fearlessClinic, calmBeach and separatorLineShadow are typed as plain View. Any
     * view class at those IDs is accepted without a cast failure.
     */
    @NonNull
    public final View orroBlue;

    @NonNull
    public final View fearlessClinic;

    @NonNull
    public final View calmBeach;

    @NonNull
    public final TextView squeakyPriory;

    @NonNull
    public final LoadingView inflatableListing;

    /**
     * shakyRain, womenNurse, electricMusician and accidentDemon share one type. Swapping two of
     * their IDs still compiles and silently swaps the fields.
     */
    @NonNull
    public final PaymentSwitchView shakyRain;

    @NonNull
    public final PaymentSwitchView womenNurse;

    @NonNull
    public final PaymentSwitchView electricMusician;

    @NonNull
    public final PaymentSwitchView accidentDemon;

    @NonNull
    public final CheckBox abrasiveStore;

    @NonNull
    public final LinearLayout repulsivePen;

    @NonNull
    public final TextView belligerentCouch;

    @NonNull
    public final ScrollView dashingLocket;

    @NonNull
    public final View separatorLineShadow;

    @NonNull
    public final TextView piquantAcrylic;

    @NonNull
    public final TextView blueStar;

    @NonNull
    public final TextView inconsequentialCircle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, after every view and nested binding has been
     * resolved.
     */
    private PaymentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ThreeTextBinding fireCharcoal, @NonNull FormBinding2 tabScheme,
            @NonNull ConstraintFourTextBinding octopusMaroon,
            @NonNull ConstraintFourTextBinding lupusDesigns, @NonNull Button btnNext,
            @NonNull CheckBox checkBoxFree, @NonNull LinearLayout layoutCheckBoxFree,
            @NonNull TextView tvLabelLogin, @NonNull ImageView ivModuleLogo,
            @NonNull ImageView ivInfo, @NonNull ProgressBar progressBarMPC,
            @NonNull FrameLayout frameFingerprint, @NonNull View orroBlue,
            @NonNull View fearlessClinic, @NonNull View calmBeach, @NonNull TextView squeakyPriory,
            @NonNull LoadingView inflatableListing, @NonNull PaymentSwitchView shakyRain,
            @NonNull PaymentSwitchView womenNurse, @NonNull PaymentSwitchView electricMusician,
            @NonNull PaymentSwitchView accidentDemon, @NonNull CheckBox abrasiveStore,
            @NonNull LinearLayout repulsivePen, @NonNull TextView belligerentCouch,
            @NonNull ScrollView dashingLocket, @NonNull View separatorLineShadow,
            @NonNull TextView piquantAcrylic, @NonNull TextView blueStar,
            @NonNull TextView inconsequentialCircle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fireCharcoal = fireCharcoal;
        this.tabScheme = tabScheme;
        this.octopusMaroon = octopusMaroon;
        this.lupusDesigns = lupusDesigns;
        this.btnNext = btnNext;
        this.checkBoxFree = checkBoxFree;
        this.layoutCheckBoxFree = layoutCheckBoxFree;
        this.tvLabelLogin = tvLabelLogin;
        this.ivModuleLogo = ivModuleLogo;
        this.ivInfo = ivInfo;
        this.progressBarMPC = progressBarMPC;
        this.frameFingerprint = frameFingerprint;
        this.orroBlue = orroBlue;
        this.fearlessClinic = fearlessClinic;
        this.calmBeach = calmBeach;
        this.squeakyPriory = squeakyPriory;
        this.inflatableListing = inflatableListing;
        this.shakyRain = shakyRain;
        this.womenNurse = womenNurse;
        this.electricMusician = electricMusician;
        this.accidentDemon = accidentDemon;
        this.abrasiveStore = abrasiveStore;
        this.repulsivePen = repulsivePen;
        this.belligerentCouch = belligerentCouch;
        this.dashingLocket = dashingLocket;
        this.separatorLineShadow = separatorLineShadow;
        this.piquantAcrylic = piquantAcrylic;
        this.blueStar = blueStar;
        this.inconsequentialCircle = inconsequentialCircle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in declaration order. The first missing ID throws NullPointerException with its
     * resource name, and the rest are not checked. The root is cast to ConstraintLayout only at
     * the end, so a wrong root type fails after every lookup has passed.
     */
    @NonNull
    public static PaymentSettingsBinding bind(@NonNull View rootView) {
        // The child is first found as a plain View, so a missing ID gets the same message as any
        // other view. Only then is it handed to ThreeTextBinding.bind, and any exception from that
        // call propagates out of this method unchanged.
        int fireCharcoalId = ResourceIds.fire_charcoal;
        View fireCharcoalView = ViewBindings.findChildViewById(rootView, fireCharcoalId);
        if (fireCharcoalView == null) {
            String resName = rootView.getResources().getResourceName(fireCharcoalId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ThreeTextBinding fireCharcoal = ThreeTextBinding.bind(fireCharcoalView);

        int tabSchemeId = ResourceIds.tab_scheme;
        View tabSchemeView = ViewBindings.findChildViewById(rootView, tabSchemeId);
        if (tabSchemeView == null) {
            String resName = rootView.getResources().getResourceName(tabSchemeId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // FormBinding2.bind runs only after tab_scheme is confirmed present. An earlier failure
        // stops before it is called.
        FormBinding2 tabScheme = FormBinding2.bind(tabSchemeView);

        int octopusMaroonId = ResourceIds.octopus_maroon;
        View octopusMaroonView = ViewBindings.findChildViewById(rootView, octopusMaroonId);
        if (octopusMaroonView == null) {
            String resName = rootView.getResources().getResourceName(octopusMaroonId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // octopus_maroon and lupus_designs both use ConstraintFourTextBinding but are bound
        // independently, giving two separate instances over two different children.
        ConstraintFourTextBinding octopusMaroon = ConstraintFourTextBinding.bind(octopusMaroonView);

        int lupusDesignsId = ResourceIds.lupus_designs;
        View lupusDesignsView = ViewBindings.findChildViewById(rootView, lupusDesignsId);
        if (lupusDesignsView == null) {
            String resName = rootView.getResources().getResourceName(lupusDesignsId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ConstraintFourTextBinding lupusDesigns = ConstraintFourTextBinding.bind(lupusDesignsView);

        // The button ID is btn_payment_next, not the btn_next that OnboardingBinding uses.
        int btnNextId = ResourceIds.btn_payment_next;
        Button btnNext = ViewBindings.findChildViewById(rootView, btnNextId);
        if (btnNext == null) {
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

        int tvLabelLoginId = ResourceIds.tv_label_login;
        TextView tvLabelLogin = ViewBindings.findChildViewById(rootView, tvLabelLoginId);
        if (tvLabelLogin == null) {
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
        ImageView ivInfo = ViewBindings.findChildViewById(rootView, ivInfoId);
        if (ivInfo == null) {
            String resName = rootView.getResources().getResourceName(ivInfoId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int progressBarMPCId = ResourceIds.progress_bar_mpc;
        ProgressBar progressBarMPC = ViewBindings.findChildViewById(rootView, progressBarMPCId);
        if (progressBarMPC == null) {
            String resName = rootView.getResources().getResourceName(progressBarMPCId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int frameFingerprintId = ResourceIds.frame_fingerprint;
        FrameLayout frameFingerprint = ViewBindings.findChildViewById(rootView, frameFingerprintId);
        if (frameFingerprint == null) {
            String resName = rootView.getResources().getResourceName(frameFingerprintId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int orroBlueId = ResourceIds.orro_blue;
        View orroBlue = ViewBindings.findChildViewById(rootView, orroBlueId);
        if (orroBlue == null) {
            String resName = rootView.getResources().getResourceName(orroBlueId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int fearlessClinicId = ResourceIds.fearless_clinic;
        View fearlessClinic = ViewBindings.findChildViewById(rootView, fearlessClinicId);
        if (fearlessClinic == null) {
            String resName = rootView.getResources().getResourceName(fearlessClinicId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int calmBeachId = ResourceIds.calm_beach;
        View calmBeach = ViewBindings.findChildViewById(rootView, calmBeachId);
        if (calmBeach == null) {
            String resName = rootView.getResources().getResourceName(calmBeachId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int squeakyPrioryId = ResourceIds.squeaky_priory;
        TextView squeakyPriory = ViewBindings.findChildViewById(rootView, squeakyPrioryId);
        if (squeakyPriory == null) {
            String resName = rootView.getResources().getResourceName(squeakyPrioryId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The view at inflatable_listing must be a LoadingView, or the assignment throws
        // ClassCastException rather than the missing-view message.
        int inflatableListingId = ResourceIds.inflatable_listing;
        LoadingView inflatableListing = ViewBindings.findChildViewById(rootView, inflatableListingId);
        if (inflatableListing == null) {
            String resName = rootView.getResources().getResourceName(inflatableListingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int shakyRainId = ResourceIds.shaky_rain;
        PaymentSwitchView shakyRain = ViewBindings.findChildViewById(rootView, shakyRainId);
        if (shakyRain == null) {
            String resName = rootView.getResources().getResourceName(shakyRainId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int womenNurseId = ResourceIds.women_nurse;
        PaymentSwitchView womenNurse = ViewBindings.findChildViewById(rootView, womenNurseId);
        if (womenNurse == null) {
            String resName = rootView.getResources().getResourceName(womenNurseId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int electricMusicianId = ResourceIds.electric_musician;
        PaymentSwitchView electricMusician = ViewBindings.findChildViewById(rootView, electricMusicianId);
        if (electricMusician == null) {
            String resName = rootView.getResources().getResourceName(electricMusicianId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int accidentDemonId = ResourceIds.accident_demon;
        PaymentSwitchView accidentDemon = ViewBindings.findChildViewById(rootView, accidentDemonId);
        if (accidentDemon == null) {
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

        int belligerentCouchId = ResourceIds.belligerent_couch;
        TextView belligerentCouch = ViewBindings.findChildViewById(rootView, belligerentCouchId);
        if (belligerentCouch == null) {
            String resName = rootView.getResources().getResourceName(belligerentCouchId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int dashingLocketId = ResourceIds.dashing_locket;
        ScrollView dashingLocket = ViewBindings.findChildViewById(rootView, dashingLocketId);
        if (dashingLocket == null) {
            String resName = rootView.getResources().getResourceName(dashingLocketId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int separatorLineShadowId = ResourceIds.separator_line_shadow;
        View separatorLineShadow = ViewBindings.findChildViewById(rootView, separatorLineShadowId);
        if (separatorLineShadow == null) {
            String resName = rootView.getResources().getResourceName(separatorLineShadowId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int piquantAcrylicId = ResourceIds.piquant_acrylic;
        TextView piquantAcrylic = ViewBindings.findChildViewById(rootView, piquantAcrylicId);
        if (piquantAcrylic == null) {
            String resName = rootView.getResources().getResourceName(piquantAcrylicId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int blueStarId = ResourceIds.blue_star;
        TextView blueStar = ViewBindings.findChildViewById(rootView, blueStarId);
        if (blueStar == null) {
            String resName = rootView.getResources().getResourceName(blueStarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int inconsequentialCircleId = ResourceIds.inconsequential_circle;
        TextView inconsequentialCircle = ViewBindings.findChildViewById(rootView, inconsequentialCircleId);
        if (inconsequentialCircle == null) {
            String resName = rootView.getResources().getResourceName(inconsequentialCircleId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // This layout's toolbar is found by settings_toolbar, not by the ResourceIds.toolbar used
        // by the other bindings.
        int toolbarId = ResourceIds.settings_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbar == null) {
            String resName = rootView.getResources().getResourceName(toolbarId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The cast here throws ClassCastException if the root is not a ConstraintLayout. It
        // happens only after all thirty lookups succeed.
        return new PaymentSettingsBinding(
                (ConstraintLayout) rootView,
                fireCharcoal,
                tabScheme,
                octopusMaroon,
                lupusDesigns,
                btnNext,
                checkBoxFree,
                layoutCheckBoxFree,
                tvLabelLogin,
                ivModuleLogo,
                ivInfo,
                progressBarMPC,
                frameFingerprint,
                orroBlue,
                fearlessClinic,
                calmBeach,
                squeakyPriory,
                inflatableListing,
                shakyRain,
                womenNurse,
                electricMusician,
                accidentDemon,
                abrasiveStore,
                repulsivePen,
                belligerentCouch,
                dashingLocket,
                separatorLineShadow,
                piquantAcrylic,
                blueStar,
                inconsequentialCircle,
                toolbar
        );
    }
}
