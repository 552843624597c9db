/*
 * Gives typed, non-null references to the eight child views of a card item layout and to its
 * ConstraintLayout root. inflate builds the layout from LayoutIds.cardItem and passes the root to
 * bind. bind looks up each child by its ViewIds id in a fixed order. It either builds the binding
 * with all of them or throws, naming the first id it could not find. All fields are final, so a
 * binding always describes the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;

    /**
     * Called only from bind, after every lookup has returned a view, so all nine arguments are
     * non-null.
     */
    private CardItemBinding(@NonNull ConstraintLayout rootView1, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = rootView1;
        this.titleText = textView;
        this.contentLayout = linearLayout;
        this.subtitleText = textView2;
        this.iconView = imageView;
        this.actionsLayout = linearLayout2;
        this.amountText = textView3;
        this.dateText = textView4;
        this.statusText = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view that was passed to bind, which bind cast to ConstraintLayout.
        return this.rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToParent false even when z is true, so viewGroup still supplies
        // layout params while attaching is done by hand below. When z is true, viewGroup must not
        // be null, because addView is called on it.
        View inflate = layoutInflater.inflate(LayoutIds.cardItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after the optional addView, so a missing child throws with the view
        // already added to viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        // i holds the id being checked, and every failing branch below copies its own id into i,
        // so the exception names the first missing view. For example, if the title and content
        // layout are found but the subtitle is not, i becomes i3 and the message names the
        // ViewIds.cardSubtitleText resource.
        int i = ViewIds.cardTitleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            int i2 = ViewIds.cardContentLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
            if (linearLayout != null) {
                int i3 = ViewIds.cardSubtitleText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView2 != null) {
                    int i4 = ViewIds.cardIconView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i4);
                    if (imageView != null) {
                        int i5 = ViewIds.cardActionsLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i5);
                        if (linearLayout2 != null) {
                            int i6 = ViewIds.cardAmountText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i6);
                            if (textView3 != null) {
                                int i7 = ViewIds.cardDateText;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i7);
                                if (textView4 != null) {
                                    int i8 = ViewIds.cardStatusText;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i8);
                                    if (textView5 != null) {
                                        // The root itself is cast to ConstraintLayout, so a layout
                                        // with any other root type fails here with
                                        // ClassCastException, after all children were found.
                                        return new CardItemBinding((ConstraintLayout) view, textView, linearLayout, textView2, imageView, linearLayout2, textView3, textView4, textView5);
                                    }
                                    i = i8;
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
