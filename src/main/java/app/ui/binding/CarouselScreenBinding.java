/*
 * Binds a ConstraintLayout screen holding an account carousel, two linear sections, a scroll view,
 * a toolbar and an included sub-layout. bind looks up each child by id in a fixed order and binds
 * the included layout's view through MainActivityView.bind. It reuses the root itself as
 * contentLayout, so that field and getRoot return the same object. Any missing child ends the
 * lookups and throws with that child's resource name. There is no inflate method, so the root must
 * already be inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.BankAccountCarouselView;
import resources.ViewIds;

public final class CarouselScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BankAccountCarouselView carouselView;

    /**
     * Same object as the root. bind fills it with a cast, not a lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView badgeView;

    /**
     * A nested binding for the included layout, not a view. The included layout's children are
     * reached through it.
     */
    @NonNull
    public final MainActivityView includedBinding;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    /**
     * Parameter order differs from field order: firstLayout comes last. Arguments must be matched
     * to this order, because several parameters share a type.
     */
    private CarouselScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull BankAccountCarouselView carouselView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView badgeView, @NonNull MainActivityView includedBinding,
            @NonNull Button actionButton, @NonNull LinearLayout secondLayout,
            @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
            @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
            @NonNull TextView titleView, @NonNull LinearLayout firstLayout) {
        this.rootView = rootView;
        this.carouselView = carouselView;
        this.contentLayout = contentLayout;
        this.firstLayout = firstLayout;
        this.badgeView = badgeView;
        this.includedBinding = includedBinding;
        this.actionButton = actionButton;
        this.secondLayout = secondLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = ViewIds.carouselId;
            BankAccountCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
            if (carouselView == null) {
                break missingId;
            }

            id = ViewIds.carouselTitleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.firstLayoutId;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.badgeId;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = ViewIds.secondLayoutId;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ViewIds.carouselProgressId;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.carouselScrollId;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.includedId;
            // Looked up as a plain View because its own children are bound in the next step.
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            // The included layout is bound before the remaining lookups. Any exception
            // MainActivityView.bind raises therefore surfaces before a missing button, image or
            // toolbar could be reported.
            MainActivityView binding_includedBinding = MainActivityView.bind(includedBinding);

            id = ViewIds.carouselButtonId;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // No lookup or null check is needed because this is the root. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, which ends bind before the
            // image and toolbar are checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ViewIds.carouselImageId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Searched only within this root's subtree, so the same id used by other screens does
            // not clash.
            id = ViewIds.toolbarId;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with firstLayout passed last. Moving it to
            // field order would put the wrong view in the wrong parameter.
            return new CarouselScreenBinding((ConstraintLayout) rootView, carouselView,
                    contentLayout, badgeView, binding_includedBinding, actionButton, secondLayout,
                    imageView, progressBar, scrollView, toolbar, titleView, firstLayout);
        }
        // Example: if every view up to the scroll view exists but the included layout is missing,
        // id holds ViewIds.includedId and its name is used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
