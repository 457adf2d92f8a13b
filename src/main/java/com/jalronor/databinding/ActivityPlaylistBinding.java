/*
 * Binds activity_playlist, a ConstraintLayout with four AppCompatButtons, an ImageButton, a
 * GridView, a RelativeLayout and a TextView, into typed fields. Callers inflate through either
 * overload or pass an inflated root to bind. bind checks the eight ids in declaration order and
 * throws with the resource name of the first one missing. Otherwise the private constructor stores
 * all references once.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class ActivityPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addPlaylist;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton editPlaylist;

  @NonNull
  public final GridView playList;

  /**
   * The view with id progress_bar is typed as a RelativeLayout, not a ProgressBar, so showing or
   * hiding it goes through View methods such as setVisibility.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final AppCompatButton reloadPlaylist;

  @NonNull
  public final AppCompatButton removePlaylist;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance exists only after bind has found all eight children.
   */
  private ActivityPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addPlaylist, @NonNull ImageButton btnBack,
      @NonNull AppCompatButton editPlaylist, @NonNull GridView playList,
      @NonNull RelativeLayout progressBar, @NonNull AppCompatButton reloadPlaylist,
      @NonNull AppCompatButton removePlaylist, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.addPlaylist = addPlaylist;
    this.btnBack = btnBack;
    this.editPlaylist = editPlaylist;
    this.playList = playList;
    this.progressBar = progressBar;
    this.reloadPlaylist = reloadPlaylist;
    this.removePlaylist = removePlaylist;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is always the layout's own ConstraintLayout, which bind
    // then casts; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Order matters for the message: if add_playlist and txt_title are both absent, the error
    // names add_playlist.
    missingId: {
      id = R.id.add_playlist;
      AppCompatButton addPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edit_playlist;
      AppCompatButton editPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (editPlaylist == null) {
        break missingId;
      }

      id = R.id.play_list;
      GridView playList = ViewBindings.findChildViewById(rootView, id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A child with id progress_bar that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reload_playlist;
      AppCompatButton reloadPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (reloadPlaylist == null) {
        break missingId;
      }

      id = R.id.remove_playlist;
      AppCompatButton removePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (removePlaylist == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is checked only after all eight children
      // have been found.
      return new ActivityPlaylistBinding((ConstraintLayout) rootView, addPlaylist, btnBack,
          editPlaylist, playList, progressBar, reloadPlaylist, removePlaylist, txtTitle);
    }
    // id holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
