/*
 * Gives typed access to the fragment_income_type_code layout: six child views and a toolbar under
 * a LinearLayout root. Of these, incomeType1 to incomeType5 and notSpecified are held only as
 * View, so bind checks that they exist but not what class they are. inflate creates the tree and
 * hands it to bind. bind checks all seven IDs in turn and, at the first that is absent, throws a
 * NullPointerException with its resource name. The result is either a binding with every field set
 * or no binding at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_income_type_code layout. bind throws rather than build a partial binding.
 */
public final class FragmentIncomeTypeCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so this field and the four incomeType fields below it give no widget-specific
   * methods; callers must cast to use them.
   */
  @NonNull
  public final View incomeType1;

  @NonNull
  public final View incomeType2;

  @NonNull
  public final View incomeType3;

  @NonNull
  public final View incomeType4;

  @NonNull
  public final View incomeType5;

  /**
   * Also a plain View, found by ID like the incomeType views.
   */
  @NonNull
  public final View notSpecified;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, so all eight arguments have been checked for null before they are
   * stored.
   */
  private FragmentIncomeTypeCodeBinding(@NonNull LinearLayout rootView, @NonNull View incomeType1, @NonNull View incomeType2, @NonNull View incomeType3, @NonNull View incomeType4, @NonNull View incomeType5, @NonNull View notSpecified, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.incomeType1 = incomeType1;
    this.incomeType2 = incomeType2;
    this.incomeType3 = incomeType3;
    this.incomeType4 = incomeType4;
    this.incomeType5 = incomeType5;
    this.notSpecified = notSpecified;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeTypeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeTypeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout root itself; the parent only shapes its
    // layout params, and adding the root to the parent happens on the next lines only when asked.
    // Requesting attachment with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_income_type_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeTypeCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id left on the failed ID.
    // Example: incomeType1 to incomeType3 are found and incomeType4 is not, so id equals
    // R.id.incomeType4 and incomeType5, notSpecified and toolbar are never looked up.
    missingId: {
      id = R.id.incomeType1;
      View incomeType1 = ViewBindings.findChildViewById(rootView, id);
      if (incomeType1 == null) {
        break missingId;
      }

      id = R.id.incomeType2;
      View incomeType2 = ViewBindings.findChildViewById(rootView, id);
      if (incomeType2 == null) {
        break missingId;
      }

      id = R.id.incomeType3;
      View incomeType3 = ViewBindings.findChildViewById(rootView, id);
      if (incomeType3 == null) {
        break missingId;
      }

      id = R.id.incomeType4;
      View incomeType4 = ViewBindings.findChildViewById(rootView, id);
      if (incomeType4 == null) {
        break missingId;
      }

      id = R.id.incomeType5;
      View incomeType5 = ViewBindings.findChildViewById(rootView, id);
      if (incomeType5 == null) {
        break missingId;
      }

      id = R.id.notSpecified;
      View notSpecified = ViewBindings.findChildViewById(rootView, id);
      if (notSpecified == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Declared as the appcompat Toolbar, so a toolbar of another class under this ID fails here
      // with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentIncomeTypeCodeBinding((LinearLayout) rootView, incomeType1, incomeType2, incomeType3, incomeType4, incomeType5, notSpecified, toolbar);
    }
    // Reached only through a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
