/*
 * Binds the views of one inflated layout to typed fields, so code that shows this screen can reach
 * each view through a field instead of looking it up by id. inflate builds the view tree without
 * attaching it and then looks up a fixed list of required children in order. If all of them are
 * present, it passes them to the private constructor; otherwise it throws, naming the first id it
 * could not find. The constructor stores those views, then runs a second set of plain findViewById
 * lookups for more views, which may come back null, and builds a nested binding for the retry
 * block. getRoot returns the same root that every lookup searched.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.commons.ui.WaveformAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import com.telrofen.welcome_sdk.R;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds one reference per bound view. The constructor is private, so instances come only from
 * inflate, and every instance wraps a tree that passed all of inflate's required-view checks.
 */
public final class OnboardSdkFragmentVideoRecordingBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. The constructor's findViewById lookups
   * start from this same object, and rootAlias refers to it as well.
   */
  private final ConstraintLayout rootView;

  /**
   * Typed as IncodeButton. The lookup in inflate casts to this class, so the layout must declare
   * an IncodeButton (or a subclass) under this id, or construction fails with a ClassCastException
   * instead of the missing-view error.
   */
  public final IncodeButton btnAllowAudioPermission;

  public final IncodeButton btnAudioPermissionQuitProcess;

  public final ImageView btnClose;

  public final IncodeButton btnContinue;

  public final IncodeButton btnSecondaryContinue;

  /**
   * Holds the OverlayWithHoleImageView found in inflate. The same casting rule applies: the view
   * under this id must be of that class for inflate to succeed.
   */
  public final OverlayWithHoleImageView cameraOverlay;

  /**
   * The first of several private, non-final view fields; the others include idFaceCapture,
   * progressBar and tvRecording. Code outside this class cannot read them, yet inflate still
   * requires each one, so deleting such a view from the layout still makes inflate throw.
   */
  private FrameLayout camera_preview;

  public final ImageView circleMainAnchor;

  public final LinearLayout containerFeedbackIdBackCamera;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * holding them as children. It is looked up and required like any drawn view.
   */
  public final Group groupAudioPermission;

  public final Group groupScreenRecordingPermission;

  private IncodeImageView idFaceCapture;

  private ImageView imgAudioPermissionTutorial;

  private ImageView imgAudioPermissionWarning;

  private ImageView imgScreenRecordingPermissionTutorial;

  public final ImageView ivBaseGrayCircleCameraOutline;

  public final ImageView ivBlurFrame;

  public final ImageView ivCameraSwitch;

  public final ImageView ivCameraSwitchOverlay;

  public final ImageView ivDashedCircleCameraOutline;

  public final ImageView ivFailCircleCameraOutline;

  public final ImageView ivFailContinueCircleCameraOutline;

  public final IncodeImageView ivFeedbackIcon;

  public final ImageView ivGrayCircleCameraOutline;

  public final ImageView ivSuccessCameraOutline;

  public final IncodeImageView iv_tap_to_answer_result;

  public final ImageView ivVSLogoTop;

  private IncodeImageView ivVoiceConsentFaceMatchError;

  private LinearLayout layoutFeedbackTop;

  public final FrameLayout layoutFeedbackTopLenses;

  public final FrameLayout layoutFeedbackTopMask;

  public final ConstraintLayout layoutTapToAnswer;

  public final LinearLayout layoutTapToAnswerProcessing;

  public final LinearLayout layoutTapToAnswerResult;

  public final LinearLayout layoutVoiceConsentFaceMatchError;

  public final LinearLayout layoutVoiceConsentFaceRecognition;

  public final LinearLayout layoutWaveform;

  /**
   * A ConstraintLayout Guideline, a positioning aid that is not drawn. inflate still requires it,
   * so removing it from the layout makes inflation throw.
   */
  private Guideline onboard_sdk_guideline2;

  public final ImageView passportOverlay;

  public final ImageView placeholderFace;

  public final ImageView placeholderId;

  public final ImageView placeholderPassport;

  private ProgressBar progressBar;

  public final ProgressBar progressBarIdScanBackCamera;

  public final ProgressBar progressBarIdScanFrontCamera;

  /**
   * The same object as rootView, stored under a second, public name. inflate passes the root cast
   * to ConstraintLayout here, so rootAlias and getRoot always return one instance.
   */
  public final ConstraintLayout rootAlias;

  public final ProgressBar selfieProgressBar;

  /**
   * A nested binding over an included sub-layout rather than a single view. inflate finds the
   * included view under its id, wraps it with the nested type's bind, and passes that binding, not
   * the raw view, to the constructor.
   */
  public final OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions;

  public final ConstraintLayout tapToAnswerContent;

  private IncodeTextView tvAudioPermissionTitle;

  public final IncodeTextView tvCameraSwitchTitle;

  public final IncodeTextView tvCustom;

  public final IncodeTextView tvFeedbackBottom;

  public final IncodeTextView tvFeedbackCenter;

  public final IncodeTextView tvFeedbackIdBackCamera;

  public final IncodeTextView tvFeedbackIdFrontCamera;

  public final IncodeTextView tvFeedbackTopLenses;

  public final IncodeTextView tvFeedbackTopMask;

  private IncodeTextView tvRecording;

  public final IncodeTextView tvScreenRecordingPermissionSubtitle;

  private IncodeTextView tvScreenRecordingPermissionTitle;

  public final IncodeTextView tvSpeechInstructions;

  public final IncodeTextView tv_tap_to_answer_result;

  private IncodeTextView tvVoiceConsentFaceMatchErrorDescription;

  public final IncodeTextView tvVoiceConsentFaceScanInstructions;

  /**
   * The last required field. Every field declared above it, apart from rootView, is filled from a
   * parameter that inflate has already checked for null.
   */
  public final WaveformAnimationView waveformAnimation;

  // Views the fragment reaches beyond the required lookups in inflate; found by id under the root.
  public final LinearLayout bottomContainer;

  /**
   * Typed as plain View, so callers must cast it to use subclass methods. Like every field in this
   * second group, it holds null when the tree has no view with its id, because findViewById
   * returns null rather than throwing.
   */
  public final View cameraOverlayBackground;

  /**
   * Assigned through the generic findViewById, so the compiler adds a cast to IncodeButton. A view
   * of another class under this id throws ClassCastException when the binding is constructed.
   */
  public final IncodeButton confirmButton;

  public final IncodeButton doneButton;

  public final IncodeTextView drawTextView;

  /**
   * A plain View field. Assigning to View adds no narrowing cast, so any view class found under
   * this id is accepted.
   */
  public final View errorView;

  public final FrameLayout faceFeedbackFrameLayout;

  public final ImageView faceFrame;

  public final ImageView faceIcon;

  public final IncodeTextView feedbackFaceTextView;

  public final IncodeTextView feedbackFaceTopTextView;

  public final IncodeTextView feedbackSubtitle;

  public final IncodeTextView feedbackText;

  public final IncodeTextView feedbackTitle;

  public final View footerView;

  public final View glareView;

  public final View headerView;

  public final IncodeTextView identityText;

  public final View idleView;

  public final IncodeTextView instructionText;

  public final View instructionsView;

  public final View loadingView;

  public final ImageView overlayImage;

  public final View processingView;

  public final IncodeTextView reconfigurationMessage;

  public final View recorderView;

  public final View screenRecordingPrompt;

  public final IncodeTextView screenRecordingSubtitle;

  public final View selfieEyeGlareError;

  public final IncodeTextView setToAnswerTextView;

  public final IncodeTextView spoofingAlertErrorTextView;

  public final ImageView spoofingAlertImageView;

  public final IncodeTextView stateText;

  public final ImageView statusIcon;

  public final View successView;

  public final IncodeButton tapToAnswerButton;

  public final IncodeTextView tapToAnswerLabel;

  /**
   * Cast to LinearLayout on assignment. The id must resolve to a LinearLayout or nothing at all,
   * and nothing leaves the field null.
   */
  public final LinearLayout voiceConsentContainer;

  public final IncodeTextView voiceConsentHint;

  public final ImageView voiceConsentIcon;

  public final IncodeTextView voiceConsentTitle;

  public final View accessoryView;

  public final IncodeTextView alertFeedbackText;

  public final IncodeButton btnAction;

  public final IncodeButton btnMain;

  public final View darkModeLayout;

  public final View errorModeView;

  public final IncodeTextView errorTextView;

  public final View faceMatchErrorBackground;

  public final IncodeTextView feedbackBadge;

  /**
   * Distinct from tvFeedbackCenter. That field is required and found under
   * ViewIds.tvFeedbackCenter, while this one is optional and found under R.id.feedbackCenter, so
   * the two may refer to different views or this one may be null.
   */
  public final IncodeTextView feedbackCenter;

  /**
   * Cast to ConstraintLayout on assignment. A view of any other class registered under this id
   * makes the constructor throw, which inflate does not catch.
   */
  public final ConstraintLayout feedbackContainer;

  public final IncodeTextView feedbackHint;

  public final View feedbackLayout;

  public final LinearLayout instructionsContainer;

  public final IncodeTextView instructionsText;

  public final ImageView ivLogo;

  public final LinearLayout layoutConsentFeedback;

  public final LinearLayout layoutFailure;

  public final LinearLayout layoutProcessing;

  public final LinearLayout layoutResult;

  public final View permissionsContainer;

  public final View previewGuide;

  public final IncodeTextView primaryText;

  public final IncodeTextView secondaryText;

  public final ImageView questionIcon;

  public final IncodeTextView questionText;

  /**
   * Found by its id under the root like its neighbours. It is a plain View, so no cast is checked
   * here.
   */
  public final View resultROI;

  public final IncodeTextView tvTitle;

  public final IncodeTextView tvSubtitle;

  public final IncodeTextView tvMessage;

  public final IncodeTextView tvDescription;

  /**
   * Optional like the fields above it, typed as plain View.
   */
  public final View marginContainer;

  /**
   * A nested binding for the retry block, made in the constructor by passing the result of
   * findViewById straight to the nested type's bind. inflate does not check this id beforehand, so
   * this line depends on the layout holding a view with that id.
   */
  public final OnboardSdkLayoutRetryBinding layoutRetry;

  /**
   * Receives the views inflate has already found and null-checked, stores them, then fills the
   * remaining fields by searching the same root again. The parameter order must match the argument
   * order at the call in inflate. Many parameters share a type, so a swap would still compile but
   * would store the wrong view in a field.
   */
  private OnboardSdkFragmentVideoRecordingBinding(ConstraintLayout rootView,
      IncodeButton btnAllowAudioPermission,
      IncodeButton btnAudioPermissionQuitProcess, ImageView btnClose,
      IncodeButton btnContinue, IncodeButton btnSecondaryContinue,
      OverlayWithHoleImageView cameraOverlay, FrameLayout camera_preview,
      ImageView circleMainAnchor, LinearLayout containerFeedbackIdBackCamera,
      Group groupAudioPermission, Group groupScreenRecordingPermission,
      IncodeImageView idFaceCapture, ImageView imgAudioPermissionTutorial,
      ImageView imgAudioPermissionWarning,
      ImageView imgScreenRecordingPermissionTutorial,
      ImageView ivBaseGrayCircleCameraOutline, ImageView ivBlurFrame,
      ImageView ivCameraSwitch, ImageView ivCameraSwitchOverlay,
      ImageView ivDashedCircleCameraOutline, ImageView ivFailCircleCameraOutline,
      ImageView ivFailContinueCircleCameraOutline,
      IncodeImageView ivFeedbackIcon, ImageView ivGrayCircleCameraOutline,
      ImageView ivSuccessCameraOutline, IncodeImageView iv_tap_to_answer_result,
      ImageView ivVSLogoTop, IncodeImageView ivVoiceConsentFaceMatchError,
      LinearLayout layoutFeedbackTop, FrameLayout layoutFeedbackTopLenses,
      FrameLayout layoutFeedbackTopMask, ConstraintLayout layoutTapToAnswer,
      LinearLayout layoutTapToAnswerProcessing,
      LinearLayout layoutTapToAnswerResult,
      LinearLayout layoutVoiceConsentFaceMatchError,
      LinearLayout layoutVoiceConsentFaceRecognition,
      LinearLayout layoutWaveform, Guideline onboard_sdk_guideline2,
      ImageView passportOverlay, ImageView placeholderFace,
      ImageView placeholderId, ImageView placeholderPassport,
      ProgressBar progressBar, ProgressBar progressBarIdScanBackCamera,
      ProgressBar progressBarIdScanFrontCamera, ConstraintLayout rootAlias,
      ProgressBar selfieProgressBar,
      OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding speechToTextInstructions,
      ConstraintLayout tapToAnswerContent,
      IncodeTextView tvAudioPermissionTitle,
      IncodeTextView tvCameraSwitchTitle, IncodeTextView tvCustom,
      IncodeTextView tvFeedbackBottom, IncodeTextView tvFeedbackCenter,
      IncodeTextView tvFeedbackIdBackCamera,
      IncodeTextView tvFeedbackIdFrontCamera,
      IncodeTextView tvFeedbackTopLenses, IncodeTextView tvFeedbackTopMask,
      IncodeTextView tvRecording,
      IncodeTextView tvScreenRecordingPermissionSubtitle,
      IncodeTextView tvScreenRecordingPermissionTitle,
      IncodeTextView tvSpeechInstructions,
      IncodeTextView tv_tap_to_answer_result,
      IncodeTextView tvVoiceConsentFaceMatchErrorDescription,
      IncodeTextView tvVoiceConsentFaceScanInstructions,
      WaveformAnimationView waveformAnimation) {
    // The lookups further down call findViewById on the rootView parameter, which is this same
    // object, so storing it first changes nothing about them. It only has to be set before getRoot
    // is used.
    this.rootView = rootView;
    this.btnAllowAudioPermission = btnAllowAudioPermission;
    this.btnAudioPermissionQuitProcess = btnAudioPermissionQuitProcess;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnSecondaryContinue = btnSecondaryContinue;
    this.cameraOverlay = cameraOverlay;
    // Stores the camera_preview view under its own name. The field is private, so only this class
    // reads it back.
    this.camera_preview = camera_preview;
    this.circleMainAnchor = circleMainAnchor;
    this.containerFeedbackIdBackCamera = containerFeedbackIdBackCamera;
    this.groupAudioPermission = groupAudioPermission;
    this.groupScreenRecordingPermission = groupScreenRecordingPermission;
    this.idFaceCapture = idFaceCapture;
    this.imgAudioPermissionTutorial = imgAudioPermissionTutorial;
    this.imgAudioPermissionWarning = imgAudioPermissionWarning;
    this.imgScreenRecordingPermissionTutorial = imgScreenRecordingPermissionTutorial;
    this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
    this.ivBlurFrame = ivBlurFrame;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCameraSwitchOverlay = ivCameraSwitchOverlay;
    this.ivDashedCircleCameraOutline = ivDashedCircleCameraOutline;
    this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
    this.ivFailContinueCircleCameraOutline = ivFailContinueCircleCameraOutline;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
    this.ivSuccessCameraOutline = ivSuccessCameraOutline;
    this.iv_tap_to_answer_result = iv_tap_to_answer_result;
    this.ivVSLogoTop = ivVSLogoTop;
    this.ivVoiceConsentFaceMatchError = ivVoiceConsentFaceMatchError;
    this.layoutFeedbackTop = layoutFeedbackTop;
    this.layoutFeedbackTopLenses = layoutFeedbackTopLenses;
    this.layoutFeedbackTopMask = layoutFeedbackTopMask;
    this.layoutTapToAnswer = layoutTapToAnswer;
    this.layoutTapToAnswerProcessing = layoutTapToAnswerProcessing;
    this.layoutTapToAnswerResult = layoutTapToAnswerResult;
    this.layoutVoiceConsentFaceMatchError = layoutVoiceConsentFaceMatchError;
    this.layoutVoiceConsentFaceRecognition = layoutVoiceConsentFaceRecognition;
    this.layoutWaveform = layoutWaveform;
    // Stores the Guideline. Like the Group fields, it takes part in layout only and holds no
    // content.
    this.onboard_sdk_guideline2 = onboard_sdk_guideline2;
    this.passportOverlay = passportOverlay;
    this.placeholderFace = placeholderFace;
    this.placeholderId = placeholderId;
    this.placeholderPassport = placeholderPassport;
    this.progressBar = progressBar;
    this.progressBarIdScanBackCamera = progressBarIdScanBackCamera;
    this.progressBarIdScanFrontCamera = progressBarIdScanFrontCamera;
    // rootAlias arrives as the root itself, so after this line rootAlias == rootView holds.
    this.rootAlias = rootAlias;
    this.selfieProgressBar = selfieProgressBar;
    // Stores the nested binding. Views inside the included sub-layout are reached through that
    // binding's own fields, not through fields of this class.
    this.speechToTextInstructions = speechToTextInstructions;
    this.tapToAnswerContent = tapToAnswerContent;
    this.tvAudioPermissionTitle = tvAudioPermissionTitle;
    this.tvCameraSwitchTitle = tvCameraSwitchTitle;
    this.tvCustom = tvCustom;
    this.tvFeedbackBottom = tvFeedbackBottom;
    this.tvFeedbackCenter = tvFeedbackCenter;
    this.tvFeedbackIdBackCamera = tvFeedbackIdBackCamera;
    this.tvFeedbackIdFrontCamera = tvFeedbackIdFrontCamera;
    this.tvFeedbackTopLenses = tvFeedbackTopLenses;
    this.tvFeedbackTopMask = tvFeedbackTopMask;
    this.tvRecording = tvRecording;
    this.tvScreenRecordingPermissionSubtitle = tvScreenRecordingPermissionSubtitle;
    this.tvScreenRecordingPermissionTitle = tvScreenRecordingPermissionTitle;
    this.tvSpeechInstructions = tvSpeechInstructions;
    this.tv_tap_to_answer_result = tv_tap_to_answer_result;
    this.tvVoiceConsentFaceMatchErrorDescription = tvVoiceConsentFaceMatchErrorDescription;
    this.tvVoiceConsentFaceScanInstructions = tvVoiceConsentFaceScanInstructions;
    // The last stored parameter. The assignments that follow do not use arguments; they search the
    // tree under rootView.
    this.waveformAnimation = waveformAnimation;
    // From here on the lookups are unchecked. findViewById searches the root and all its
    // descendants and returns null for an id it does not find, so each of these fields may be null
    // and callers must test before using it. bottomContainer's id comes from ViewIds, while the
    // lines after it use R.id.
    this.bottomContainer = rootView.findViewById(ViewIds.bottomContainer);
    this.cameraOverlayBackground = rootView.findViewById(R.id.cameraOverlayBackground);
    // findViewById returns a generic type, so this assignment adds a cast to IncodeButton. If the
    // view under this id is of another class, a ClassCastException is thrown here, inside the
    // constructor, and inflate never returns a binding.
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
    this.doneButton = rootView.findViewById(R.id.doneButton);
    this.drawTextView = rootView.findViewById(R.id.drawTextView);
    // No narrowing cast is needed for a View field. Any view found under this id is stored, and
    // null is stored when none is found.
    this.errorView = rootView.findViewById(R.id.errorView);
    this.faceFeedbackFrameLayout = rootView.findViewById(R.id.faceFeedbackFrameLayout);
    this.faceFrame = rootView.findViewById(R.id.faceFrame);
    this.faceIcon = rootView.findViewById(R.id.faceIcon);
    this.feedbackFaceTextView = rootView.findViewById(R.id.feedbackFaceTextView);
    this.feedbackFaceTopTextView = rootView.findViewById(R.id.feedbackFaceTopTextView);
    this.feedbackSubtitle = rootView.findViewById(R.id.feedbackSubtitle);
    this.feedbackText = rootView.findViewById(R.id.feedbackText);
    this.feedbackTitle = rootView.findViewById(R.id.feedbackTitle);
    this.footerView = rootView.findViewById(R.id.footerView);
    this.glareView = rootView.findViewById(R.id.glareView);
    this.headerView = rootView.findViewById(R.id.headerView);
    this.identityText = rootView.findViewById(R.id.identityText);
    this.idleView = rootView.findViewById(R.id.idleView);
    this.instructionText = rootView.findViewById(R.id.instructionText);
    this.instructionsView = rootView.findViewById(R.id.instructionsView);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.overlayImage = rootView.findViewById(R.id.overlayImage);
    this.processingView = rootView.findViewById(R.id.processingView);
    this.reconfigurationMessage = rootView.findViewById(R.id.reconfigurationMessage);
    // Optional like its neighbours. Because this is a plain findViewById lookup, it also matches
    // the root itself if the root carries this id, which findChildViewById in inflate would not.
    this.recorderView = rootView.findViewById(R.id.recorderView);
    this.screenRecordingPrompt = rootView.findViewById(R.id.screenRecordingPrompt);
    this.screenRecordingSubtitle = rootView.findViewById(R.id.screenRecordingSubtitle);
    this.selfieEyeGlareError = rootView.findViewById(R.id.selfieEyeGlareError);
    this.setToAnswerTextView = rootView.findViewById(R.id.setToAnswerTextView);
    this.spoofingAlertErrorTextView = rootView.findViewById(R.id.spoofingAlertErrorTextView);
    this.spoofingAlertImageView = rootView.findViewById(R.id.spoofingAlertImageView);
    this.stateText = rootView.findViewById(R.id.stateText);
    this.statusIcon = rootView.findViewById(R.id.statusIcon);
    this.successView = rootView.findViewById(R.id.successView);
    this.tapToAnswerButton = rootView.findViewById(R.id.tapToAnswerButton);
    this.tapToAnswerLabel = rootView.findViewById(R.id.tapToAnswerLabel);
    this.voiceConsentContainer = rootView.findViewById(R.id.voiceConsentContainer);
    this.voiceConsentHint = rootView.findViewById(R.id.voiceConsentHint);
    this.voiceConsentIcon = rootView.findViewById(R.id.voiceConsentIcon);
    this.voiceConsentTitle = rootView.findViewById(R.id.voiceConsentTitle);
    this.accessoryView = rootView.findViewById(R.id.accessoryView);
    this.alertFeedbackText = rootView.findViewById(R.id.alertFeedbackText);
    this.btnAction = rootView.findViewById(R.id.btnAction);
    this.btnMain = rootView.findViewById(R.id.btnMain);
    this.darkModeLayout = rootView.findViewById(R.id.darkModeLayout);
    this.errorModeView = rootView.findViewById(R.id.errorModeView);
    this.errorTextView = rootView.findViewById(R.id.errorTextView);
    this.faceMatchErrorBackground = rootView.findViewById(R.id.faceMatchErrorBackground);
    this.feedbackBadge = rootView.findViewById(R.id.feedbackBadge);
    this.feedbackCenter = rootView.findViewById(R.id.feedbackCenter);
    // Cast to ConstraintLayout. The same class rule as confirmButton applies, but for a layout
    // type.
    this.feedbackContainer = rootView.findViewById(R.id.feedbackContainer);
    this.feedbackHint = rootView.findViewById(R.id.feedbackHint);
    this.feedbackLayout = rootView.findViewById(R.id.feedbackLayout);
    this.instructionsContainer = rootView.findViewById(R.id.instructionsContainer);
    this.instructionsText = rootView.findViewById(R.id.instructionsText);
    this.ivLogo = rootView.findViewById(R.id.ivLogo);
    this.layoutConsentFeedback = rootView.findViewById(R.id.layoutConsentFeedback);
    this.layoutFailure = rootView.findViewById(R.id.layoutFailure);
    this.layoutProcessing = rootView.findViewById(R.id.layoutProcessing);
    this.layoutResult = rootView.findViewById(R.id.layoutResult);
    this.permissionsContainer = rootView.findViewById(R.id.permissionsContainer);
    this.previewGuide = rootView.findViewById(R.id.previewGuide);
    this.primaryText = rootView.findViewById(R.id.primaryText);
    this.secondaryText = rootView.findViewById(R.id.secondaryText);
    this.questionIcon = rootView.findViewById(R.id.questionIcon);
    this.questionText = rootView.findViewById(R.id.questionText);
    this.resultROI = rootView.findViewById(R.id.resultROI);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
    this.tvMessage = rootView.findViewById(R.id.tvMessage);
    this.tvDescription = rootView.findViewById(R.id.tvDescription);
    this.marginContainer = rootView.findViewById(R.id.marginContainer);
    // The view found under this id goes straight into the nested binding's bind, with no null
    // check first. Whatever bind does with its argument determines whether this line succeeds.
    this.layoutRetry = OnboardSdkLayoutRetryBinding.bind(rootView.findViewById(R.id.layoutRetry));
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast. It returns
   * the root created in inflate, the same object as rootAlias.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout against parent without attaching it, checks the required views in a fixed
   * order, and either returns a binding or throws. parent may be null. When parent is given, it
   * only supplies layout params for the new root, and the caller must add the returned root to a
   * container itself.
   */
  public static OnboardSdkFragmentVideoRecordingBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, the returned view is the layout's own top view rather than parent.
    // That is why it can be cast to ConstraintLayout further down.
    View rootView = inflater.inflate(LayoutIds.onboard_sdk_fragment_video_recording, parent, false);
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The labelled block lets a failed check jump past the return straight to the throw at the
    // end; reaching the block's last statement means every check passed. For example, if tvCustom
    // is absent, id holds ViewIds.tvCustom when the break runs, and the views already found before
    // it are dropped with the block's locals.
    missingId: {
      id = ViewIds.btnAllowAudioPermission;
      // findChildViewById searches the root's children, not the root view itself, and returns null
      // when no child carries the id; that null is what each check tests. The result is cast to
      // the declared local type, so a view of the wrong class throws ClassCastException instead of
      // taking the break.
      IncodeButton btnAllowAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAudioPermission == null) {
        break missingId;
      }

      id = ViewIds.btnAudioPermissionQuitProcess;
      IncodeButton btnAudioPermissionQuitProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPermissionQuitProcess == null) {
        break missingId;
      }

      id = ViewIds.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.btnSecondaryContinue;
      IncodeButton btnSecondaryContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryContinue == null) {
        break missingId;
      }

      // Each id is written into id before its lookup, so when a break fires, id already names the
      // view that was just searched for and not found.
      id = ViewIds.cameraOverlay;
      OverlayWithHoleImageView cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = ViewIds.camera_preview;
      FrameLayout camera_preview = ViewBindings.findChildViewById(rootView, id);
      if (camera_preview == null) {
        break missingId;
      }

      id = ViewIds.circleMainAnchor;
      ImageView circleMainAnchor = ViewBindings.findChildViewById(rootView, id);
      if (circleMainAnchor == null) {
        break missingId;
      }

      id = ViewIds.containerFeedbackIdBackCamera;
      LinearLayout containerFeedbackIdBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (containerFeedbackIdBackCamera == null) {
        break missingId;
      }

      // A Group is a child view of the ConstraintLayout, so findChildViewById finds it like any
      // drawn view, and its absence triggers the same break.
      id = ViewIds.groupAudioPermission;
      Group groupAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupAudioPermission == null) {
        break missingId;
      }

      id = ViewIds.groupScreenRecordingPermission;
      Group groupScreenRecordingPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupScreenRecordingPermission == null) {
        break missingId;
      }

      id = ViewIds.idFaceCapture;
      IncodeImageView idFaceCapture = ViewBindings.findChildViewById(rootView, id);
      if (idFaceCapture == null) {
        break missingId;
      }

      id = ViewIds.imgAudioPermissionTutorial;
      ImageView imgAudioPermissionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioPermissionTutorial == null) {
        break missingId;
      }

      id = ViewIds.imgAudioPermissionWarning;
      ImageView imgAudioPermissionWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioPermissionWarning == null) {
        break missingId;
      }

      id = ViewIds.imgScreenRecordingPermissionTutorial;
      ImageView imgScreenRecordingPermissionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenRecordingPermissionTutorial == null) {
        break missingId;
      }

      id = ViewIds.ivBaseGrayCircleCameraOutline;
      ImageView ivBaseGrayCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = ViewIds.ivBlurFrame;
      ImageView ivBlurFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurFrame == null) {
        break missingId;
      }

      id = ViewIds.ivCameraSwitch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = ViewIds.ivCameraSwitchOverlay;
      ImageView ivCameraSwitchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitchOverlay == null) {
        break missingId;
      }

      id = ViewIds.ivDashedCircleCameraOutline;
      ImageView ivDashedCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivDashedCircleCameraOutline == null) {
        break missingId;
      }

      id = ViewIds.ivFailCircleCameraOutline;
      ImageView ivFailCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivFailCircleCameraOutline == null) {
        break missingId;
      }

      id = ViewIds.ivFailContinueCircleCameraOutline;
      ImageView ivFailContinueCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivFailContinueCircleCameraOutline == null) {
        break missingId;
      }

      id = ViewIds.ivFeedbackIcon;
      IncodeImageView ivFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = ViewIds.ivGrayCircleCameraOutline;
      ImageView ivGrayCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = ViewIds.ivSuccessCameraOutline;
      ImageView ivSuccessCameraOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessCameraOutline == null) {
        break missingId;
      }

      id = ViewIds.iv_tap_to_answer_result;
      IncodeImageView iv_tap_to_answer_result = ViewBindings.findChildViewById(rootView, id);
      if (iv_tap_to_answer_result == null) {
        break missingId;
      }

      id = ViewIds.ivVSLogoTop;
      ImageView ivVSLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVSLogoTop == null) {
        break missingId;
      }

      // The lookups follow the constructor's parameter order, not the order of views in the
      // layout. That order decides which id is reported when more than one view is missing.
      id = ViewIds.ivVoiceConsentFaceMatchError;
      IncodeImageView ivVoiceConsentFaceMatchError = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceConsentFaceMatchError == null) {
        break missingId;
      }

      id = ViewIds.layoutFeedbackTop;
      LinearLayout layoutFeedbackTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTop == null) {
        break missingId;
      }

      id = ViewIds.layoutFeedbackTopLenses;
      FrameLayout layoutFeedbackTopLenses = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTopLenses == null) {
        break missingId;
      }

      id = ViewIds.layoutFeedbackTopMask;
      FrameLayout layoutFeedbackTopMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTopMask == null) {
        break missingId;
      }

      id = ViewIds.layoutTapToAnswer;
      ConstraintLayout layoutTapToAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswer == null) {
        break missingId;
      }

      id = ViewIds.layoutTapToAnswerProcessing;
      LinearLayout layoutTapToAnswerProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswerProcessing == null) {
        break missingId;
      }

      id = ViewIds.layoutTapToAnswerResult;
      LinearLayout layoutTapToAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswerResult == null) {
        break missingId;
      }

      id = ViewIds.layoutVoiceConsentFaceMatchError;
      LinearLayout layoutVoiceConsentFaceMatchError = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceConsentFaceMatchError == null) {
        break missingId;
      }

      id = ViewIds.layoutVoiceConsentFaceRecognition;
      LinearLayout layoutVoiceConsentFaceRecognition = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceConsentFaceRecognition == null) {
        break missingId;
      }

      id = ViewIds.layoutWaveform;
      LinearLayout layoutWaveform = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaveform == null) {
        break missingId;
      }

      // The Guideline is required too. Removing it from the layout makes inflate report it as
      // missing.
      id = ViewIds.onboard_sdk_guideline2;
      Guideline onboard_sdk_guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (onboard_sdk_guideline2 == null) {
        break missingId;
      }

      id = ViewIds.passportOverlay;
      ImageView passportOverlay = ViewBindings.findChildViewById(rootView, id);
      if (passportOverlay == null) {
        break missingId;
      }

      id = ViewIds.placeholderFace;
      ImageView placeholderFace = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFace == null) {
        break missingId;
      }

      id = ViewIds.placeholderId;
      ImageView placeholderId = ViewBindings.findChildViewById(rootView, id);
      if (placeholderId == null) {
        break missingId;
      }

      id = ViewIds.placeholderPassport;
      ImageView placeholderPassport = ViewBindings.findChildViewById(rootView, id);
      if (placeholderPassport == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressBarIdScanBackCamera;
      ProgressBar progressBarIdScanBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIdScanBackCamera == null) {
        break missingId;
      }

      id = ViewIds.progressBarIdScanFrontCamera;
      ProgressBar progressBarIdScanFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIdScanFrontCamera == null) {
        break missingId;
      }

      // No lookup happens here; the root itself becomes the alias, cast to ConstraintLayout. A
      // root of another class throws ClassCastException at this cast. That only happens when every
      // check before it has passed: if, say, btnClose is missing, the break fires first and the
      // missing-view error is raised instead.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = ViewIds.selfieProgressBar;
      ProgressBar selfieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selfieProgressBar == null) {
        break missingId;
      }

      id = ViewIds.speechToTextInstructions;
      // Looked up as a plain View because it is the top of an included sub-layout. Its absence is
      // still treated as a missing required view.
      View speechToTextInstructions = ViewBindings.findChildViewById(rootView, id);
      if (speechToTextInstructions == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the later checks run. If a later
      // required view is missing, this nested binding is built and then discarded along with the
      // other locals.
      OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding binding_speechToTextInstructions = OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding.bind(speechToTextInstructions);

      // Checks resume for this layout's own views after the nested binding is built. The
      // tapToAnswerContent container is required like the rest.
      id = ViewIds.tapToAnswerContent;
      ConstraintLayout tapToAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tapToAnswerContent == null) {
        break missingId;
      }

      id = ViewIds.tvAudioPermissionTitle;
      IncodeTextView tvAudioPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermissionTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCameraSwitchTitle;
      IncodeTextView tvCameraSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSwitchTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCustom;
      IncodeTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackBottom;
      IncodeTextView tvFeedbackBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackBottom == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackCenter;
      IncodeTextView tvFeedbackCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCenter == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackIdBackCamera;
      IncodeTextView tvFeedbackIdBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackIdBackCamera == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackIdFrontCamera;
      IncodeTextView tvFeedbackIdFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackIdFrontCamera == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackTopLenses;
      IncodeTextView tvFeedbackTopLenses = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTopLenses == null) {
        break missingId;
      }

      id = ViewIds.tvFeedbackTopMask;
      IncodeTextView tvFeedbackTopMask = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTopMask == null) {
        break missingId;
      }

      id = ViewIds.tvRecording;
      IncodeTextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      // The subtitle is checked before the title here, matching the constructor's parameter order.
      // With both missing, the subtitle's id is the one reported.
      id = ViewIds.tvScreenRecordingPermissionSubtitle;
      IncodeTextView tvScreenRecordingPermissionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingPermissionSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvScreenRecordingPermissionTitle;
      IncodeTextView tvScreenRecordingPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingPermissionTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSpeechInstructions;
      IncodeTextView tvSpeechInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechInstructions == null) {
        break missingId;
      }

      id = ViewIds.tv_tap_to_answer_result;
      IncodeTextView tv_tap_to_answer_result = ViewBindings.findChildViewById(rootView, id);
      if (tv_tap_to_answer_result == null) {
        break missingId;
      }

      id = ViewIds.tvVoiceConsentFaceMatchErrorDescription;
      IncodeTextView tvVoiceConsentFaceMatchErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceConsentFaceMatchErrorDescription == null) {
        break missingId;
      }

      id = ViewIds.tvVoiceConsentFaceScanInstructions;
      IncodeTextView tvVoiceConsentFaceScanInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceConsentFaceScanInstructions == null) {
        break missingId;
      }

      // The final check. Passing it means every local handed to the constructor below is non-null.
      id = ViewIds.waveformAnimation;
      WaveformAnimationView waveformAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveformAnimation == null) {
        break missingId;
      }

      // Passes the root cast to ConstraintLayout, and the nested binding in place of the raw
      // included view. The argument order must line up exactly with the constructor's parameters.
      return new OnboardSdkFragmentVideoRecordingBinding((ConstraintLayout) rootView,
          btnAllowAudioPermission, btnAudioPermissionQuitProcess, btnClose, btnContinue,
          btnSecondaryContinue, cameraOverlay, camera_preview, circleMainAnchor,
          containerFeedbackIdBackCamera, groupAudioPermission, groupScreenRecordingPermission,
          idFaceCapture, imgAudioPermissionTutorial, imgAudioPermissionWarning,
          imgScreenRecordingPermissionTutorial, ivBaseGrayCircleCameraOutline, ivBlurFrame,
          ivCameraSwitch, ivCameraSwitchOverlay, ivDashedCircleCameraOutline,
          ivFailCircleCameraOutline, ivFailContinueCircleCameraOutline, ivFeedbackIcon,
          ivGrayCircleCameraOutline, ivSuccessCameraOutline, iv_tap_to_answer_result,
          ivVSLogoTop, ivVoiceConsentFaceMatchError, layoutFeedbackTop, layoutFeedbackTopLenses,
          layoutFeedbackTopMask, layoutTapToAnswer, layoutTapToAnswerProcessing,
          layoutTapToAnswerResult, layoutVoiceConsentFaceMatchError,
          layoutVoiceConsentFaceRecognition, layoutWaveform, onboard_sdk_guideline2,
          passportOverlay, placeholderFace, placeholderId, placeholderPassport, progressBar,
          progressBarIdScanBackCamera, progressBarIdScanFrontCamera, rootAlias, selfieProgressBar,
          binding_speechToTextInstructions, tapToAnswerContent, tvAudioPermissionTitle,
          tvCameraSwitchTitle, tvCustom, tvFeedbackBottom, tvFeedbackCenter,
          tvFeedbackIdBackCamera, tvFeedbackIdFrontCamera, tvFeedbackTopLenses,
          tvFeedbackTopMask, tvRecording, tvScreenRecordingPermissionSubtitle,
          tvScreenRecordingPermissionTitle, tvSpeechInstructions, tv_tap_to_answer_result,
          tvVoiceConsentFaceMatchErrorDescription, tvVoiceConsentFaceScanInstructions,
          waveformAnimation);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns that id into a readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the resource name appended, so the caller sees which
    // id the layout lacks. No binding is returned, and the inflated tree is never handed back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
