/*
 * Ties the fragment_module_pay_edit_client layout to typed fields. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds seven required children by id in a fixed
 * order and wraps the included loading view in a LoadingIncludeBinding. Only then does it call the
 * private constructor, so every instance has all fields set.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_module_pay_edit_client layout. bind throws rather than build a partial binding.
 */
public final class FragmentModulePayEditClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the nested binding built over the included view rather than the view itself, so the
   * include's children are reached through this object.
   */
  @NonNull
  public final LoadingIncludeBinding loadingInclude;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button deleteButton;

  /**
   * Typed only as View, like loadingStub, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View loadingSaveChangesStub;

  @NonNull
  public final View loadingStub;

  private FragmentModulePayEditClientBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull Toolbar toolbar, @NonNull LoadingIncludeBinding loadingInclude, @NonNull Button actionButton, @NonNull Button deleteButton, @NonNull View loadingSaveChangesStub, @NonNull View loadingStub) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
    this.loadingInclude = loadingInclude;
    this.actionButton = actionButton;
    this.deleteButton = deleteButton;
    this.loadingSaveChangesStub = loadingSaveChangesStub;
    this.loadingStub = loadingStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModulePayEditClientBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to make layout params from, so the XML
    // root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModulePayEditClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // root is added by hand below. Calling with attachToParent true but a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_module_pay_edit_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModulePayEditClientBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the absent view. Checks run in field order and the first miss wins: if
    // toolbar and deleteButton are both gone, only toolbar is reported.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loadingInclude;
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      // The include is bound here, before the button lookups, so LoadingIncludeBinding.bind runs
      // even when a later lookup fails.
      LoadingIncludeBinding binding_loadingInclude = LoadingIncludeBinding.bind(loadingInclude);

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.loadingSaveChangesStub;
      View loadingSaveChangesStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingSaveChangesStub == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new FragmentModulePayEditClientBinding((LinearLayout) rootView, list, toolbar, binding_loadingInclude, actionButton, deleteButton, loadingSaveChangesStub, loadingStub);
    }
    // Reached only through a break; getResourceName gives the id's full package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
