/*
 * Builds the exit-confirm dialog layout and exposes its seven child views. inflate creates the
 * tree from R.layout.dialog_exit_confirm and passes the root to bind, which finds the children by
 * id and hands them to the private constructor. bind throws on the first absent id, so every
 * instance holds non-null references. The three btn_ entries are typed TextView, so the layout may
 * use any TextView subclass for them, while progress_confirm must be a ProgressBar.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;

public final class DialogExitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnShowTimer;

  /**
   * The only child that is not a TextView. A layout element of another class makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ProgressBar progressConfirm;

  @NonNull
  public final TextView tvConfirmCount;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private and reached only from bind, which guarantees that none of the seven arguments is null.
   */
  private DialogExitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView btnShowTimer,
      @NonNull ProgressBar progressConfirm, @NonNull TextView tvConfirmCount,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnShowTimer = btnShowTimer;
    this.progressConfirm = progressConfirm;
    this.tvConfirmCount = tvConfirmCount;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root instead of parent. parent only supplies
    // LayoutParams here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of name. If btn_show_timer and tv_dialog_title were
      // both missing, the exception would name btn_show_timer.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_show_timer;
      TextView btnShowTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTimer == null) {
        break missingId;
      }

      id = R.id.progress_confirm;
      ProgressBar progressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (progressConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_count;
      TextView tvConfirmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast last, so the layout's top element must be a ConstraintLayout or bind
      // fails here after all lookups have succeeded.
      return new DialogExitConfirmBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnShowTimer, progressConfirm, tvConfirmCount, tvDialogMessage, tvDialogTitle);
    }
    // Converts the failing id to its resource name for the message, read from the resources of the
    // view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
