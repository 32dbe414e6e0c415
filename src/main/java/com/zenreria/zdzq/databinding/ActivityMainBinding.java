package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;

/**
 * Binding for R.layout.activity_main, the launcher. All seven views are required.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoals;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnStartFocus;

  @NonNull
  public final Button btnStats;

  @NonNull
  public final EditText etFocusType;

  @NonNull
  public final EditText etMinutes;

  @NonNull
  public final RecyclerView rvRecords;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoals,
      @NonNull Button btnLock, @NonNull Button btnStartFocus, @NonNull Button btnStats,
      @NonNull EditText etFocusType, @NonNull EditText etMinutes,
      @NonNull RecyclerView rvRecords) {
    this.rootView = rootView;
    this.btnGoals = btnGoals;
    this.btnLock = btnLock;
    this.btnStartFocus = btnStartFocus;
    this.btnStats = btnStats;
    this.etFocusType = etFocusType;
    this.etMinutes = etMinutes;
    this.rvRecords = rvRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found; id holds the missing one.
    int id;
    missingId: {
      id = R.id.btn_goals;
      Button btnGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnGoals == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_start_focus;
      Button btnStartFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFocus == null) {
        break missingId;
      }

      id = R.id.btn_stats;
      Button btnStats = ViewBindings.findChildViewById(rootView, id);
      if (btnStats == null) {
        break missingId;
      }

      id = R.id.et_focus_type;
      EditText etFocusType = ViewBindings.findChildViewById(rootView, id);
      if (etFocusType == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      EditText etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnGoals, btnLock,
          btnStartFocus, btnStats, etFocusType, etMinutes, rvRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
