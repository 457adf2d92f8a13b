/*
 * Holds four descendants of a layout rooted at a ConstraintLayout: a Guideline, a ListView, a
 * plain View and a TextView. inflate delegates to bind, which finds them by id in order and throws
 * on the first one absent, so a returned holder always has all four.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class FragmentPhoneEpisodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ListView list;

  /**
   * Typed as plain View, so a view of any class carrying the overlay id satisfies bind.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and follow field order, and bind passes them in that same order.
   */
  private FragmentPhoneEpisodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ListView list, @NonNull View overlay,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.list = list;
    this.overlay = overlay;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_phone_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneEpisodeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // A tree missing both guide_line and title reports only guide_line, because the lookups stop
      // at the first failure.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPhoneEpisodeListBinding((ConstraintLayout) rootView, guideLine, list,
          overlay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
