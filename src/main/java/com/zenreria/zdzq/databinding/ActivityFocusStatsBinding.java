/*
 * Holds typed references to the views of the activity_focus_stats layout, so callers avoid
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up thirty-one required child ids in a fixed order and stops at the first one that is
 * absent. The private constructor, which stores the root and every view in final fields, is called
 * only when all the lookups succeed; otherwise bind throws with the missing id's resource name.
 * Callers then use getRoot as the screen content and read the public fields directly.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;
import com.zenreria.zdzq.view.FocusTrendChartView;

/**
 * The constructor is private, so instances come only from bind, and every field is final and
 * non-null once the instance is built.
 */
public final class ActivityFocusStatsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; all the public child fields come from lookups beneath
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCloseDetail;

  /**
   * The field name equals the id exactly, because this id is written in camel case while the other
   * ids use underscores.
   */
  @NonNull
  public final Button btnGenerateTestData;

  @NonNull
  public final CardView cardDateDetail;

  @NonNull
  public final CardView cardFocusCategories;

  @NonNull
  public final CardView cardFocusStats;

  @NonNull
  public final CardView cardFocusTrend;

  /**
   * Typed as FocusTrendChartView, so the view found under chart_view must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FocusTrendChartView chartView;

  /**
   * bind checks only that this container exists under layout_detail_records; it checks nothing
   * about the container's children.
   */
  @NonNull
  public final LinearLayout layoutDetailRecords;

  /**
   * bind requires all three category progress bars, category texts and percent texts, each under
   * its own id, so a layout with fewer categories fails to bind.
   */
  @NonNull
  public final ProgressBar progressCategory1;

  @NonNull
  public final ProgressBar progressCategory2;

  @NonNull
  public final ProgressBar progressCategory3;

  /**
   * Kept as a plain View, so any view type under status_bar passes the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCategoriesTitle;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvCategory2;

  @NonNull
  public final TextView tvCategory3;

  @NonNull
  public final TextView tvDateDetailSessions;

  @NonNull
  public final TextView tvDateDetailTime;

  @NonNull
  public final TextView tvDateDetailTitle;

  @NonNull
  public final TextView tvFocusSessions;

  @NonNull
  public final TextView tvFocusSessionsChange;

  @NonNull
  public final TextView tvFocusSessionsLabel;

  @NonNull
  public final TextView tvFocusTimeChange;

  @NonNull
  public final TextView tvFocusTimeLabel;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvSwipeHint;

  @NonNull
  public final TextView tvTotalFocusTime;

  @NonNull
  public final TextView tvTrendTitle;

  private ActivityFocusStatsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCloseDetail, @NonNull Button btnGenerateTestData,
      @NonNull CardView cardDateDetail, @NonNull CardView cardFocusCategories,
      @NonNull CardView cardFocusStats, @NonNull CardView cardFocusTrend,
      @NonNull FocusTrendChartView chartView, @NonNull LinearLayout layoutDetailRecords,
      @NonNull ProgressBar progressCategory1, @NonNull ProgressBar progressCategory2,
      @NonNull ProgressBar progressCategory3, @NonNull View statusBar,
      @NonNull TextView tvCategoriesTitle, @NonNull TextView tvCategory1,
      @NonNull TextView tvCategory2, @NonNull TextView tvCategory3,
      @NonNull TextView tvDateDetailSessions, @NonNull TextView tvDateDetailTime,
      @NonNull TextView tvDateDetailTitle, @NonNull TextView tvFocusSessions,
      @NonNull TextView tvFocusSessionsChange, @NonNull TextView tvFocusSessionsLabel,
      @NonNull TextView tvFocusTimeChange, @NonNull TextView tvFocusTimeLabel,
      @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPercent3,
      @NonNull TextView tvSwipeHint, @NonNull TextView tvTotalFocusTime,
      @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCloseDetail = btnCloseDetail;
    this.btnGenerateTestData = btnGenerateTestData;
    this.cardDateDetail = cardDateDetail;
    this.cardFocusCategories = cardFocusCategories;
    this.cardFocusStats = cardFocusStats;
    this.cardFocusTrend = cardFocusTrend;
    this.chartView = chartView;
    this.layoutDetailRecords = layoutDetailRecords;
    this.progressCategory1 = progressCategory1;
    this.progressCategory2 = progressCategory2;
    this.progressCategory3 = progressCategory3;
    this.statusBar = statusBar;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
    this.tvCategory3 = tvCategory3;
    this.tvDateDetailSessions = tvDateDetailSessions;
    this.tvDateDetailTime = tvDateDetailTime;
    this.tvDateDetailTitle = tvDateDetailTitle;
    this.tvFocusSessions = tvFocusSessions;
    this.tvFocusSessionsChange = tvFocusSessionsChange;
    this.tvFocusSessionsLabel = tvFocusSessionsLabel;
    this.tvFocusTimeChange = tvFocusTimeChange;
    this.tvFocusTimeLabel = tvFocusTimeLabel;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvSwipeHint = tvSwipeHint;
    this.tvTotalFocusTime = tvTotalFocusTime;
    this.tvTrendTitle = tvTrendTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a parent and is not attached; the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityFocusStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent and leaves attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_focus_stats, parent, false);
    // Attaching here rather than through the inflater keeps root as the layout's own view; with
    // attach true the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing required id throws only after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also binds a view inflated elsewhere. Each lookup searches below rootView, and the first id
   * that comes back null, in the listed order, is the one reported. For example, if both
   * chart_view and tv_trend_title are absent, the lookups stop at chart_view and the message names
   * it.
   */
  @NonNull
  public static ActivityFocusStatsBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found; id holds the missing one.
    int id;
    // The labeled block lets each failed check jump straight to the error path with break, while a
    // full run of successes reaches the return at the end.
    missingId: {
      // id is assigned before each lookup, so after any break it still holds the id that failed.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close_detail;
      ImageView btnCloseDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDetail == null) {
        break missingId;
      }

      id = R.id.btnGenerateTestData;
      Button btnGenerateTestData = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateTestData == null) {
        break missingId;
      }

      id = R.id.card_date_detail;
      CardView cardDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDateDetail == null) {
        break missingId;
      }

      id = R.id.card_focus_categories;
      CardView cardFocusCategories = ViewBindings.findChildViewById(rootView, id);
      if (cardFocusCategories == null) {
        break missingId;
      }

      id = R.id.card_focus_stats;
      CardView cardFocusStats = ViewBindings.findChildViewById(rootView, id);
      if (cardFocusStats == null) {
        break missingId;
      }

      id = R.id.card_focus_trend;
      CardView cardFocusTrend = ViewBindings.findChildViewById(rootView, id);
      if (cardFocusTrend == null) {
        break missingId;
      }

      id = R.id.chart_view;
      FocusTrendChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.layout_detail_records;
      LinearLayout layoutDetailRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailRecords == null) {
        break missingId;
      }

      id = R.id.progress_category1;
      ProgressBar progressCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (progressCategory1 == null) {
        break missingId;
      }

      id = R.id.progress_category2;
      ProgressBar progressCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (progressCategory2 == null) {
        break missingId;
      }

      id = R.id.progress_category3;
      ProgressBar progressCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (progressCategory3 == null) {
        break missingId;
      }

      // Any View subtype satisfies this lookup, unlike the typed lookups around it.
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_categories_title;
      TextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_category1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_category2;
      TextView tvCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tv_category3;
      TextView tvCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tv_date_detail_sessions;
      TextView tvDateDetailSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetailSessions == null) {
        break missingId;
      }

      id = R.id.tv_date_detail_time;
      TextView tvDateDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_date_detail_title;
      TextView tvDateDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_focus_sessions;
      TextView tvFocusSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusSessions == null) {
        break missingId;
      }

      id = R.id.tv_focus_sessions_change;
      TextView tvFocusSessionsChange = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusSessionsChange == null) {
        break missingId;
      }

      id = R.id.tv_focus_sessions_label;
      TextView tvFocusSessionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusSessionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_focus_time_change;
      TextView tvFocusTimeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusTimeChange == null) {
        break missingId;
      }

      id = R.id.tv_focus_time_label;
      TextView tvFocusTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_percent1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_percent2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_percent3;
      TextView tvPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_swipe_hint;
      TextView tvSwipeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeHint == null) {
        break missingId;
      }

      id = R.id.tv_total_focus_time;
      TextView tvTotalFocusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFocusTime == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed; the cast throws ClassCastException if
      // the layout root is not a NestedScrollView.
      return new ActivityFocusStatsBinding((NestedScrollView) rootView, btnBack, btnCloseDetail,
          btnGenerateTestData, cardDateDetail, cardFocusCategories, cardFocusStats, cardFocusTrend,
          chartView, layoutDetailRecords, progressCategory1, progressCategory2, progressCategory3,
          statusBar, tvCategoriesTitle, tvCategory1, tvCategory2, tvCategory3, tvDateDetailSessions,
          tvDateDetailTime, tvDateDetailTitle, tvFocusSessions, tvFocusSessionsChange,
          tvFocusSessionsLabel, tvFocusTimeChange, tvFocusTimeLabel, tvPercent1, tvPercent2,
          tvPercent3, tvSwipeHint, tvTotalFocusTime, tvTrendTitle);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception instead of a null field, so no instance is ever
    // built with a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
