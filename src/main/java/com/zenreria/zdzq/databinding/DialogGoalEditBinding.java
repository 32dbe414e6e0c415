/*
 * Builds the goal-editing dialog layout and exposes its views through typed fields. inflate
 * creates R.layout.dialog_goal_edit and passes the root to bind, which looks up two buttons, two
 * text inputs and a title by id. bind calls the private constructor only when all five are
 * present, so no field of a built instance is null. The inputs are EditText, so a caller can read
 * the entered title and description through them.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;

public final class DialogGoalEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed Button, while the exit-confirm binding types the same btn_cancel and btn_confirm ids as
   * TextView. Each layout is checked against its own field types, so the ids here must resolve to
   * Button elements.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * EditText rather than TextView, so the et_ ids must be editable text fields in the layout.
   */
  @NonNull
  public final EditText etGoalDesc;

  @NonNull
  public final EditText etGoalTitle;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogGoalEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etGoalDesc, @NonNull EditText etGoalTitle,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etGoalDesc = etGoalDesc;
    this.etGoalTitle = etGoalTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams. Attaching is done separately in the next step so
    // that the returned view is the root that bind expects.
    View root = inflater.inflate(R.layout.dialog_goal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoalEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookup order is alphabetical. With both et_goal_desc and tv_dialog_title absent,
      // et_goal_desc is the one reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // This cast fixes the root type, so a different top element throws ClassCastException here.
      return new DialogGoalEditBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          etGoalDesc, etGoalTitle, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
