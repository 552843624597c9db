/*
 * Gives typed, non-null references to fourteen child views of an already inflated screen layout.
 * These include a toolbar, a list, two buttons and two custom views from the design and payments
 * packages. There is no inflate method here: a caller inflates the layout and passes its root to
 * bind. bind looks up the children by ViewIds in a fixed order, stops at the first one not found,
 * and builds the binding only when every lookup succeeds. The passed root must be a
 * ConstraintLayout, and the result never changes after construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

import com.google.android.material.appbar.MaterialToolbar;

import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.common_payments.views.PaymentInputView;

public final class ScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final FrameLayout secondaryContainer;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final NotificationBannerView bannerView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final PaymentInputView paymentInput;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as plain View, so whatever view type carries ViewIds.dividerView is accepted without a
     * cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView footerText;
    /**
     * A nested ConstraintLayout found by ViewIds.screenContentLayout; it is a different object
     * from rootView, which is the view given to bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Called only from bind, once all fourteen lookups have returned views, so no field is ever
     * null.
     */
    private ScreenBinding(@NonNull ConstraintLayout rootView1, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull Button button, @NonNull FrameLayout frameLayout2, @NonNull Button button2, @NonNull NotificationBannerView notificationBannerView, @NonNull ImageView imageView, @NonNull PaymentInputView paymentInputView, @NonNull TextView textView, @NonNull View view, @NonNull MaterialToolbar materialToolbar, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout) {
        this.rootView = rootView1;
        this.progressContainer = frameLayout;
        this.itemsList = recyclerView;
        this.primaryButton = button;
        this.secondaryContainer = frameLayout2;
        this.secondaryButton = button2;
        this.bannerView = notificationBannerView;
        this.logoView = imageView;
        this.paymentInput = paymentInputView;
        this.titleText = textView;
        this.dividerView = view;
        this.toolbar = materialToolbar;
        this.closeIcon = imageView2;
        this.footerText = textView2;
        this.contentLayout = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, already cast to ConstraintLayout there.
        return this.rootView;
    }

    /**
     * Expects the root of a layout that already contains every listed id. When several ids are
     * absent, the order of the lookups below decides which one is reported.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View view) {
        // Each failing branch overwrites i with the id it tried, so i holds the first missing id
        // when the final throw is reached. If the progress container, the list and the primary
        // button are present but the secondary container is not, i ends as i4 and the message
        // names ViewIds.secondaryContainer.
        int i = ViewIds.screenProgressContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            int i2 = ViewIds.itemsList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i2);
            if (recyclerView != null) {
                int i3 = ViewIds.primaryButton;
                Button button = (Button) ViewBindings.findChildViewById(view, i3);
                if (button != null) {
                    int i4 = ViewIds.secondaryContainer;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i4);
                    if (frameLayout2 != null) {
                        int i5 = ViewIds.secondaryButton;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, i5);
                        if (button2 != null) {
                            int i6 = ViewIds.bannerView;
                            // The cast requires the view under ViewIds.bannerView to be a
                            // NotificationBannerView or a subclass; any other type throws
                            // ClassCastException instead of the missing-view exception.
                            NotificationBannerView notificationBannerView = (NotificationBannerView) ViewBindings.findChildViewById(view, i6);
                            if (notificationBannerView != null) {
                                int i7 = ViewIds.logoView;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i7);
                                if (imageView != null) {
                                    int i8 = ViewIds.paymentInput;
                                    // The same rule holds for PaymentInputView: a view of another
                                    // class under this id fails the cast instead of being reported
                                    // as missing.
                                    PaymentInputView paymentInputView = (PaymentInputView) ViewBindings.findChildViewById(view, i8);
                                    if (paymentInputView != null) {
                                        int i9 = ViewIds.screenTitleText;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i9);
                                        if (textView != null) {
                                            int i10 = ViewIds.dividerView;
                                            // Left uncast and passed straight to the constructor
                                            // as dividerView.
                                            View findChildViewById = ViewBindings.findChildViewById(view, i10);
                                            if (findChildViewById != null) {
                                                int i11 = ViewIds.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i11);
                                                if (materialToolbar != null) {
                                                    int i12 = ViewIds.closeIcon;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i12);
                                                    if (imageView2 != null) {
                                                        int i13 = ViewIds.footerText;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i13);
                                                        if (textView2 != null) {
                                                            int i14 = ViewIds.screenContentLayout;
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i14);
                                                            if (constraintLayout != null) {
                                                                // Reached only in the innermost branch; casting the
                                                                // root to ConstraintLayout throws ClassCastException
                                                                // if the layout's root is of another type.
                                                                return new ScreenBinding((ConstraintLayout) view, frameLayout, recyclerView, button, frameLayout2, button2, notificationBannerView, imageView, paymentInputView, textView, findChildViewById, materialToolbar, imageView2, textView2, constraintLayout);
                                                            }
                                                            // From here outward, each else branch records which
                                                            // lookup failed; none of them returns, so control
                                                            // always falls through to the throw.
                                                            i = i14;
                                                        } else {
                                                            i = i13;
                                                        }
                                                    } else {
                                                        i = i12;
                                                    }
                                                } else {
                                                    i = i11;
                                                }
                                            } else {
                                                i = i10;
                                            }
                                        } else {
                                            i = i9;
                                        }
                                    } else {
                                        i = i8;
                                    }
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // getResourceName converts the numeric id to its resource name for the message; the method
        // throws NullPointerException and never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
