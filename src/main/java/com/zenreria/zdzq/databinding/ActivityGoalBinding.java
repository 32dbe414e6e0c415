/*
 * Binds the activity_goal layout. The inflate overloads create it, and bind looks up four required
 * children: the add button, the recycler view, a QMUITopBarLayout and the no-goals text. The
 * private constructor stores them with the ConstraintLayout root only after all four are found.
 * The first id not found ends the lookups and raises a NullPointerException that names it.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddGoal;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the id topbar and typed as QMUITopBarLayout, so the view there must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvNoGoals;

  private ActivityGoalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddGoal,
      @NonNull RecyclerView recyclerView, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvNoGoals) {
    this.rootView = rootView;
    this.btnAddGoal = btnAddGoal;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvNoGoals = tvNoGoals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams; the check below
    // does the attaching, so the returned root stays the layout's own view.
    View root = inflater.inflate(R.layout.activity_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found; id holds the missing one.
    int id;
    // Checks run in field order; for example, with recycler_view and tv_no_goals both absent, the
    // break comes at recycler_view and that name is reported.
    missingId: {
      id = R.id.btn_add_goal;
      Button btnAddGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGoal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_no_goals;
      TextView tvNoGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGoals == null) {
        break missingId;
      }

      // Reached only once all four views are found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityGoalBinding((ConstraintLayout) rootView, btnAddGoal, recyclerView,
          topBar, tvNoGoals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
