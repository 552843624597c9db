/*
 * Binds the transfer_impossible view tree: a root LinearLayout holding a Toolbar, an ImageView,
 * two TextViews and a Button. Callers reach it through inflate, which builds the tree from the
 * layout and forwards its root to bind, or through bind alone for a tree built elsewhere. bind
 * checks the five ids in field order and constructs the binding only once all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the transfer_impossible layout. bind throws rather than build a partial binding.
 */
public final class TransferImpossibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx appcompat Toolbar, so the view under this id must be that class or a subclass; a
   * platform android.widget.Toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button actionButton;

  private TransferImpossibleBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferImpossibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferImpossibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout's own root; inflating with attachToRoot true would return parent
    // instead, which is why attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.transfer_impossible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferImpossibleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new TransferImpossibleBinding((LinearLayout) rootView, toolbar, imageView, titleView, descriptionView, actionButton);
    }
    // Example: a tree with toolbar and imageView but no titleView stops at the third lookup, so
    // this names titleView, and descriptionView and actionButton are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
