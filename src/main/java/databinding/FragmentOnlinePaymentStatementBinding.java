/*
 * Wraps fragment_online_payment_statement in an object that exposes three buttons, two FrameLayout
 * containers and a toolbar as fields. Creation runs inflate, which inflates the layout detached
 * and optionally adds it to a parent, then bind. bind resolves six ids against the root in
 * declaration order and casts the root to LinearLayout. A binding exists only when all six lookups
 * succeed; otherwise bind throws naming the first absent id, and no object is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_online_payment_statement layout. bind throws rather than build a partial binding.
 */
public final class FragmentOnlinePaymentStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAssignStatement;

  @NonNull
  public final FrameLayout statementContainer;

  @NonNull
  public final Button buttonSkipAssignStatement;

  @NonNull
  public final Button buttonOpenStatement;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only; none of the views are changed here.
   */
  private FragmentOnlinePaymentStatementBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAssignStatement, @NonNull FrameLayout statementContainer, @NonNull Button buttonSkipAssignStatement, @NonNull Button buttonOpenStatement, @NonNull FrameLayout loaderContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAssignStatement = buttonAssignStatement;
    this.statementContainer = statementContainer;
    this.buttonSkipAssignStatement = buttonSkipAssignStatement;
    this.buttonOpenStatement = buttonOpenStatement;
    this.loaderContainer = loaderContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlinePaymentStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot somewhere before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlinePaymentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params apply, but attaching is left to addView below.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_online_payment_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlinePaymentStatementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result jumps past the return, carrying that id out of
    // the block. For example, if buttonOpenStatement is missing, the first three lookups succeed,
    // id is R.id.buttonOpenStatement at the break, and loaderContainer and toolbar are never
    // looked up.
    missingId: {
      id = R.id.buttonAssignStatement;
      Button buttonAssignStatement = ViewBindings.findChildViewById(rootView, id);
      if (buttonAssignStatement == null) {
        break missingId;
      }

      id = R.id.statementContainer;
      FrameLayout statementContainer = ViewBindings.findChildViewById(rootView, id);
      if (statementContainer == null) {
        break missingId;
      }

      id = R.id.buttonSkipAssignStatement;
      Button buttonSkipAssignStatement = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipAssignStatement == null) {
        break missingId;
      }

      id = R.id.buttonOpenStatement;
      Button buttonOpenStatement = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenStatement == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentOnlinePaymentStatementBinding((LinearLayout) rootView, buttonAssignStatement, statementContainer, buttonSkipAssignStatement, buttonOpenStatement, loaderContainer, toolbar);
    }
    // Reached only by break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
