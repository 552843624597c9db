/*
 * Binds the coordinator_screen_2 tree: eleven TextView labels, a LoadingView from the app's
 * loading package and a FrameLayout named contentContainer, all under a LinearLayout root. inflate
 * produces the tree and passes its root to bind, which checks ids in a fixed order that is not the
 * numeric order of the label names, then hands the thirteen views to the private constructor. A
 * missing view ends binding with a NullPointerException naming its id, so a caller gets either a
 * complete binding or none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.loading.LoadingView;

/**
 * Holds the views of the coordinator_screen_2 layout. bind throws rather than build a partial binding.
 */
public final class CoordinatorScreenBinding implements ViewBinding {
  /**
   * The cast root from bind; getRoot returns it typed as LinearLayout, narrowing the ViewBinding
   * return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seventhLabel;

  /**
   * Typed as the app's LoadingView, so the layout must use that class or a subclass for this id or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView twelfthLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView sixthLabel;

  /**
   * A FrameLayout kept as a field for callers; the binding itself adds nothing to it.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final TextView tenthLabel;

  /**
   * Parameter order mirrors the bind lookup order, not the label numbers; the eleven TextView
   * parameters can be swapped without a compile error.
   */
  private CoordinatorScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView seventhLabel, @NonNull LoadingView loadingView, @NonNull TextView firstLabel, @NonNull TextView ninthLabel, @NonNull TextView eighthLabel, @NonNull TextView fifthLabel, @NonNull TextView twelfthLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView sixthLabel, @NonNull FrameLayout contentContainer, @NonNull TextView eleventhLabel, @NonNull TextView tenthLabel) {
    this.rootView = rootView;
    this.seventhLabel = seventhLabel;
    this.loadingView = loadingView;
    this.firstLabel = firstLabel;
    this.ninthLabel = ninthLabel;
    this.eighthLabel = eighthLabel;
    this.fifthLabel = fifthLabel;
    this.twelfthLabel = twelfthLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.sixthLabel = sixthLabel;
    this.contentContainer = contentContainer;
    this.eleventhLabel = eleventhLabel;
    this.tenthLabel = tenthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not parent, which is what bind
    // needs; attaching is then done by addView if asked.
    View root = inflater.inflate(R.layout.coordinator_screen_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting: with both firstLabel and seventhLabel absent, seventhLabel is
    // checked first and is the one named in the exception.
    missingId: {
      id = R.id.seventhLabel;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Same lookup as the labels with only the target type differing, so a missing view and a
      // view of the wrong type fail differently, NullPointerException versus ClassCastException.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.ninthLabel;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.eighthLabel;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.twelfthLabel;
      TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.sixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.eleventhLabel;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.tenthLabel;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last check; all thirteen children were found by now.
      return new CoordinatorScreenBinding((LinearLayout) rootView, seventhLabel, loadingView, firstLabel, ninthLabel, eighthLabel, fifthLabel, twelfthLabel, thirdLabel, fourthLabel, sixthLabel, contentContainer, eleventhLabel, tenthLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
