/*
 * Gives typed access to nineteen views inside a layout rooted at a ConstraintLayout, ten of them
 * text inputs or TextInputLayout wrappers, plus a toolbar, a button, a scroll view and a
 * LoadingView. Instances come only from bind, which takes a root the caller has already inflated.
 * bind resolves each id in turn, stops at the first one that is absent and throws with its
 * resource name; otherwise it passes every view to the private constructor. Every field is final
 * and non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.commonapp.ui.loading.LoadingView;

public final class LoadingFormBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout so getRoot can return it without a cast; it is the view given to
     * bind, not a view looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final Button submitButton;

    /**
     * Looked up by id like every other child, so the view under id KB must be a LoadingView, or
     * the typed local assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView messageText;

    /**
     * This is the androidx.appcompat Toolbar, so the view under id OL must be that class;
     * WizardScreenBinding resolves its toolbar with the same id OL.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayoutCompat compatLayout;

    @NonNull
    public final TextInputLayout fifthInputLayout;

    @NonNull
    public final AppCompatEditText plainInput;

    @NonNull
    public final TextInputEditText sixthInput;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextInputLayout seventhInputLayout;


    /**
     * Argument order must match the call in bind. Several parameters share a type (five
     * TextInputLayout, four TextInputEditText, three TextView), so swapping two of them still
     * compiles and quietly stores the wrong view in a field.
     */
    private LoadingFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextInputEditText firstInput,
        @NonNull TextInputLayout firstInputLayout,
        @NonNull TextInputEditText secondInput,
        @NonNull TextInputEditText thirdInput,
        @NonNull ImageView iconView,
        @NonNull TextInputLayout thirdInputLayout,
        @NonNull TextView captionText,
        @NonNull TextInputLayout fourthInputLayout,
        @NonNull Button submitButton,
        @NonNull LoadingView loadingView,
        @NonNull ScrollView scrollView,
        @NonNull TextView messageText,
        @NonNull Toolbar toolbar,
        @NonNull LinearLayoutCompat compatLayout,
        @NonNull TextInputLayout fifthInputLayout,
        @NonNull AppCompatEditText plainInput,
        @NonNull TextInputEditText sixthInput,
        @NonNull TextView footerText,
        @NonNull TextInputLayout seventhInputLayout
    ) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.iconView = iconView;
        this.thirdInputLayout = thirdInputLayout;
        this.captionText = captionText;
        this.fourthInputLayout = fourthInputLayout;
        this.submitButton = submitButton;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.toolbar = toolbar;
        this.compatLayout = compatLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.plainInput = plainInput;
        this.sixthInput = sixthInput;
        this.footerText = footerText;
        this.seventhInputLayout = seventhInputLayout;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the ConstraintLayout stored by bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * The caller must pass the root of the inflated layout itself: the lookups search only below
     * that view, and the final cast requires it to be a ConstraintLayout.
     */
    @NonNull
    public static LoadingFormBinding bind(@NonNull View rootView) {

        // Declared outside the labeled block so it stays in scope for the error path after a
        // break.
        int id;
        missingId:
        {

            // Lookups run in a fixed order and the first null ends the search; with firstInput and
            // firstInputLayout present and secondInput absent, the block breaks with id equal to
            // kb and the remaining sixteen ids are never checked.
            id = AppResources.ResourceIds.v5;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) break missingId;

            id = AppResources.ResourceIds.w5;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) break missingId;

            id = AppResources.ResourceIds.kb;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) break missingId;

            id = AppResources.ResourceIds.Ik;
            TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) break missingId;

            id = AppResources.ResourceIds.to;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) break missingId;

            id = AppResources.ResourceIds.zu;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) break missingId;

            id = AppResources.ResourceIds.mz;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) break missingId;

            id = AppResources.ResourceIds.Ez;
            TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) break missingId;

            // Declared as android.widget.Button, so a view of another class under id DB fails at
            // this assignment rather than at the null check.
            id = AppResources.ResourceIds.DB;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;

            id = AppResources.ResourceIds.KB;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) break missingId;

            id = AppResources.ResourceIds.WD;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = AppResources.ResourceIds.yH;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missingId;

            id = AppResources.ResourceIds.OL;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = AppResources.ResourceIds.XN;
            LinearLayoutCompat compatLayout = ViewBindings.findChildViewById(rootView, id);
            if (compatLayout == null) break missingId;

            id = AppResources.ResourceIds.YN;
            TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthInputLayout == null) break missingId;

            id = AppResources.ResourceIds.ZN;
            AppCompatEditText plainInput = ViewBindings.findChildViewById(rootView, id);
            if (plainInput == null) break missingId;

            id = AppResources.ResourceIds.aO;
            TextInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) break missingId;

            id = AppResources.ResourceIds.bO;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;

            id = AppResources.ResourceIds.cO;
            TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (seventhInputLayout == null) break missingId;

            // The cast comes only after all nineteen lookups succeed, so a root of the wrong type
            // with every child present fails with ClassCastException rather than the missing-view
            // error.
            return new LoadingFormBinding(
                (ConstraintLayout)rootView,
                firstInput,
                firstInputLayout,
                secondInput,
                thirdInput,
                iconView,
                thirdInputLayout, captionText, fourthInputLayout, submitButton, loadingView, scrollView, messageText, toolbar,
                compatLayout, fifthInputLayout, plainInput, sixthInput, footerText, seventhInputLayout
            );
        }

        // Reached only through a break; getResourceName yields the full package:type/entry name,
        // which is appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
