/*
 * Binds the goal card layout R.layout.item_goal, whose root is a CardView. bind finds a completion
 * ImageButton and three TextViews and builds the binding only when all four exist. getRoot returns
 * the whole card, while btnComplete gives separate access to the button inside it, so each can be
 * handled on its own.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;

public final class ItemGoalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ImageButton, so btn_complete in this layout must be an ImageButton element. Other bindings
   * here use different types for btn_ ids.
   */
  @NonNull
  public final ImageButton btnComplete;

  @NonNull
  public final TextView tvGoalDesc;

  @NonNull
  public final TextView tvGoalTime;

  @NonNull
  public final TextView tvGoalTitle;

  /**
   * Private, reached only from bind, so all four fields of a built instance are non-null.
   */
  private ItemGoalBinding(@NonNull CardView rootView, @NonNull ImageButton btnComplete,
      @NonNull TextView tvGoalDesc, @NonNull TextView tvGoalTime, @NonNull TextView tvGoalTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.tvGoalDesc = tvGoalDesc;
    this.tvGoalTime = tvGoalTime;
    this.tvGoalTitle = tvGoalTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams, and the card is attached in the next step when requested,
    // so the returned view is the card itself.
    View root = inflater.inflate(R.layout.item_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Ids are checked alphabetically. With tv_goal_desc and tv_goal_title both absent,
      // tv_goal_desc is named in the exception.
      id = R.id.btn_complete;
      ImageButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.tv_goal_desc;
      TextView tvGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDesc == null) {
        break missingId;
      }

      id = R.id.tv_goal_time;
      TextView tvGoalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTime == null) {
        break missingId;
      }

      id = R.id.tv_goal_title;
      TextView tvGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, and it is reached only after every
      // child lookup has succeeded.
      return new ItemGoalBinding((CardView) rootView, btnComplete, tvGoalDesc, tvGoalTime,
          tvGoalTitle);
    }
    // Resolves the first absent id to its resource name so that the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
