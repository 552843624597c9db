/*
 * Binds a ConstraintLayout screen with a list area, a loading view, two nested label rows, a
 * toolbar and three buttons. bind looks up each child beneath the root in a fixed order and wraps
 * the two row views in their own LabelWithIconsBinding instances. It casts the root only once all
 * eight lookups succeed; the first missing id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welrera.ru.commonapp.ui.loading.LoadingView;

import app.resources.ResourceIds;

public final class LoadingToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LoadingView loadingView;

    /**
     * A nested binding rather than a plain view; the row's own children are reached through it.
     */
    @NonNull
    public final LabelWithIconsBinding firstItem;

    @NonNull
    public final LabelWithIconsBinding secondItem;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final Button cancelButton;

    private LoadingToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listLayout, @NonNull LoadingView loadingView, @NonNull LabelWithIconsBinding firstItem, @NonNull LabelWithIconsBinding secondItem, @NonNull Button actionButton, @NonNull Toolbar toolbar, @NonNull MaterialButton confirmButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.loadingView = loadingView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingToolbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = ResourceIds.listLayout;
            LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            // The loading view sits under the progressView id, the same constant
            // ProgressDetailBinding casts to a ProgressBar, so the id alone does not fix the view
            // class.
            id = ResourceIds.progressView;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.firstItem;
            // Found as a plain View because its children are resolved by the nested binding, not
            // here.
            View firstItemView = ViewBindings.findChildViewById(rootView, id);
            if (firstItemView == null) {
                break missingId;
            }
            // Called outside any break, so a failure inside this bind propagates from the call
            // itself and never reaches the message built below.
            LabelWithIconsBinding firstItem = LabelWithIconsBinding.bind(firstItemView);

            id = ResourceIds.secondItem;
            View secondItemView = ViewBindings.findChildViewById(rootView, id);
            if (secondItemView == null) {
                break missingId;
            }
            LabelWithIconsBinding secondItem = LabelWithIconsBinding.bind(secondItemView);

            id = ResourceIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.confirmButton;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ResourceIds.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // The root cast happens only here, after every lookup succeeded, so a root of the
            // wrong type surfaces as a ClassCastException rather than a missing-view message.
            return new LoadingToolbarBinding((ConstraintLayout) rootView, listLayout, loadingView, firstItem,
                    secondItem, actionButton, toolbar, confirmButton, cancelButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
