/*
 * Maps fragment_add_product onto typed fields: a Toolbar, four EditText inputs, a RecyclerView, a
 * FrameLayout container, a submit Button, a TextInputValidatorLayout and a TextView. inflate turns
 * the layout resource into a view tree and passes its root to bind. bind looks up the ten ids in
 * order and calls the private constructor only after all are found. Instances share nothing; each
 * holds references into the single tree it was built from.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.validators.TextInputValidatorLayout;

/**
 * Holds the views of the fragment_add_product layout. bind throws rather than build a partial binding.
 */
public final class FragmentAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * thirdInput is declared and looked up before firstInput and secondInput. Lookup and argument
   * order follow this declaration order, not the numbering in the names.
   */
  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout productsContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputValidatorLayout validator;

  @NonNull
  public final TextView titleText;

  /**
   * Four EditText parameters are adjacent, so the argument list in bind must keep the order
   * toolbar, thirdInput, firstInput, secondInput, fourthInput. Any swap among the inputs compiles
   * and silently swaps fields.
   */
  private FragmentAddProductBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText thirdInput, @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText fourthInput, @NonNull RecyclerView recyclerView, @NonNull FrameLayout productsContainer, @NonNull Button submitButton, @NonNull TextInputValidatorLayout validator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.thirdInput = thirdInput;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.fourthInput = fourthInput;
    this.recyclerView = recyclerView;
    this.productsContainer = productsContainer;
    this.submitButton = submitButton;
    this.validator = validator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; parent, if given,
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups run in field declaration order, so with both thirdInput and firstInput missing,
      // the error names thirdInput.
      id = R.id.thirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.productsContainer;
      FrameLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // validator is an app-specific layout type, and the assignment casts the lookup result to
      // it. A different class under this id throws ClassCastException here.
      id = R.id.validator;
      TextInputValidatorLayout validator = ViewBindings.findChildViewById(rootView, id);
      if (validator == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentAddProductBinding((LinearLayout) rootView, toolbar, thirdInput, firstInput, secondInput, fourthInput, recyclerView, productsContainer, submitButton, validator, titleText);
    }
    // Reached only through a break, with id holding the missing view's id. The name is the
    // package:type/entry string taken from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
