/*
 * Binds the other_bank_selector views to a caller-supplied container rather than to a root of
 * their own. inflate attaches the inflated layout to the given parent and then binds that parent.
 * bind collects seven required children by id in field order, returning a full instance or
 * throwing for the first absent id. Because the bound root is the container, getRoot returns the
 * caller's parent, and the root is kept as a plain View with no cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the other_bank_selector layout. bind throws rather than build a partial binding.
 */
public final class OtherBankSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView participantTitle;

  @NonNull
  public final ImageView participantImage;

  @NonNull
  public final TextView bankTextView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View spacer;

  @NonNull
  public final View iconBackground;

  private OtherBankSelectorBinding(@NonNull View rootView, @NonNull TextView bankName, @NonNull TextView participantTitle, @NonNull ImageView participantImage, @NonNull TextView bankTextView, @NonNull TextView descriptionText, @NonNull View spacer, @NonNull View iconBackground) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.participantTitle = participantTitle;
    this.participantImage = participantImage;
    this.bankTextView = bankTextView;
    this.descriptionText = descriptionText;
    this.spacer = spacer;
    this.iconBackground = iconBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherBankSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before anything else, since both the inflate call and bind below use
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to a non-null parent. Its return value is
    // ignored, and parent itself is what gets searched next.
    inflater.inflate(R.layout.other_bank_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static OtherBankSelectorBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw below, which reports id, the last id assigned. For example, with
    // bankName found but participantTitle absent, the message names participantTitle and the five
    // later lookups are skipped.
    missingId: {
      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.participantTitle;
      TextView participantTitle = ViewBindings.findChildViewById(rootView, id);
      if (participantTitle == null) {
        break missingId;
      }

      id = R.id.participantImage;
      ImageView participantImage = ViewBindings.findChildViewById(rootView, id);
      if (participantImage == null) {
        break missingId;
      }

      id = R.id.bankTextView;
      TextView bankTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankTextView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // No cast is needed here, because the root field is a plain View and any view type is
      // accepted.
      return new OtherBankSelectorBinding(rootView, bankName, participantTitle, participantImage, bankTextView, descriptionText, spacer, iconBackground);
    }
    // Reached only via a break, so the resource-name lookup costs nothing on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
