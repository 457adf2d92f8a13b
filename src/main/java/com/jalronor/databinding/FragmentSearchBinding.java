/*
 * Binds the search layout, giving typed access to its ConstraintLayout root, an EditText, a
 * ListView, two guidelines, a RelativeLayout and an inner ConstraintLayout. Both inflate methods
 * end in bind. bind resolves each child once, in alphabetical order of id, and throws with the
 * name of the first id it cannot find. The private constructor then only stores the six
 * references.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final RelativeLayout lySearch;

  /**
   * Found by searching below the root, so it is a separate ConstraintLayout from rootView, unlike
   * mainLay in the player bindings.
   */
  @NonNull
  public final ConstraintLayout searchLay;

  @NonNull
  public final ListView searchList;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull Guideline guideLine, @NonNull Guideline guideLineRight,
      @NonNull RelativeLayout lySearch, @NonNull ConstraintLayout searchLay,
      @NonNull ListView searchList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.guideLine = guideLine;
    this.guideLineRight = guideLineRight;
    this.lySearch = lySearch;
    this.searchLay = searchLay;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached until the caller adds
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root, not parent; parent only provides layout params
    // before the manual addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      // The generic lookup is cast to EditText here. A view of another type at this id throws
      // ClassCastException instead of taking the missing-id path.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.ly_search;
      RelativeLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.search_lay;
      ConstraintLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.search_list;
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      // All six children were found; only the root cast to ConstraintLayout can still fail.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, guideLine,
          guideLineRight, lySearch, searchLay, searchList);
    }
    // Turns the numeric id left by the failed step into its resource name, such as one ending in
    // id/search_list when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
