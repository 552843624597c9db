/*
 * Binds a transaction detail screen rooted in a ConstraintLayout, collecting an amount view, two
 * text views, two linear containers and a loading view. inflate builds the transaction-detail
 * layout, optionally attaches it to the given parent, and hands the new view to bind. bind looks
 * up the six children in a nested chain and throws with the resource name of the first one
 * missing, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;
import resources.LayoutIds;
import resources.ViewIds;

public final class TransactionDetailBinding7 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TransactionAmountView amount;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView secondText;

    /**
     * Filled from transactionSecondContent, the last lookup in bind.
     */
    @NonNull
    public final LinearLayout secondContent;

    /**
     * Found under ViewIds.loadingView and cast to LoadingView. DetailsBinding4 casts the same id
     * to FrameLayout, so each layout must use the class its binding expects.
     */
    @NonNull
    public final LoadingView loadingView;

    /**
     * Filled from transactionContent, the fourth lookup.
     */
    @NonNull
    public final LinearLayout content;

    /**
     * The first LinearLayout parameter goes to content and the second to secondContent, matching
     * lookup order rather than field declaration order.
     */
    private TransactionDetailBinding7(@NonNull ConstraintLayout constraintLayout, @NonNull TransactionAmountView transactionAmountView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull LoadingView loadingView, @NonNull LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.amount = transactionAmountView;
        this.text = textView;
        this.secondText = textView2;
        this.content = linearLayout;
        this.loadingView = loadingView;
        this.secondContent = linearLayout2;
    }

    @NonNull
    public static TransactionDetailBinding7 bind(@NonNull View view) {
        // id is kept current so the message names the failing id. If the amount and both texts are
        // found but transactionContent is not, the loading view and second content are never
        // looked up.
        int id = ViewIds.transactionAmount;
        TransactionAmountView transactionAmountView = (TransactionAmountView) ViewBindings.findChildViewById(view, id);
        if (transactionAmountView != null) {
            id = ViewIds.transactionText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.transactionSecondText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = ViewIds.transactionContent;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = ViewIds.loadingView;
                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, id);
                        if (loadingView != null) {
                            id = ViewIds.transactionSecondContent;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                // The root is cast last, after all six children are found. A root
                                // that is not a ConstraintLayout throws ClassCastException here.
                                return new TransactionDetailBinding7((ConstraintLayout) view, transactionAmountView, textView, textView2, linearLayout, loadingView, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TransactionDetailBinding7 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the view, so bind still receives the inflated view as its root.
        View inflate = layoutInflater.inflate(welrera.ru.commonapp.R.layout.transaction_detail_3, viewGroup, false);
        // If z is true and viewGroup is null, addView is called on null, so attaching requires a
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
