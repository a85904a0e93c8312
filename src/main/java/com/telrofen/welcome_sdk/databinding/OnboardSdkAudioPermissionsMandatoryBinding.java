/*
 * Binds the views of the mandatory audio permissions layout, whose root must be a ScrollView. The
 * static inflate method inflates the layout without a parent and looks up twenty-one required
 * child views by id in a fixed order. It then passes them to the private constructor, which is the
 * only way to get an instance. Lookup stops at the first absent view, and the shared id variable
 * then names that view in a NullPointerException. Callers reach the open-settings button through
 * its public field and the root through getRoot or getRootScrollView; every other bound view is
 * kept in a private field.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkAudioPermissionsMandatoryBinding implements ViewBinding {
  /**
   * The only child view exposed publicly. inflate fills it from ViewIds.btnOpenSettings, which is
   * also the first id checked, so a layout lacking it fails before any other lookup.
   */
  @NonNull
  public final IncodeButton openSettings;

  /**
   * Refers to the same object as rootScrollView: inflate casts the inflated root once for this
   * argument and again for the root argument.
   */
  @NonNull
  private ScrollView scrollView;

  @NonNull
  private View horizontalLine1;

  @NonNull
  private View horizontalLine2;

  @NonNull
  private View horizontalLine3;

  @NonNull
  private View horizontalLine4;

  @NonNull
  private ImageView settingsImage;

  @NonNull
  private ImageView switchToggleImage;

  @NonNull
  private IncodeTextView disclaimerText;

  @NonNull
  private IncodeTextView instructionsItem1;

  @NonNull
  private IncodeTextView instructionsItem2;

  @NonNull
  private IncodeTextView instructionsItem3;

  @NonNull
  private IncodeTextView instructionsItem4;

  @NonNull
  private IncodeTextView instructionsItem5;

  @NonNull
  private IncodeTextView listTitle;

  /**
   * orderNumber1 through orderNumber5 come from the tvInstructionsListItemOrderNumber ids, which
   * are looked up after all five instructionsItem views.
   */
  @NonNull
  private IncodeTextView orderNumber1;

  @NonNull
  private IncodeTextView orderNumber2;

  @NonNull
  private IncodeTextView orderNumber3;

  @NonNull
  private IncodeTextView orderNumber4;

  @NonNull
  private IncodeTextView orderNumber5;

  @NonNull
  private IncodeTextView subtitle;

  /**
   * Root of the inflated layout, returned unchanged by both getRoot and getRootScrollView.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  private IncodeTextView title;

  /**
   * Stores the looked-up views without checks. Fourteen parameters share the IncodeTextView type,
   * and their order differs from the field order (listTitle follows orderNumber5), so a swapped
   * argument still compiles and silently binds the wrong view.
   */
  private OnboardSdkAudioPermissionsMandatoryBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton openSettingsButton, @NonNull ScrollView scrollView,
      @NonNull View horizontalLine1, @NonNull View horizontalLine2, @NonNull View horizontalLine3,
      @NonNull View horizontalLine4, @NonNull ImageView settingsImage,
      @NonNull ImageView switchToggleImage, @NonNull IncodeTextView disclaimerText,
      @NonNull IncodeTextView instructionsItem1, @NonNull IncodeTextView instructionsItem2,
      @NonNull IncodeTextView instructionsItem3, @NonNull IncodeTextView instructionsItem4,
      @NonNull IncodeTextView instructionsItem5, @NonNull IncodeTextView orderNumber1,
      @NonNull IncodeTextView orderNumber2, @NonNull IncodeTextView orderNumber3,
      @NonNull IncodeTextView orderNumber4, @NonNull IncodeTextView orderNumber5,
      @NonNull IncodeTextView listTitle, @NonNull IncodeTextView subtitle,
      @NonNull IncodeTextView title) {
    this.rootScrollView = rootView;
    this.openSettings = openSettingsButton;
    this.scrollView = scrollView;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.settingsImage = settingsImage;
    this.switchToggleImage = switchToggleImage;
    this.disclaimerText = disclaimerText;
    this.instructionsItem1 = instructionsItem1;
    this.instructionsItem2 = instructionsItem2;
    this.instructionsItem3 = instructionsItem3;
    this.instructionsItem4 = instructionsItem4;
    this.instructionsItem5 = instructionsItem5;
    this.orderNumber1 = orderNumber1;
    this.orderNumber2 = orderNumber2;
    this.orderNumber3 = orderNumber3;
    this.orderNumber4 = orderNumber4;
    this.orderNumber5 = orderNumber5;
    this.listTitle = listTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Gives the root with its concrete ScrollView type, sparing callers the cast that the View
   * returned by getRoot would need.
   */
  @NonNull
  public ScrollView getRootScrollView() {
    return rootScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static OnboardSdkAudioPermissionsMandatoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout attributes from the XML are not
    // applied against any container, and the caller must add the returned root to a hierarchy
    // itself.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_audio_permissions_mandatory, null, false);
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the first missing view in
    // this order decides the error. For example, if the layout lacks tvSubtitle, all earlier
    // lookups succeed, id is ViewIds.tvSubtitle at the break, and the return statement is skipped.
    missingId: {
      id = ViewIds.btnOpenSettings;
      // findChildViewById searches only the root's descendants. The cast throws ClassCastException
      // if the view with this id has a different type.
      IncodeButton openSettingsButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ScrollView; this happens only
      // after the button lookup has succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = ViewIds.horizontalLine1;
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = ViewIds.horizontalLine2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = ViewIds.horizontalLine3;
      View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = ViewIds.horizontalLine4;
      View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = ViewIds.imgSettings;
      ImageView settingsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = ViewIds.imgSwitchToggle;
      ImageView switchToggleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchToggleImage == null) {
        break missingId;
      }

      id = ViewIds.tvDisclaimer;
      IncodeTextView disclaimerText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItem1;
      IncodeTextView instructionsItem1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionsItem1 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItem2;
      IncodeTextView instructionsItem2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionsItem2 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItem3;
      IncodeTextView instructionsItem3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionsItem3 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItem4;
      IncodeTextView instructionsItem4 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionsItem4 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItem5;
      IncodeTextView instructionsItem5 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionsItem5 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItemOrderNumber1;
      IncodeTextView orderNumber1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumber1 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItemOrderNumber2;
      IncodeTextView orderNumber2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumber2 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItemOrderNumber3;
      IncodeTextView orderNumber3 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumber3 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItemOrderNumber4;
      IncodeTextView orderNumber4 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumber4 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListItemOrderNumber5;
      IncodeTextView orderNumber5 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNumber5 == null) {
        break missingId;
      }

      id = ViewIds.tvInstructionsListTitle;
      IncodeTextView listTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      IncodeTextView subtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the root is cast again here for
      // the root argument.
      return new OnboardSdkAudioPermissionsMandatoryBinding((ScrollView) rootView,
          openSettingsButton, scrollView, horizontalLine1, horizontalLine2, horizontalLine3,
          horizontalLine4, settingsImage, switchToggleImage, disclaimerText, instructionsItem1,
          instructionsItem2, instructionsItem3, instructionsItem4, instructionsItem5, orderNumber1,
          orderNumber2, orderNumber3, orderNumber4, orderNumber5, listTitle, subtitle, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // the id is not a known resource. The local name missingId does not clash with the label,
    // because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than returning null, so inflate never hands back a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
