/*
 * Binds the record row layout R.layout.item_record, whose root is a ConstraintLayout. inflate
 * creates the row, and bind finds two plain Views and two TextViews inside it, constructing the
 * binding only once all four are found. A caller sets text through the two TextViews and can
 * change the appearance of the two plain views through the fields.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dotRecord and lineRecord are plain Views, so bind needs no narrower cast for them and any
   * element type in the layout satisfies the lookup.
   */
  @NonNull
  public final View dotRecord;

  @NonNull
  public final View lineRecord;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Private, called only by bind, which has already rejected any null child.
   */
  private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View dotRecord,
      @NonNull View lineRecord, @NonNull TextView tvRecordDesc, @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.dotRecord = dotRecord;
    this.lineRecord = lineRecord;
    this.tvRecordDesc = tvRecordDesc;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row's root as the return value. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups follow alphabetical id order. If line_record and tv_record_title were both absent,
      // line_record would be reported.
      id = R.id.dot_record;
      View dotRecord = ViewBindings.findChildViewById(rootView, id);
      if (dotRecord == null) {
        break missingId;
      }

      id = R.id.line_record;
      View lineRecord = ViewBindings.findChildViewById(rootView, id);
      if (lineRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_desc;
      TextView tvRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDesc == null) {
        break missingId;
      }

      // The same id as the focus-record row's title; here it is looked up only among the children
      // of this row's root.
      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, checked only after all four children are found.
      return new ItemRecordBinding((ConstraintLayout) rootView, dotRecord, lineRecord, tvRecordDesc,
          tvRecordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
