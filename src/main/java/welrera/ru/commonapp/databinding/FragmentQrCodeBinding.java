/*
 * Binds the fragment_qr_code tree to twelve typed fields: four ImageViews, three TextViews, a
 * Button, a Toolbar and three fields typed only as View. bind checks the ids in field order,
 * leaves its labeled block at the first miss and throws with that id's name; only a full set of
 * hits reaches the private constructor. inflate either returns the tree unattached or adds it to
 * the given parent before binding.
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
 * Holds the views of the fragment_qr_code layout. bind throws rather than build a partial binding.
 */
public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ImageView leadIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Typed as plain View, like retryStub and loadingStub, so any view class under this id passes
   * the lookup; callers cast it if they need more than View methods.
   */
  @NonNull
  public final View errorStub;

  @NonNull
  public final View retryStub;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View loadingStub;

  /**
   * Argument order must follow the field order. With four ImageView and three TextView parameters,
   * swapping two arguments of the same type would compile silently.
   */
  private FragmentQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView trailingIcon, @NonNull ImageView leadIcon, @NonNull Toolbar toolbar, @NonNull Button actionButton, @NonNull ImageView shareIcon, @NonNull TextView footerText, @NonNull TextView titleText, @NonNull ImageView statusIcon, @NonNull View errorStub, @NonNull View retryStub, @NonNull TextView subtitleText, @NonNull View loadingStub) {
    this.rootView = rootView;
    this.trailingIcon = trailingIcon;
    this.leadIcon = leadIcon;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.shareIcon = shareIcon;
    this.footerText = footerText;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.errorStub = errorStub;
    this.retryStub = retryStub;
    this.subtitleText = subtitleText;
    this.loadingStub = loadingStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params until something adds
   * it to a container.
   */
  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; the parent only supplies layout
    // params, and a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with trailingIcon, so if several views are missing, the one earliest in this
    // sequence is the one named in the exception.
    missingId: {
      id = R.id.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.leadIcon;
      ImageView leadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // A lookup typed as View can fail only on a missing id, never on the view's class. With the
      // typed lookups above, a view of the wrong class throws ClassCastException.
      id = R.id.errorStub;
      View errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.retryStub;
      View retryStub = ViewBindings.findChildViewById(rootView, id);
      if (retryStub == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded; the cast to LinearLayout happens
      // last, so a wrong root type surfaces only once every child has been found.
      return new FragmentQrCodeBinding((LinearLayout) rootView, trailingIcon, leadIcon, toolbar, actionButton, shareIcon, footerText, titleText, statusIcon, errorStub, retryStub, subtitleText, loadingStub);
    }
    // getResourceName maps the failed id to its package:id/name form, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
