/*
 * Binds a header bar layout with a ConstraintLayout root: back and search icons, an order-by
 * button, a search EditText, a TextClock, a title text and a guideline. Both inflate methods end
 * in bind. bind finds each of the seven children once below the root and throws with the name of
 * the first id it cannot find, so any instance that exists has every field set.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The view at btn_order_by must be an AppCompatButton or a subclass; a plain Button there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnOrderBy;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  /**
   * A TextClock displays the current time by itself; this binding only holds the reference.
   */
  @NonNull
  public final TextClock txtTime;

  @NonNull
  public final TextView txtTitle;

  private HeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnOrderBy, @NonNull Guideline guideLineLeft,
      @NonNull ImageView searchIcon, @NonNull EditText searchInput, @NonNull TextClock txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOrderBy = btnOrderBy;
    this.guideLineLeft = guideLineLeft;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params and is not attached; the caller adds
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_order_by;
      AppCompatButton btnOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderBy == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.txt_time;
      // Cast to TextClock at this assignment; a view of another type here throws instead of being
      // reported as missing.
      TextClock txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a ConstraintLayout for this cast to pass.
      return new HeaderLayoutBinding((ConstraintLayout) rootView, btnBack, btnOrderBy, guideLineLeft,
          searchIcon, searchInput, txtTime, txtTitle);
    }
    // If only search_input is absent, id is R.id.search_input, and the message ends with its
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
