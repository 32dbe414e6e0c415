/*
 * Holds typed references to the views of the focus-running screen's layout that carry the ids
 * listed here, so callers reach each view through a field instead of searching by id. Either
 * inflate overload builds the view tree from the layout resource and passes its root to bind,
 * which also works on a tree inflated elsewhere. bind looks up each child by id in a fixed order.
 * It then either returns a fully populated instance or throws, naming the first id it could not
 * find. Once built, an instance never changes, because every reference is final and set once by
 * the private constructor.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.focus.timer.app.R;

public final class ActivityFocusRunningBinding implements ViewBinding {
  /**
   * The top view bind received, stored after a cast to ConstraintLayout; unlike the public child
   * fields, it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, annotated non-null, and filled once by the constructor with a
   * view bind has already found, so reading one never yields null; after a new inflate, an older
   * binding still points at the older views.
   */
  @NonNull
  public final ConstraintLayout btnData;

  @NonNull
  public final ConstraintLayout btnGiveUp;

  @NonNull
  public final ConstraintLayout btnPause;

  @NonNull
  public final ConstraintLayout btnSettings;

  @NonNull
  public final CardView cardData;

  @NonNull
  public final CardView cardGiveUp;

  @NonNull
  public final CardView cardPause;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final CardView cardTag1;

  @NonNull
  public final CardView cardTag2;

  @NonNull
  public final CardView cardTag3;

  @NonNull
  public final View circleCenterBg;

  @NonNull
  public final View circleInnerBg;

  @NonNull
  public final View circleInnerProgress;

  @NonNull
  public final View circleMiddleBg;

  @NonNull
  public final View circleMiddleProgress;

  @NonNull
  public final View circleOuterBg;

  @NonNull
  public final View circleOuterProgress;

  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final View crossHorizontal;

  @NonNull
  public final View crossVertical;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivPauseIcon;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final View smileLeftEye;

  @NonNull
  public final View smileMouth;

  @NonNull
  public final View smileRightEye;

  @NonNull
  public final View statusBarBg;

  @NonNull
  public final TextView tvCurrentFocusLabel;

  @NonNull
  public final TextView tvCurrentTag;

  @NonNull
  public final TextView tvCurrentTag1;

  @NonNull
  public final TextView tvCurrentTag2;

  @NonNull
  public final TextView tvCurrentTag3;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFocusType;

  @NonNull
  public final TextView tvFocusedTime;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so bind is the only place an instance is created; the argument order must match the
   * call at the end of bind exactly, because many parameters share a type and a swapped pair would
   * still compile.
   */
  private ActivityFocusRunningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnData, @NonNull ConstraintLayout btnGiveUp,
      @NonNull ConstraintLayout btnPause, @NonNull ConstraintLayout btnSettings,
      @NonNull CardView cardData, @NonNull CardView cardGiveUp, @NonNull CardView cardPause,
      @NonNull CardView cardSettings, @NonNull CardView cardTag1, @NonNull CardView cardTag2,
      @NonNull CardView cardTag3, @NonNull View circleCenterBg, @NonNull View circleInnerBg,
      @NonNull View circleInnerProgress, @NonNull View circleMiddleBg,
      @NonNull View circleMiddleProgress, @NonNull View circleOuterBg,
      @NonNull View circleOuterProgress, @NonNull ConstraintLayout controlPanel,
      @NonNull View crossHorizontal, @NonNull View crossVertical, @NonNull View indicator,
      @NonNull ImageView ivPauseIcon, @NonNull FrameLayout progressContainer,
      @NonNull View smileLeftEye, @NonNull View smileMouth, @NonNull View smileRightEye,
      @NonNull View statusBarBg, @NonNull TextView tvCurrentFocusLabel,
      @NonNull TextView tvCurrentTag, @NonNull TextView tvCurrentTag1,
      @NonNull TextView tvCurrentTag2, @NonNull TextView tvCurrentTag3, @NonNull TextView tvData,
      @NonNull TextView tvFocusType, @NonNull TextView tvFocusedTime, @NonNull TextView tvGiveUp,
      @NonNull TextView tvPause, @NonNull TextView tvStatus, @NonNull TextView tvTimer) {
    // Each assignment stores the exact object bind found; none of these views is copied or
    // wrapped.
    this.rootView = rootView;
    this.btnData = btnData;
    this.btnGiveUp = btnGiveUp;
    this.btnPause = btnPause;
    this.btnSettings = btnSettings;
    this.cardData = cardData;
    this.cardGiveUp = cardGiveUp;
    this.cardPause = cardPause;
    this.cardSettings = cardSettings;
    this.cardTag1 = cardTag1;
    this.cardTag2 = cardTag2;
    this.cardTag3 = cardTag3;
    this.circleCenterBg = circleCenterBg;
    this.circleInnerBg = circleInnerBg;
    this.circleInnerProgress = circleInnerProgress;
    this.circleMiddleBg = circleMiddleBg;
    this.circleMiddleProgress = circleMiddleProgress;
    this.circleOuterBg = circleOuterBg;
    this.circleOuterProgress = circleOuterProgress;
    this.controlPanel = controlPanel;
    this.crossHorizontal = crossHorizontal;
    this.crossVertical = crossVertical;
    this.indicator = indicator;
    this.ivPauseIcon = ivPauseIcon;
    this.progressContainer = progressContainer;
    this.smileLeftEye = smileLeftEye;
    this.smileMouth = smileMouth;
    this.smileRightEye = smileRightEye;
    this.statusBarBg = statusBarBg;
    this.tvCurrentFocusLabel = tvCurrentFocusLabel;
    this.tvCurrentTag = tvCurrentTag;
    this.tvCurrentTag1 = tvCurrentTag1;
    this.tvCurrentTag2 = tvCurrentTag2;
    this.tvCurrentTag3 = tvCurrentTag3;
    this.tvData = tvData;
    this.tvFocusType = tvFocusType;
    this.tvFocusedTime = tvFocusedTime;
    this.tvGiveUp = tvGiveUp;
    this.tvPause = tvPause;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the same root object bind was given, as the ViewBinding interface requires; no lookup
   * happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, by delegating to the three-argument overload
   * with null and false.
   */
  @NonNull
  public static ActivityFocusRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; when attachToParent is true,
   * parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityFocusRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to; a non-null parent
    // still lets the inflater build layout params for the root that suit that parent. The attach
    // happens separately below, so inflate returns the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_focus_running, parent, false);
    // Attaching here, after inflation, adds the root as the parent's last child; binding happens
    // afterwards, so a bind that throws still leaves the view added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that rootView holds every required child and wraps them; rootView must itself be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityFocusRunningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // Every failed lookup breaks out of this labeled block straight to the throw below. id is
    // assigned before each lookup, so at that point it still holds the id whose view came back
    // null. For example, if only tv_status is absent, the thirty-eight lookups before it succeed,
    // id holds tv_status, and the error names it.
    missingId: {
      id = R.id.btn_data;
      // findChildViewById returns null when nothing under the root has the id; its result is cast
      // to the variable's type, so a view with the right id but another class throws
      // ClassCastException here instead of being reported as missing.
      ConstraintLayout btnData = ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_give_up;
      ConstraintLayout btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ConstraintLayout btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ConstraintLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.card_data;
      CardView cardData = ViewBindings.findChildViewById(rootView, id);
      if (cardData == null) {
        break missingId;
      }

      id = R.id.card_give_up;
      CardView cardGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (cardGiveUp == null) {
        break missingId;
      }

      id = R.id.card_pause;
      CardView cardPause = ViewBindings.findChildViewById(rootView, id);
      if (cardPause == null) {
        break missingId;
      }

      id = R.id.card_settings;
      CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.card_tag1;
      CardView cardTag1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTag1 == null) {
        break missingId;
      }

      id = R.id.card_tag2;
      CardView cardTag2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTag2 == null) {
        break missingId;
      }

      id = R.id.card_tag3;
      CardView cardTag3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTag3 == null) {
        break missingId;
      }

      // Plain View variables such as this one accept any view class, so for them only a missing id
      // can fail, never a type mismatch.
      id = R.id.circle_center_bg;
      View circleCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (circleCenterBg == null) {
        break missingId;
      }

      id = R.id.circle_inner_bg;
      View circleInnerBg = ViewBindings.findChildViewById(rootView, id);
      if (circleInnerBg == null) {
        break missingId;
      }

      id = R.id.circle_inner_progress;
      View circleInnerProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleInnerProgress == null) {
        break missingId;
      }

      id = R.id.circle_middle_bg;
      View circleMiddleBg = ViewBindings.findChildViewById(rootView, id);
      if (circleMiddleBg == null) {
        break missingId;
      }

      id = R.id.circle_middle_progress;
      View circleMiddleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleMiddleProgress == null) {
        break missingId;
      }

      id = R.id.circle_outer_bg;
      View circleOuterBg = ViewBindings.findChildViewById(rootView, id);
      if (circleOuterBg == null) {
        break missingId;
      }

      id = R.id.circle_outer_progress;
      View circleOuterProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleOuterProgress == null) {
        break missingId;
      }

      // control_panel is searched from rootView like every other id, not from inside a card or
      // button container, so how views nest in the layout does not change these lookups.
      id = R.id.control_panel;
      ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.cross_horizontal;
      View crossHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (crossHorizontal == null) {
        break missingId;
      }

      id = R.id.cross_vertical;
      View crossVertical = ViewBindings.findChildViewById(rootView, id);
      if (crossVertical == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Typed as ImageView, so the view found under iv_pause_icon must be an ImageView or a
      // subclass of it.
      id = R.id.iv_pause_icon;
      ImageView ivPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseIcon == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.smile_left_eye;
      View smileLeftEye = ViewBindings.findChildViewById(rootView, id);
      if (smileLeftEye == null) {
        break missingId;
      }

      id = R.id.smile_mouth;
      View smileMouth = ViewBindings.findChildViewById(rootView, id);
      if (smileMouth == null) {
        break missingId;
      }

      id = R.id.smile_right_eye;
      View smileRightEye = ViewBindings.findChildViewById(rootView, id);
      if (smileRightEye == null) {
        break missingId;
      }

      id = R.id.status_bar_bg;
      View statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.tv_current_focus_label;
      TextView tvCurrentFocusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFocusLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_tag;
      TextView tvCurrentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTag == null) {
        break missingId;
      }

      id = R.id.tv_current_tag1;
      TextView tvCurrentTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTag1 == null) {
        break missingId;
      }

      id = R.id.tv_current_tag2;
      TextView tvCurrentTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTag2 == null) {
        break missingId;
      }

      id = R.id.tv_current_tag3;
      TextView tvCurrentTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTag3 == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_focus_type;
      TextView tvFocusType = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusType == null) {
        break missingId;
      }

      id = R.id.tv_focused_time;
      TextView tvFocusedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusedTime == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The last of the forty lookups; getting past its check means every id resolved.
      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is the one place a wrong
      // root type is detected, and the arguments follow the constructor's parameter order.
      return new ActivityFocusRunningBinding((ConstraintLayout) rootView, btnData, btnGiveUp,
          btnPause, btnSettings, cardData, cardGiveUp, cardPause, cardSettings, cardTag1, cardTag2,
          cardTag3, circleCenterBg, circleInnerBg, circleInnerProgress, circleMiddleBg,
          circleMiddleProgress, circleOuterBg, circleOuterProgress, controlPanel, crossHorizontal,
          crossVertical, indicator, ivPauseIcon, progressContainer, smileLeftEye, smileMouth,
          smileRightEye, statusBarBg, tvCurrentFocusLabel, tvCurrentTag, tvCurrentTag1,
          tvCurrentTag2, tvCurrentTag3, tvData, tvFocusType, tvFocusedTime, tvGiveUp, tvPause,
          tvStatus, tvTimer);
    }
    // Turns the failed numeric id back into its full resource name, of the form package:id/entry,
    // so the message ends with, for example, id/tv_timer instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so bind never hands back a partly filled
    // binding; callers get a NullPointerException whose message names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
