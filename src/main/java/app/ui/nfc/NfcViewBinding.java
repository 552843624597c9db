/*
 * View binding for an NFC layout whose root is a LinearLayout. inflate inflates the layout,
 * optionally attaches it to the parent, and passes the root to bind. bind looks up four required
 * children in a fixed order and stores them in final fields. The first child that is absent stops
 * the lookups and is reported by its resource name.
 */
package app.ui.nfc;

import nfc.ViewIds;
import nfc.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.NFCAnimatedView;

public final class NfcViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NFCAnimatedView nfcView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  private NfcViewBinding(@NonNull LinearLayout root, @NonNull NFCAnimatedView nfcView,
      @NonNull TextView titleText, @NonNull Button actionButton, @NonNull TextView subtitleText) {
    this.root = root;
    this.nfcView = nfcView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NfcViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false, then adding the view here, takes the root's layout
    // params from parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view.
    int id;
    // Labeled block: each failed lookup breaks to the exception below, and only a complete set of
    // views reaches the return.
    missingId: {
      id = ViewIds.a;
      NFCAnimatedView nfcView = ViewBindings.findChildViewById(rootView, id);
      if (nfcView == null) {
        break missingId;
      }

      id = ViewIds.b;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.c;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.d;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new NfcViewBinding((LinearLayout) rootView, nfcView, titleText, actionButton,
          subtitleText);
    }
    // getResourceName turns the numeric ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
