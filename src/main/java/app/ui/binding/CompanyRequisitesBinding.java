/*
 * Holds direct references to the views of a screen layout whose root is a CoordinatorLayout, so
 * callers can skip repeated findViewById calls. inflate builds the tree from layout c3 and hands
 * the root to bind. bind resolves 53 required children by id in a fixed order, and the first one
 * that is absent ends the search with a NullPointerException naming its resource. Only when every
 * lookup succeeds does bind call the private constructor, so a finished binding holds no null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.modulBuhBanner.ModulBuhBanner;
import welrera.ru.commonapp.ui.validators.CallbackValidator;
import welrera.ru.commonapp.ui.validators.FormValidator;
import welrera.ru.commonapp.ui.validators.InnValidator;
import welrera.ru.commonapp.ui.validators.KppValidator;
import welrera.ru.commonapp.ui.validators.TextInputValidatorLayout;

public final class CompanyRequisitesBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as CoordinatorLayout
     * rather than plain View.
     */
    @NonNull private final CoordinatorLayout root;
    /**
     * Every public field below is final and was found non-null by bind before construction, so
     * callers can read it directly instead of searching the tree again.
     */
    @NonNull public final TextView labelPrimary;
    @NonNull public final TextView labelSecondary;
    @NonNull public final Button submitButton;
    @NonNull public final LinearLayout sectionOne;
    @NonNull public final LinearLayout sectionTwo;
    @NonNull public final SwitchCompat enableSwitch;
    @NonNull public final LinearLayout sectionThree;
    @NonNull public final ModulBuhBanner banner;
    @NonNull public final EditText inputField;
    @NonNull public final LinearLayout sectionFour;
    @NonNull public final LinearLayout sectionFive;
    @NonNull public final Button actionButton;
    @NonNull public final TextView hintLabel;
    /**
     * The validator views and TextInputValidatorLayout are bound exactly like plain widgets: bind
     * only finds them and casts them to their class, and configures nothing on them.
     */
    @NonNull public final FormValidator formValidator;
    @NonNull public final CallbackValidator callbackValidator;
    @NonNull public final TextInputEditText textInput1;
    @NonNull public final TextInputValidatorLayout validatorLayout1;
    @NonNull public final InnValidator innValidator;
    @NonNull public final TextInputValidatorLayout validatorLayout2;
    @NonNull public final TextInputEditText textInput2;
    @NonNull public final TextInputEditText textInput3;
    @NonNull public final TextInputEditText textInput4;
    @NonNull public final CallbackValidator callbackValidator2;
    @NonNull public final TextInputEditText textInput5;
    @NonNull public final KppValidator kppValidator;
    @NonNull public final LinearLayout sectionSix;
    @NonNull public final LoadingView loadingView;
    @NonNull public final TextInputEditText textInput6;
    @NonNull public final TextInputEditText textInput7;
    @NonNull public final TextView labelThree;
    @NonNull public final TextView labelFour;
    @NonNull public final RelativeLayout relativeLayoutOne;
    @NonNull public final TextInputEditText textInput8;
    @NonNull public final LinearLayout sectionSeven;
    @NonNull public final LinearLayout sectionEight;
    /**
     * bind sets no adapter or layout manager here; any wiring beyond what the layout itself
     * declares is left to the caller.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RelativeLayout relativeLayoutTwo;
    @NonNull public final NestedScrollView scrollContainer;
    @NonNull public final TextInputEditText textInput9;
    @NonNull public final LinearLayout sectionNine;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final Toolbar toolbar;
    @NonNull public final LinearLayout sectionTen;
    @NonNull public final TextInputLayout inputLayout1;
    @NonNull public final TextInputLayout inputLayout2;
    @NonNull public final TextInputLayout inputLayout3;
    @NonNull public final TextInputLayout inputLayout4;
    @NonNull public final TextInputLayout inputLayout5;
    @NonNull public final TextInputLayout inputLayout6;
    @NonNull public final TextInputLayout inputLayout7;
    @NonNull public final TextInputLayout inputLayout8;
    @NonNull public final TextInputLayout inputLayout9;
    @NonNull public final LinearLayout sectionEleven;

    /**
     * Private, so bind is the only way to build an instance. The constructor does no checks of its
     * own and relies on bind having verified every argument. Many neighbouring parameters share a
     * type, so swapping two of them would still compile but put the wrong view in a field.
     */
    private CompanyRequisitesBinding(
            @NonNull CoordinatorLayout root, @NonNull TextView labelPrimary, @NonNull TextView labelSecondary, @NonNull Button submitButton,
            @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo, @NonNull SwitchCompat enableSwitch, @NonNull LinearLayout sectionThree,
            @NonNull ModulBuhBanner banner, @NonNull EditText inputField, @NonNull LinearLayout sectionFour, @NonNull LinearLayout sectionFive,
            @NonNull Button actionButton, @NonNull TextView hintLabel, @NonNull FormValidator formValidator, @NonNull CallbackValidator callbackValidator,
            @NonNull TextInputEditText textInput1, @NonNull TextInputValidatorLayout validatorLayout1, @NonNull InnValidator innValidator,
            @NonNull TextInputValidatorLayout validatorLayout2, @NonNull TextInputEditText textInput2, @NonNull TextInputEditText textInput3,
            @NonNull TextInputEditText textInput4, @NonNull CallbackValidator callbackValidator2, @NonNull TextInputEditText textInput5,
            @NonNull KppValidator kppValidator, @NonNull LinearLayout sectionSix, @NonNull LoadingView loadingView,
            @NonNull TextInputEditText textInput6, @NonNull TextInputEditText textInput7, @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull RelativeLayout relativeLayoutOne, @NonNull TextInputEditText textInput8, @NonNull LinearLayout sectionSeven,
            @NonNull LinearLayout sectionEight, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayoutTwo,
            @NonNull NestedScrollView scrollContainer, @NonNull TextInputEditText textInput9, @NonNull LinearLayout sectionNine,
            @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull LinearLayout sectionTen,
            @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayout3,
            @NonNull TextInputLayout inputLayout4, @NonNull TextInputLayout inputLayout5, @NonNull TextInputLayout inputLayout6,
            @NonNull TextInputLayout inputLayout7, @NonNull TextInputLayout inputLayout8, @NonNull TextInputLayout inputLayout9,
            @NonNull LinearLayout sectionEleven) {
        this.root = root;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.submitButton = submitButton;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.enableSwitch = enableSwitch;
        this.sectionThree = sectionThree;
        this.banner = banner;
        this.inputField = inputField;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.actionButton = actionButton;
        this.hintLabel = hintLabel;
        this.formValidator = formValidator;
        this.callbackValidator = callbackValidator;
        this.textInput1 = textInput1;
        this.validatorLayout1 = validatorLayout1;
        this.innValidator = innValidator;
        this.validatorLayout2 = validatorLayout2;
        this.textInput2 = textInput2;
        this.textInput3 = textInput3;
        this.textInput4 = textInput4;
        this.callbackValidator2 = callbackValidator2;
        this.textInput5 = textInput5;
        this.kppValidator = kppValidator;
        this.sectionSix = sectionSix;
        this.loadingView = loadingView;
        this.textInput6 = textInput6;
        this.textInput7 = textInput7;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.relativeLayoutOne = relativeLayoutOne;
        this.textInput8 = textInput8;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.recyclerView = recyclerView;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.scrollContainer = scrollContainer;
        this.textInput9 = textInput9;
        this.sectionNine = sectionNine;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.sectionTen = sectionTen;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.inputLayout7 = inputLayout7;
        this.inputLayout8 = inputLayout8;
        this.inputLayout9 = inputLayout9;
        this.sectionEleven = sectionEleven;
    }

    /**
     * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers get the
     * concrete root without a cast.
     */
    @Override
    @NonNull public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CompanyRequisitesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root instead of
        // parent, which is what bind needs. When parent is non-null it still supplies layout
        // params for that root.
        View root = inflater.inflate(AppResources.LayoutIds.c3, parent, false);
        // addView is only reached here, so parent must be non-null when attachToParent is true. A
        // null parent with false is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree gets the same checks as any view handed to bind directly.
        return bind(root);
    }

    @NonNull
    public static CompanyRequisitesBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last assigned value survives a break and can be named
        // in the error after the block.
        int id;
        // Each break out of this labelled block skips the constructor call and lands on the throw
        // below. Falling through to the return is the only way to finish without an exception.
        missingId:
        {
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees;
            // the root itself is never matched.
            id = AppResources.ViewIds.q0;
            // The generic result is cast to the local's declared type at this assignment. A view
            // of another class under this id therefore throws ClassCastException instead of
            // reaching the null check.
            TextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary == null) {
                break missingId;
            }

            id = AppResources.ViewIds.r0;
            TextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
            if (labelSecondary == null) {
                break missingId;
            }

            // This ViewIds.c5 and the LayoutIds.c5 used by another binding are fields of different
            // nested classes, so nothing ties their values together.
            id = AppResources.ViewIds.c5;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Q7;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.T7;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.U7;
            // The cast targets the appcompat SwitchCompat class, so a framework Switch declared
            // under this id would fail here.
            SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = AppResources.ViewIds.u8;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = AppResources.ViewIds.a9;
            // Views from the commonapp package are found the same way as framework widgets; only
            // their declared class matters to the cast.
            ModulBuhBanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Rc;
            // This field is typed as plain EditText while the others are TextInputEditText. A
            // TextInputEditText placed under this id would still pass the cast because it extends
            // EditText, but the reverse would not.
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Sc;
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Je;
            LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }

            id = AppResources.ViewIds.qf;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.vl;
            TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Ul;
            FormValidator formValidator = ViewBindings.findChildViewById(rootView, id);
            if (formValidator == null) {
                break missingId;
            }

            // Two CallbackValidator views are bound, under Mo here and oq further down. Each is
            // checked on its own, so finding one says nothing about the other.
            id = AppResources.ViewIds.Mo;
            CallbackValidator callbackValidator = ViewBindings.findChildViewById(rootView, id);
            if (callbackValidator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Xo;
            TextInputEditText textInput1 = ViewBindings.findChildViewById(rootView, id);
            if (textInput1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.So;
            TextInputValidatorLayout validatorLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (validatorLayout1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Vo;
            InnValidator innValidator = ViewBindings.findChildViewById(rootView, id);
            if (innValidator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Wo;
            TextInputValidatorLayout validatorLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (validatorLayout2 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.mp;
            TextInputEditText textInput2 = ViewBindings.findChildViewById(rootView, id);
            if (textInput2 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.np;
            TextInputEditText textInput3 = ViewBindings.findChildViewById(rootView, id);
            if (textInput3 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pp;
            TextInputEditText textInput4 = ViewBindings.findChildViewById(rootView, id);
            if (textInput4 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.oq;
            CallbackValidator callbackValidator2 = ViewBindings.findChildViewById(rootView, id);
            if (callbackValidator2 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.uq;
            TextInputEditText textInput5 = ViewBindings.findChildViewById(rootView, id);
            if (textInput5 == null) {
                break missingId;
            }

            // Lookups run in source order rather than id order; tq is looked up after uq, for
            // example. This order only decides which absent view is reported when several are
            // missing.
            id = AppResources.ViewIds.tq;
            KppValidator kppValidator = ViewBindings.findChildViewById(rootView, id);
            if (kppValidator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.zq;
            LinearLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
            if (sectionSix == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Or;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.zs;
            TextInputEditText textInput6 = ViewBindings.findChildViewById(rootView, id);
            if (textInput6 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Gu;
            TextInputEditText textInput7 = ViewBindings.findChildViewById(rootView, id);
            if (textInput7 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Ru;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Su;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = AppResources.ViewIds.gy;
            RelativeLayout relativeLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutOne == null) {
                break missingId;
            }

            id = AppResources.ViewIds.uz;
            TextInputEditText textInput8 = ViewBindings.findChildViewById(rootView, id);
            if (textInput8 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.yz;
            LinearLayout sectionSeven = ViewBindings.findChildViewById(rootView, id);
            if (sectionSeven == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Nz;
            LinearLayout sectionEight = ViewBindings.findChildViewById(rootView, id);
            if (sectionEight == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Oz;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.SC;
            RelativeLayout relativeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutTwo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ZD;
            // Because findChildViewById walks each child subtree in turn, views nested inside this
            // scroll container, the app bar or any section are still found from rootView.
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.yE;
            TextInputEditText textInput9 = ViewBindings.findChildViewById(rootView, id);
            if (textInput9 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.qG;
            LinearLayout sectionNine = ViewBindings.findChildViewById(rootView, id);
            if (sectionNine == null) {
                break missingId;
            }

            id = AppResources.ViewIds.NL;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.OL;
            // The cast targets the androidx.appcompat Toolbar, so a framework
            // android.widget.Toolbar under this id would throw ClassCastException here.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.bM;
            LinearLayout sectionTen = ViewBindings.findChildViewById(rootView, id);
            if (sectionTen == null) {
                break missingId;
            }

            id = AppResources.ViewIds.SS;
            // Each of the nine TextInputLayout lookups is checked separately. If the one for WS is
            // absent, the search stops there and XS, YS, ZS, aT and bT are never tried.
            TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.TS;
            TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout2 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.US;
            TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout3 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.VS;
            TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout4 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.WS;
            TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout5 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.XS;
            TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout6 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.YS;
            TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout7 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ZS;
            TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout8 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.aT;
            TextInputLayout inputLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout9 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.bT;
            // Getting past this check means all 53 children were found, which is the only path to
            // the return below.
            LinearLayout sectionEleven = ViewBindings.findChildViewById(rootView, id);
            if (sectionEleven == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after every child lookup. A root of
            // another class therefore throws ClassCastException rather than the missing-view
            // error. The arguments must keep the constructor's order.
            return new CompanyRequisitesBinding((CoordinatorLayout) rootView, labelPrimary, labelSecondary, submitButton,
                    sectionOne, sectionTwo, enableSwitch, sectionThree, banner, inputField, sectionFour, sectionFive, actionButton, hintLabel,
                    formValidator, callbackValidator, textInput1, validatorLayout1, innValidator, validatorLayout2, textInput2,
                    textInput3, textInput4, callbackValidator2, textInput5, kppValidator, sectionSix, loadingView, textInput6, textInput7,
                    labelThree, labelFour, relativeLayoutOne, textInput8, sectionSeven, sectionEight, recyclerView, relativeLayoutTwo,
                    scrollContainer, textInput9, sectionNine, appBar, toolbar, sectionTen, inputLayout1, inputLayout2,
                    inputLayout3, inputLayout4, inputLayout5, inputLayout6, inputLayout7, inputLayout8, inputLayout9,
                    sectionEleven);
        }
        // Reached only through a break, with id still holding the failed lookup's constant. For
        // example, if q0 and r0 resolve but c5 does not, id is c5 here, and getResourceName turns
        // it into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // A single absent view fails the whole bind, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
