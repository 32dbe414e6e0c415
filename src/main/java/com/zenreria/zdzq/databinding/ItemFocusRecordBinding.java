/*
 * Binds one row layout, R.layout.item_focus_record, whose root is a LinearLayout. inflate creates
 * the row, and bind finds three TextViews and one plain View inside it. bind can also run on any
 * existing view with this structure. It repeats the four lookups on every call, so keeping the
 * returned binding avoids doing them again.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;

public final class ItemFocusRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecordDuration;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Plain View, so any element type is accepted for view_record_type.
   */
  @NonNull
  public final View viewRecordType;

  /**
   * Private, reached only from bind after all four lookups have succeeded.
   */
  private ItemFocusRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecordDuration, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTitle, @NonNull View viewRecordType) {
    this.rootView = rootView;
    this.tvRecordDuration = tvRecordDuration;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
    this.viewRecordType = viewRecordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row's own root as the return value, with parent only
    // supplying LayoutParams. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_focus_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Ids are checked in alphabetical order. If tv_record_time and view_record_type were both
      // absent, tv_record_time would be reported.
      id = R.id.tv_record_duration;
      TextView tvRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The same tv_record_title id is also looked up by the record-item binding, but only within
      // each binding's own root.
      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.view_record_type;
      View viewRecordType = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordType == null) {
        break missingId;
      }

      // The row's root element must be a LinearLayout for this cast to succeed.
      return new ItemFocusRecordBinding((LinearLayout) rootView, tvRecordDuration, tvRecordTime,
          tvRecordTitle, viewRecordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
