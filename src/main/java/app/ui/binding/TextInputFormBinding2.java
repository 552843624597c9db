/*
 * Binds a form whose root is a RelativeLayout holding three input pairs, each a TextInputEditText
 * with its TextInputLayout, plus a LinearLayout, a button and an AppCompat toolbar. inflate
 * creates the tree from a layout resource taken from a separate R.layout class rather than
 * AppResources, then passes it to bind. bind can also take a tree inflated elsewhere. It looks up
 * nine children by id in a fixed order and either builds the instance or throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;

public final class TextInputFormBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button formButton;

  /**
   * Each edit text and its layout are stored as separate fields found by separate ids; nothing
   * here checks that the edit text sits inside the matching layout.
   */
  @NonNull
  public final TextInputEditText topInputEditText;

  @NonNull
  public final TextInputLayout topInputLayout;

  @NonNull
  public final TextInputEditText middleInputEditText;

  @NonNull
  public final TextInputLayout middleInputLayout;

  @NonNull
  public final TextInputEditText bottomInputEditText;

  @NonNull
  public final TextInputLayout bottomInputLayout;

  @NonNull
  public final LinearLayout inputsLayout;

  @NonNull
  public final Toolbar toolbar;

  private TextInputFormBinding2(@NonNull RelativeLayout rootView, @NonNull Button formButton,
      @NonNull TextInputEditText topInputEditText, @NonNull TextInputLayout topInputLayout,
      @NonNull TextInputEditText middleInputEditText,
      @NonNull TextInputLayout middleInputLayout, @NonNull TextInputEditText bottomInputEditText,
      @NonNull TextInputLayout bottomInputLayout,
      @NonNull LinearLayout inputsLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.formButton = formButton;
    this.topInputEditText = topInputEditText;
    this.topInputLayout = topInputLayout;
    this.middleInputEditText = middleInputEditText;
    this.middleInputLayout = middleInputLayout;
    this.bottomInputEditText = bottomInputEditText;
    this.bottomInputLayout = bottomInputLayout;
    this.inputsLayout = inputsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument overload exists, so callers always state a parent and whether to
   * attach; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static TextInputFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it; addView below does the attaching.
    View root = inflater.inflate(welrera.ru.commonapp.R.layout.text_input_form_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.ViewIds.formButton;
      Button formButton = ViewBindings.findChildViewById(rootView, id);
      if (formButton == null) {
        break missingId;
      }

      // Lookups go edit text first, then its layout, for each of top, middle and bottom; this
      // order decides which id is reported when several are missing.
      id = AppResources.ViewIds.topInputEditText;
      TextInputEditText topInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (topInputEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.topInputLayout;
      TextInputLayout topInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.middleInputEditText;
      TextInputEditText middleInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (middleInputEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.middleInputLayout;
      TextInputLayout middleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.bottomInputEditText;
      TextInputEditText bottomInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.bottomInputLayout;
      TextInputLayout bottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.inputsLayout;
      LinearLayout inputsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputsLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise, after all
      // nine lookups have run.
      return new TextInputFormBinding2((RelativeLayout) rootView, formButton, topInputEditText, topInputLayout,
          middleInputEditText, middleInputLayout, bottomInputEditText, bottomInputLayout, inputsLayout,
          toolbar);
    }
    // Example: with both the bottom edit text and the toolbar missing, the bottom edit text id is
    // reported, since its break skips the toolbar lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
