/*
 * Wraps the pin_fragment layout, whose LinearLayout root holds ten digit key views, an extra
 * button, a delete image and a PinCodeView. inflate creates the tree and hands its root to bind.
 * bind searches for all thirteen children in a fixed order: digits 0 to 9, then extraButton,
 * deleteButton and pinView. It builds the binding only if every one is found. A missing id ends
 * the search with a NullPointerException naming that id. The instance only holds references and
 * sets no listeners or state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.customView.pinFragment.PinCodeView;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the pin_fragment layout. bind throws rather than build a partial binding.
 */
public final class PinFragmentBinding implements ViewBinding {
  /**
   * Given back by getRoot typed as LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * digitButton0 to digitButton9 are all typed View, so the lookup accepts whatever widget class
   * the layout uses for a key. Callers must cast to reach any narrower API.
   */
  @NonNull
  public final View digitButton0;

  @NonNull
  public final View digitButton1;

  @NonNull
  public final View digitButton2;

  @NonNull
  public final View digitButton3;

  @NonNull
  public final View digitButton4;

  @NonNull
  public final View digitButton5;

  @NonNull
  public final View digitButton6;

  @NonNull
  public final View digitButton7;

  @NonNull
  public final View digitButton8;

  @NonNull
  public final View digitButton9;

  /**
   * Unlike the digit keys, this is typed Button. A view of another class carrying this id fails at
   * the assignment in bind with ClassCastException, not with the missing-id exception.
   */
  @NonNull
  public final Button extraButton;

  /**
   * Typed ImageView, so the same class-mismatch failure applies here as for extraButton.
   */
  @NonNull
  public final ImageView deleteButton;

  /**
   * The binding keeps only this reference and calls nothing on the PinCodeView.
   */
  @NonNull
  public final PinCodeView pinView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PinFragmentBinding(@NonNull LinearLayout rootView, @NonNull View digitButton0, @NonNull View digitButton1, @NonNull View digitButton2, @NonNull View digitButton3, @NonNull View digitButton4, @NonNull View digitButton5, @NonNull View digitButton6, @NonNull View digitButton7, @NonNull View digitButton8, @NonNull View digitButton9, @NonNull Button extraButton, @NonNull ImageView deleteButton, @NonNull PinCodeView pinView) {
    this.rootView = rootView;
    this.digitButton0 = digitButton0;
    this.digitButton1 = digitButton1;
    this.digitButton2 = digitButton2;
    this.digitButton3 = digitButton3;
    this.digitButton4 = digitButton4;
    this.digitButton5 = digitButton5;
    this.digitButton6 = digitButton6;
    this.digitButton7 = digitButton7;
    this.digitButton8 = digitButton8;
    this.digitButton9 = digitButton9;
    this.extraButton = extraButton;
    this.deleteButton = deleteButton;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent LayoutParams; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; a non-null parent is used only to generate
    // its LayoutParams.
    View root = inflater.inflate(R.layout.pin_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw below with id unchanged. For example, if digitButton4
    // is missing, id stays R.id.digitButton4, and digits 5 to 9 plus the last three views are
    // never looked up.
    missingId: {
      id = R.id.digitButton0;
      View digitButton0 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton0 == null) {
        break missingId;
      }

      id = R.id.digitButton1;
      View digitButton1 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton1 == null) {
        break missingId;
      }

      id = R.id.digitButton2;
      View digitButton2 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton2 == null) {
        break missingId;
      }

      id = R.id.digitButton3;
      View digitButton3 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton3 == null) {
        break missingId;
      }

      id = R.id.digitButton4;
      View digitButton4 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton4 == null) {
        break missingId;
      }

      id = R.id.digitButton5;
      View digitButton5 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton5 == null) {
        break missingId;
      }

      id = R.id.digitButton6;
      View digitButton6 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton6 == null) {
        break missingId;
      }

      id = R.id.digitButton7;
      View digitButton7 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton7 == null) {
        break missingId;
      }

      id = R.id.digitButton8;
      View digitButton8 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton8 == null) {
        break missingId;
      }

      id = R.id.digitButton9;
      View digitButton9 = ViewBindings.findChildViewById(rootView, id);
      if (digitButton9 == null) {
        break missingId;
      }

      id = R.id.extraButton;
      Button extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinCodeView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new PinFragmentBinding((LinearLayout) rootView, digitButton0, digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, extraButton, deleteButton, pinView);
    }
    // Converts the failing id into its resource name so the message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
