/*
 * Binds a row holding an action button, a check box, a title, a progress bar and a RelativeLayout
 * container. Unlike the other row binding, inflate places the layout's views into an existing
 * parent and then binds that parent. The stored root is therefore the caller's ViewGroup, not a
 * view this class created. bind finds the five required children beneath that root, or throws
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class ProgressRowBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root may be whatever parent the caller supplied to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  private ProgressRowBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull CheckBox checkBox, @NonNull TextView titleText, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming the argument, since the inflated views
    // have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so parent holds them afterwards.
    inflater.inflate(LayoutIds.progressRow, parent);
    // Binds parent itself because the inflated children now sit beneath it.
    return bind(parent);
  }

  @NonNull
  public static ProgressRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order action button, check box, title, progress bar, container. If a
    // lookup fails, id keeps the ID that was last attempted.
    missingId: {
      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a View.
      return new ProgressRowBinding(rootView, actionButton, checkBox, titleText, progressBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
