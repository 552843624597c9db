/*
 * Builds a typed handle over the input_wizard view tree: a LinearLayout root plus seven children,
 * among them a SwipeViewPager, a Toolbar and three buttons. inflate creates the tree and hands it
 * to bind, and bind can also wrap a tree inflated elsewhere. Lookups run in a fixed order and the
 * first absent ID ends the search, so a binding is created only once all seven views are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import welrera.ru.design.views.inputWizard.SwipeViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the input_wizard layout. bind throws rather than build a partial binding.
 */
public final class InputWizardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView stepCounter;

  private InputWizardBinding(@NonNull LinearLayout rootView, @NonNull SwipeViewPager pager, @NonNull Toolbar toolbar, @NonNull Button nextButton, @NonNull Button previousButton, @NonNull TextView subscription, @NonNull Button skipButton, @NonNull TextView stepCounter) {
    this.rootView = rootView;
    this.pager = pager;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.subscription = subscription;
    this.skipButton = skipButton;
    this.stepCounter = stepCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root instead of parent; the addView
    // call below then does the attaching.
    View root = inflater.inflate(R.layout.input_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWizardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. If
    // both toolbar and skipButton are absent, the message names toolbar because it is searched
    // first.
    int id;
    missingId: {
      id = R.id.pager;
      // The result is cast to the declared type, so a view that carries this ID but is of another
      // class raises ClassCastException here rather than the missing-view error.
      SwipeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.stepCounter;
      TextView stepCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepCounter == null) {
        break missingId;
      }

      return new InputWizardBinding((LinearLayout) rootView, pager, toolbar, nextButton, previousButton, subscription, skipButton, stepCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
