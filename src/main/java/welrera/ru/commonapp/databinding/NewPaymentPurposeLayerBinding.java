/*
 * Wraps the new_payment_purpose_layer view tree: a root LinearLayout with an AppCompat Toolbar,
 * three TextViews, a firstRow container, the purpose input and a submit button. inflate builds the
 * tree and passes it to bind, which checks the seven children in a fixed order and builds the
 * binding only once all seven are found. The first missing one stops the checks and is named in a
 * NullPointerException.
 */
package welrera.ru.commonapp.databinding;

import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PurposeEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the new_payment_purpose_layer layout. bind throws rather than build a partial binding.
 */
public final class NewPaymentPurposeLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; a framework Toolbar under this id
   * would fail the typed lookup with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView thirdText;

  /**
   * firstRow is itself a LinearLayout, bound as a container rather than as a text view.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final PurposeEditText purposeEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView hintText;

  private NewPaymentPurposeLayerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView thirdText, @NonNull LinearLayout firstRow, @NonNull TextView headerText, @NonNull PurposeEditText purposeEditText, @NonNull Button submitButton, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.thirdText = thirdText;
    this.firstRow = firstRow;
    this.headerText = headerText;
    this.purposeEditText = purposeEditText;
    this.submitButton = submitButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPaymentPurposeLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPaymentPurposeLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; attachToRoot false keeps the returned view the layout
    // root that bind casts.
    View root = inflater.inflate(R.layout.new_payment_purpose_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPaymentPurposeLayerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed; with toolbar checked
    // first, a root missing every child reports toolbar.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.purposeEditText;
      // Typed as PurposeEditText, so a plain EditText under this id makes this assignment throw
      // ClassCastException rather than reach the error path.
      PurposeEditText purposeEditText = ViewBindings.findChildViewById(rootView, id);
      if (purposeEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Argument order follows the checks above; thirdText, headerText and hintText are all
      // TextView, so swapping them would still compile.
      return new NewPaymentPurposeLayerBinding((LinearLayout) rootView, toolbar, thirdText, firstRow, headerText, purposeEditText, submitButton, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
