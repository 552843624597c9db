/*
 * Wraps the fragment_credit_connected layout so callers reach its title, action button, toolbar
 * and icon through typed fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind checks the four required ids in a fixed order and calls the
 * constructor only after all of them are found. getRoot then returns the LinearLayout that bind
 * received.
 */
package welrera.ru.commonapp.databinding;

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
 * Holds the views of the fragment_credit_connected layout. bind throws rather than build a partial binding.
 */
public final class FragmentCreditConnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView iconView;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * argument has been found.
   */
  private FragmentCreditConnectedBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull Button actionButton, @NonNull Toolbar toolbar, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no LayoutParams from a container, so layout_* attributes
    // on the root are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root rather than parent.
    // parent is still used to build LayoutParams, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_credit_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditConnectedBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and goes straight to the throw below,
    // while id still holds the id that was missing.
    missingId: {
      // id is set before each lookup so the error names the first absent view in this order. If
      // titleView and iconView are both missing, only titleView is reported.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout. A root of any other class
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentCreditConnectedBinding((LinearLayout) rootView, titleView, actionButton, toolbar, iconView);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
