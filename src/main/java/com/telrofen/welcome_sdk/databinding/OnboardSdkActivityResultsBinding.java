/*
 * Inflates its layout, whose root is a FrameLayout, and binds fourteen required descendants, each
 * found by id, into a typed binding. The static inflate method builds the tree without a parent
 * and checks each id in turn. It hands all the views to the private constructor only when every
 * one is found. The first missing id ends the lookups and is reported by name in a
 * NullPointerException. The CoordinatorLayout is not the root here; it is a separate descendant
 * found by its own id.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  private AppBarLayout appBarLayout;

  @NonNull
  public final IncodeButton btnDone;

  @NonNull
  public final IncodeButton btnReport;

  @NonNull
  private FrameLayout containerAvatar;

  /**
   * Filled from its own id lookup, so it is a descendant of the FrameLayout root and a different
   * object from getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivAvatar;

  @NonNull
  public final ImageView ivAvatarStatus;

  @NonNull
  private ProgressBar pbPreparing;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final PersistentIconsTabLayout tabLayout;

  @NonNull
  public final TextViewName tvName;

  @NonNull
  private IncodeTextView tvProgress;

  @NonNull
  public final IncodeTextView tvScore;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Constructor order must match the call in inflate; it is private so instances come only
   * from that method, after every view has been checked.
   */
  private OnboardSdkActivityResultsBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull IncodeButton btnDone,
      @NonNull IncodeButton btnReport, @NonNull FrameLayout containerAvatar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedCornersFixedWidthSquareImage ivAvatar, @NonNull ImageView ivAvatarStatus,
      @NonNull ProgressBar pbPreparing, @NonNull LinearLayout progressContainer,
      @NonNull PersistentIconsTabLayout tabLayout, @NonNull TextViewName tvName,
      @NonNull IncodeTextView tvProgress, @NonNull IncodeTextView tvScore,
      @NonNull ViewPager viewPager) {
    // Only assigns fields and touches no view state. Every value was checked for null in inflate
    // before this runs.
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.btnDone = btnDone;
    this.btnReport = btnReport;
    this.containerAvatar = containerAvatar;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarStatus = ivAvatarStatus;
    this.pbPreparing = pbPreparing;
    this.progressContainer = progressContainer;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding with the FrameLayout root as a plain View. The caller must attach it,
   * since inflate returns it detached.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Returns the same instance as getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public final FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated tree without a parent, and the
    // root's layout attributes are not resolved against one.
    View root = inflater.inflate(LayoutIds.onboard_sdk_activity_results, null, false);
    // Holds the id currently being checked. After a break it is the one reported in the exception.
    int id;
    // Any break here skips the return and falls through to the error path below the block.
    missingId: {
      id = ViewIds.appBarLayout;
      // The generic lookup casts to AppBarLayout on assignment. A view with this id but of another
      // class throws ClassCastException rather than taking the missing-view path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(root, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.btnDone;
      IncodeButton btnDone = ViewBindings.findChildViewById(root, id);
      if (btnDone == null) {
        break missingId;
      }

      id = ViewIds.btnReport;
      IncodeButton btnReport = ViewBindings.findChildViewById(root, id);
      if (btnReport == null) {
        break missingId;
      }

      id = ViewIds.containerAvatar;
      FrameLayout containerAvatar = ViewBindings.findChildViewById(root, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(root, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar;
      RoundedCornersFixedWidthSquareImage ivAvatar = ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.ivAvatarStatus;
      ImageView ivAvatarStatus = ViewBindings.findChildViewById(root, id);
      if (ivAvatarStatus == null) {
        break missingId;
      }

      // The constructor parameter, not the spelling of the id constant, decides which field this
      // view lands in. The same holds for the tv_progress lookup below.
      id = ViewIds.pb_preparing;
      ProgressBar pbPreparing = ViewBindings.findChildViewById(root, id);
      if (pbPreparing == null) {
        break missingId;
      }

      id = ViewIds.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(root, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      PersistentIconsTabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextViewName tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      IncodeTextView tvProgress = ViewBindings.findChildViewById(root, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tvScore;
      IncodeTextView tvScore = ViewBindings.findChildViewById(root, id);
      if (tvScore == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups, so passing this check means every required view
      // exists.
      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // Root is cast to FrameLayout only after all lookups succeed, so a root of another type
      // fails with ClassCastException at this point.
      return new OnboardSdkActivityResultsBinding((FrameLayout) root, appBarLayout, btnDone,
          btnReport, containerAvatar, coordinatorLayout, ivAvatar, ivAvatarStatus, pbPreparing,
          progressContainer, tabLayout, tvName, tvProgress, tvScore, viewPager);
    }
    // getResourceName maps the failed integer id back to its package-qualified name. The message
    // then identifies which view the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
