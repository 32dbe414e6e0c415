/*
 * Binds the activity_goal_edit layout. The inflate overloads create it, and bind requires eleven
 * child views: two buttons, a checkbox, two edit texts, a back image, a nested ConstraintLayout
 * bar and four text views. The private constructor stores them with the root only after all are
 * found. Lookups go in a fixed order, and the first missing id stops them with a
 * NullPointerException that carries its resource name.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;

/**
 * All fields are final and set only by the private constructor, so a binding is either complete or
 * not created at all.
 */
public final class ActivityGoalEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CheckBox cbCompleted;

  @NonNull
  public final EditText etGoalDesc;

  @NonNull
  public final EditText etGoalTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Here the bar is a plain ConstraintLayout under the id top_bar, a different id and type from
   * the topbar field of the goal list binding.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvGoalDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Argument order matches the field order and the order in which bind passes them. Swapping two
   * same-typed parameters, such as the two EditTexts, would still compile but would swap the
   * references.
   */
  private ActivityGoalEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnDelete, @NonNull CheckBox cbCompleted, @NonNull EditText etGoalDesc,
      @NonNull EditText etGoalTitle, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvDescLabel,
      @NonNull TextView tvGoalDate, @NonNull TextView tvTitle, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.cbCompleted = cbCompleted;
    this.etGoalDesc = etGoalDesc;
    this.etGoalTitle = etGoalTitle;
    this.ivBack = ivBack;
    this.topBar = topBar;
    this.tvDescLabel = tvDescLabel;
    this.tvGoalDate = tvGoalDate;
    this.tvTitle = tvTitle;
    this.tvTitleLabel = tvTitleLabel;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the root is neither given parent
   * LayoutParams nor attached.
   */
  @NonNull
  public static ActivityGoalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root rather than
    // parent, which bind needs in order to search for the children.
    View root = inflater.inflate(R.layout.activity_goal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalEditBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found; id holds the missing one.
    int id;
    // Each id is stored before its lookup so the error path below knows which one failed. For
    // example, if only tv_goal_date is missing, the first eight lookups succeed and the break
    // leaves id set to tv_goal_date.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_completed;
      CheckBox cbCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cbCompleted == null) {
        break missingId;
      }

      id = R.id.et_goal_desc;
      EditText etGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGoalDesc == null) {
        break missingId;
      }

      id = R.id.et_goal_title;
      EditText etGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (etGoalTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_desc_label;
      TextView tvDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_goal_date;
      TextView tvGoalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast of rootView throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new ActivityGoalEditBinding((ConstraintLayout) rootView, btnConfirm, btnDelete,
          cbCompleted, etGoalDesc, etGoalTitle, ivBack, topBar, tvDescLabel, tvGoalDate, tvTitle,
          tvTitleLabel);
    }
    // Resolves the failing id to its full resource name for the message; if the id is unknown,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
