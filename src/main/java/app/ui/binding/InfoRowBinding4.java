/*
 * Inflates and binds an info row built on a ConstraintLayout root. Four TextViews and an ImageView
 * are looked up by id, and the root is cast only in the constructor call, after all five are
 * found. inflate passes its result straight to bind, so a layout missing any of these ids fails
 * during inflate with a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class InfoRowBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dateView;

  private InfoRowBinding4(@NonNull final ConstraintLayout rootView, @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final TextView amountView,
      @NonNull final ImageView iconView, @NonNull final TextView dateView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.iconView = iconView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding4 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches the view, so root is the
    // row view itself.
    final View root = inflater.inflate(welrera.ru.commonapp.R.layout.info_row_2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding4 bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.infoRowTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.infoRowSubtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.infoRowAmount;
      final TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.infoRowIcon;
      // The assignment casts to ImageView, so a different view class under the icon id throws
      // ClassCastException rather than the missing-view exception.
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.infoRowDate;
      final TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another type only shows, as a
      // ClassCastException, once all five children exist.
      return new InfoRowBinding4((ConstraintLayout) rootView, titleView, subtitleView, amountView,
          iconView, dateView);
    }
    // id still holds the lookup that failed; getResourceName throws Resources.NotFoundException if
    // it is not a known resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
