/*
 * Binds the contact_info_view layout: a LinearLayout root holding two ImageViews, pointImage and
 * icon, and two TextViews, pointText and valueText. inflate produces the view tree and passes it
 * to bind, which looks them up in that order inside a labeled block. Each lookup first stores its
 * id in a shared local, so the first one that returns null leaves its id there, and the code after
 * the block throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the contact_info_view layout. bind throws rather than build a partial binding.
 */
public final class ContactInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView valueText;

  /**
   * pointImage and icon share a type, as do pointText and valueText, so a swapped argument would
   * still compile. Keep this order in step with the call in bind.
   */
  private ContactInfoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView pointImage, @NonNull TextView pointText, @NonNull ImageView icon, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.pointImage = pointImage;
    this.pointText = pointText;
    this.icon = icon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pointImage;
      ImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      // Example: pointImage and pointText are found but icon is missing, so id is R.id.icon at the
      // break, valueText is skipped, and the message ends in id/icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout shows up as
      // ClassCastException only when every child exists.
      return new ContactInfoViewBinding((LinearLayout) rootView, pointImage, pointText, icon, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
