/*
 * Builds the lock-screen layout and gives typed access to its views. inflate creates the view tree
 * from R.layout.activity_lock_screen and passes its root to bind. bind looks up twenty-three child
 * views by id and hands them, with the root, to the private constructor. bind is the only caller
 * of that constructor and throws as soon as a lookup fails, so every instance holds a full set of
 * non-null views. The fields are final and keep pointing at the same views for the object's life,
 * and a caller reaches the buttons, circles and text views through them after placing getRoot()
 * wherever the layout is hosted.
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

import com.ctojovhibpp.sueyhmzsqke.yuyv.R;

public final class ActivityLockScreenBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's root element must be that type or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three btn_ containers are looked up as ConstraintLayout, so changing the element type of
   * any of them in the layout also requires changing the field type here, or bind throws
   * ClassCastException at that lookup.
   */
  @NonNull
  public final ConstraintLayout btnCamera;

  @NonNull
  public final ConstraintLayout btnEmergency;

  @NonNull
  public final ConstraintLayout btnExit;

  @NonNull
  public final CardView cardFunctions;

  /**
   * The eight circle fields are typed as plain View, so bind accepts whatever element the layout
   * uses for them without a narrower cast.
   */
  @NonNull
  public final View circleBgLarge;

  @NonNull
  public final View circleBgSmall;

  @NonNull
  public final View circleCamera;

  @NonNull
  public final View circleEmergency;

  @NonNull
  public final View circleExit;

  @NonNull
  public final View circleInner;

  @NonNull
  public final View circleProgressLarge;

  @NonNull
  public final View circleProgressSmall;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as FrameLayout, unlike the plain circle views, so the layout must use FrameLayout or a
   * subclass for progress_container.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final View statusBar;

  /**
   * Nine TextView fields follow. A Button or EditText in the layout would also satisfy these
   * casts, since both extend TextView.
   */
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvEmergency;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFocusType;

  @NonNull
  public final TextView tvLockStatus;

  @NonNull
  public final TextView tvLockTip;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and relies on
   * bind having rejected nulls. The argument order must match the call in bind, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCamera, @NonNull ConstraintLayout btnEmergency,
      @NonNull ConstraintLayout btnExit, @NonNull CardView cardFunctions,
      @NonNull View circleBgLarge, @NonNull View circleBgSmall, @NonNull View circleCamera,
      @NonNull View circleEmergency, @NonNull View circleExit, @NonNull View circleInner,
      @NonNull View circleProgressLarge, @NonNull View circleProgressSmall,
      @NonNull ImageView ivLock, @NonNull FrameLayout progressContainer, @NonNull View statusBar,
      @NonNull TextView tvCamera, @NonNull TextView tvEmergency, @NonNull TextView tvExit,
      @NonNull TextView tvFocusType, @NonNull TextView tvLockStatus, @NonNull TextView tvLockTip,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnEmergency = btnEmergency;
    this.btnExit = btnExit;
    this.cardFunctions = cardFunctions;
    this.circleBgLarge = circleBgLarge;
    this.circleBgSmall = circleBgSmall;
    this.circleCamera = circleCamera;
    this.circleEmergency = circleEmergency;
    this.circleExit = circleExit;
    this.circleInner = circleInner;
    this.circleProgressLarge = circleProgressLarge;
    this.circleProgressSmall = circleProgressSmall;
    this.ivLock = ivLock;
    this.progressContainer = progressContainer;
    this.statusBar = statusBar;
    this.tvCamera = tvCamera;
    this.tvEmergency = tvEmergency;
    this.tvExit = tvExit;
    this.tvFocusType = tvFocusType;
    this.tvLockStatus = tvLockStatus;
    this.tvLockTip = tvLockTip;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to ConstraintLayout through a
    // covariant override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to it. attachToRoot false makes
    // inflate return the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    // Attaching here instead keeps the return value equal to the root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent in the step above stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The labelled block lets every lookup jump to one shared error path with break. The block can
    // only be left by a break or by the return at its end.
    missingId: {
      // Lookups run in alphabetical order of id name, and id is reassigned before each one, so
      // after a break it holds exactly the id that failed. For example, if both tv_exit and
      // tv_timer are absent, the break comes at tv_exit and only that name is reported.
      id = R.id.btn_camera;
      // findChildViewById searches below rootView, and its result is cast to the declared local
      // type. A view with this id but an incompatible class therefore throws ClassCastException
      // here instead of breaking out.
      ConstraintLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_emergency;
      ConstraintLayout btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ConstraintLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.card_functions;
      CardView cardFunctions = ViewBindings.findChildViewById(rootView, id);
      if (cardFunctions == null) {
        break missingId;
      }

      id = R.id.circle_bg_large;
      View circleBgLarge = ViewBindings.findChildViewById(rootView, id);
      if (circleBgLarge == null) {
        break missingId;
      }

      id = R.id.circle_bg_small;
      View circleBgSmall = ViewBindings.findChildViewById(rootView, id);
      if (circleBgSmall == null) {
        break missingId;
      }

      id = R.id.circle_camera;
      View circleCamera = ViewBindings.findChildViewById(rootView, id);
      if (circleCamera == null) {
        break missingId;
      }

      id = R.id.circle_emergency;
      View circleEmergency = ViewBindings.findChildViewById(rootView, id);
      if (circleEmergency == null) {
        break missingId;
      }

      id = R.id.circle_exit;
      View circleExit = ViewBindings.findChildViewById(rootView, id);
      if (circleExit == null) {
        break missingId;
      }

      id = R.id.circle_inner;
      View circleInner = ViewBindings.findChildViewById(rootView, id);
      if (circleInner == null) {
        break missingId;
      }

      id = R.id.circle_progress_large;
      View circleProgressLarge = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressLarge == null) {
        break missingId;
      }

      id = R.id.circle_progress_small;
      View circleProgressSmall = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSmall == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_emergency;
      TextView tvEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergency == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_focus_type;
      TextView tvFocusType = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusType == null) {
        break missingId;
      }

      id = R.id.tv_lock_status;
      TextView tvLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLockStatus == null) {
        break missingId;
      }

      id = R.id.tv_lock_tip;
      TextView tvLockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTip == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ActivityLockScreenBinding((ConstraintLayout) rootView, btnCamera, btnEmergency,
          btnExit, cardFunctions, circleBgLarge, circleBgSmall, circleCamera, circleEmergency,
          circleExit, circleInner, circleProgressLarge, circleProgressSmall, ivLock,
          progressContainer, statusBar, tvCamera, tvEmergency, tvExit, tvFocusType, tvLockStatus,
          tvLockTip, tvTimer, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for instance ending in id/tv_title when that is the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception on the first bind, so a layout lacking any
    // listed id fails before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
