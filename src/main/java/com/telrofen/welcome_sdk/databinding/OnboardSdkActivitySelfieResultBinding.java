/*
 * Binds the selfie-result layout to typed view references. inflate expands the layout without a
 * parent, then looks up twenty-nine child views by id in one fixed order, each lookup nested
 * inside the success of the one before. Only when every lookup succeeds does it pass the root and
 * all children to the private constructor, so a built instance never holds a null view. The first
 * id that finds nothing stops the chain and becomes a NullPointerException naming that id. Callers
 * then read the public fields and attach the tree from getRoot or getRootLayout, which return the
 * same root object.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Only inflate can create an instance, because the constructor is private. Each field is set once
 * in the constructor and is not reassigned anywhere in this class.
 */
public final class OnboardSdkActivitySelfieResultBinding implements ViewBinding {
    /**
     * The inflated layout root, cast to ConstraintLayout in inflate. A layout whose root is
     * another type fails there with a ClassCastException, after all child lookups have passed.
     */
    private final ConstraintLayout rootView;

    /**
     * The bottom, left and right groups each bind a container, a header, a photo and an ...Unknown
     * text view. The bottom and right groups also carry a result mark image; the left group has
     * none.
     */
    public final LinearLayout bottomContainer;

    public final IncodeTextView bottomHeader;

    public final RoundedCornersFixedWidthSquareImage bottomPhoto;

    /**
     * Required like every other child: if ViewIds.bottomResultMark finds nothing, inflate throws
     * before any binding exists, so this field is never null on a built instance.
     */
    public final ImageView bottomResultMark;

    public final IncodeTextView bottomUnknown;

    /**
     * findChildViewById skips the root itself, so this nested ConstraintLayout must be a
     * descendant of the root and cannot be the root.
     */
    public final ConstraintLayout containerMatchingImages;

    /**
     * A ConstraintLayout Group, a helper that references other views rather than drawing itself.
     * The cast in inflate requires the view at ViewIds.containerUserAlreadyExists to actually be a
     * Group.
     */
    public final Group containerUserAlreadyExists;

    /**
     * The four guidelines, like ivLogoTop and userAlreadyExistsText, are private and not final, so
     * only this class can read them. inflate still requires each of them, so removing one from the
     * layout makes inflation throw even though no caller can see the field.
     */
    private Guideline guidelineH93;

    private Guideline guidelineV25;

    private Guideline guidelineV50;

    private Guideline guidelineV75;

    private ImageView ivLogoTop;

    public final LinearLayout leftContainer;

    public final IncodeTextView leftHeader;

    /**
     * The photos use the square image type from the shared UI package. The cast in inflate throws
     * ClassCastException if the view at ViewIds.leftPhoto is not of that type.
     */
    public final RoundedCornersFixedWidthSquareImage leftPhoto;

    public final IncodeTextView leftUnknown;

    /**
     * Lookups run in the alphabetical order of the ids, which places the progress views between
     * the left and right groups. This order decides which id the error names when several views
     * are missing.
     */
    public final LinearLayout progressBarContainer;

    public final IncodeTextView progressText;

    public final LinearLayout rightContainer;

    public final IncodeTextView rightHeader;

    public final RoundedCornersFixedWidthSquareImage rightPhoto;

    public final ImageView rightResultMark;

    public final IncodeTextView rightUnknown;

    /**
     * spoofWarning is checked before spoofWarningContainer, so a layout lacking both reports
     * spoofWarning.
     */
    public final IncodeTextView spoofWarning;

    public final LinearLayout spoofWarningContainer;

    public final ImageView submitOnlyState;

    public final IncodeTextView topHeader;

    public final ImageView userAlreadyExistsBalloon;

    /**
     * The last of the twenty-nine lookups; its success branch is the only path that builds an
     * instance.
     */
    private IncodeTextView userAlreadyExistsText;

    /**
     * Takes the root and twenty-nine children by position, in field-declaration order. Many
     * parameters share a type: ten text views, five image views, five linear layouts, four
     * guidelines and three square images. Swapping two of them in the call from inflate would
     * still compile but bind fields to the wrong views, so keep this list, the assignments and
     * that call in step.
     */
    private OnboardSdkActivitySelfieResultBinding(ConstraintLayout paramConstraintLayout, LinearLayout paramLinearLayout1, IncodeTextView paramIncodeTextView1, RoundedCornersFixedWidthSquareImage paramRoundedCornersFixedWidthSquareImage1, ImageView paramImageView1, IncodeTextView paramIncodeTextView2, ConstraintLayout paramConstraintLayout1, Group paramGroup, Guideline paramGuideline1, Guideline paramGuideline2, Guideline paramGuideline3, Guideline paramGuideline4, ImageView paramImageView2, LinearLayout paramLinearLayout2, IncodeTextView paramIncodeTextView3, RoundedCornersFixedWidthSquareImage paramRoundedCornersFixedWidthSquareImage2, IncodeTextView paramIncodeTextView4, LinearLayout paramLinearLayout3, IncodeTextView paramIncodeTextView5, LinearLayout paramLinearLayout4, IncodeTextView paramIncodeTextView6, RoundedCornersFixedWidthSquareImage paramRoundedCornersFixedWidthSquareImage3, ImageView paramImageView3, IncodeTextView paramIncodeTextView7, IncodeTextView paramIncodeTextView8, LinearLayout paramLinearLayout5, ImageView paramImageView4, IncodeTextView paramIncodeTextView9, ImageView paramImageView5, IncodeTextView paramIncodeTextView10) {
        this.rootView = paramConstraintLayout;
        this.bottomContainer = paramLinearLayout1;
        this.bottomHeader = paramIncodeTextView1;
        this.bottomPhoto = paramRoundedCornersFixedWidthSquareImage1;
        this.bottomResultMark = paramImageView1;
        this.bottomUnknown = paramIncodeTextView2;
        this.containerMatchingImages = paramConstraintLayout1;
        this.containerUserAlreadyExists = paramGroup;
        this.guidelineH93 = paramGuideline1;
        this.guidelineV25 = paramGuideline2;
        this.guidelineV50 = paramGuideline3;
        this.guidelineV75 = paramGuideline4;
        this.ivLogoTop = paramImageView2;
        this.leftContainer = paramLinearLayout2;
        this.leftHeader = paramIncodeTextView3;
        this.leftPhoto = paramRoundedCornersFixedWidthSquareImage2;
        this.leftUnknown = paramIncodeTextView4;
        this.progressBarContainer = paramLinearLayout3;
        this.progressText = paramIncodeTextView5;
        this.rightContainer = paramLinearLayout4;
        this.rightHeader = paramIncodeTextView6;
        this.rightPhoto = paramRoundedCornersFixedWidthSquareImage3;
        this.rightResultMark = paramImageView3;
        this.rightUnknown = paramIncodeTextView7;
        this.spoofWarning = paramIncodeTextView8;
        this.spoofWarningContainer = paramLinearLayout5;
        this.submitOnlyState = paramImageView4;
        this.topHeader = paramIncodeTextView9;
        this.userAlreadyExistsBalloon = paramImageView5;
        this.userAlreadyExistsText = paramIncodeTextView10;
    }

    /**
     * Returns a complete binding or throws. Each view is fetched with
     * ViewBindings.findChildViewById on the fresh root and cast to its field's type. Each non-null
     * result opens the next nested check, so the method makes at most twenty-nine lookups and
     * stops at the first miss. A null paramLayoutInflater fails on the first call with a
     * NullPointerException.
     */
    public static OnboardSdkActivitySelfieResultBinding inflate(LayoutInflater paramLayoutInflater) {
        // No parent is given and attachToRoot is false, so the root comes back detached and the
        // caller must attach it. With no parent, the root's own layout_ attributes are not turned
        // into layout parameters here.
        View view = paramLayoutInflater.inflate(LayoutIds.onboard_sdk_activity_selfie_result, null, false);
        // id is a single variable overwritten before each lookup. When a check fails it still
        // holds the id just tried, and the error path after the nested blocks reads it.
        int id = ViewIds.bottomContainer;
        LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        // Every check nests the rest of the chain inside its success branch. A null at any depth
        // skips all later lookups and falls out of every block to the throw at the end.
        if (bottomContainer != null) {
            id = ViewIds.bottomHeader;
            IncodeTextView bottomHeader = (IncodeTextView) ViewBindings.findChildViewById(view, id);
            if (bottomHeader != null) {
                id = ViewIds.bottomPhoto;
                RoundedCornersFixedWidthSquareImage bottomPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, id);
                if (bottomPhoto != null) {
                    id = ViewIds.bottomResultMark;
                    ImageView bottomResultMark = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (bottomResultMark != null) {
                        id = ViewIds.bottomUnknown;
                        IncodeTextView bottomUnknown = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                        if (bottomUnknown != null) {
                            id = ViewIds.containerMatchingImages;
                            ConstraintLayout containerMatchingImages = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (containerMatchingImages != null) {
                                id = ViewIds.containerUserAlreadyExists;
                                Group containerUserAlreadyExists = (Group) ViewBindings.findChildViewById(view, id);
                                if (containerUserAlreadyExists != null) {
                                    id = ViewIds.guidelineH93;
                                    Guideline guidelineH93 = (Guideline) ViewBindings.findChildViewById(view, id);
                                    if (guidelineH93 != null) {
                                        id = ViewIds.guidelineV25;
                                        Guideline guidelineV25 = (Guideline) ViewBindings.findChildViewById(view, id);
                                        if (guidelineV25 != null) {
                                            id = ViewIds.guidelineV50;
                                            Guideline guidelineV50 = (Guideline) ViewBindings.findChildViewById(view, id);
                                            if (guidelineV50 != null) {
                                                id = ViewIds.guidelineV75;
                                                Guideline guidelineV75 = (Guideline) ViewBindings.findChildViewById(view, id);
                                                if (guidelineV75 != null) {
                                                    id = ViewIds.ivLogoTop;
                                                    ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (ivLogoTop != null) {
                                                        id = ViewIds.leftContainer;
                                                        LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (leftContainer != null) {
                                                            id = ViewIds.leftHeader;
                                                            IncodeTextView leftHeader = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                            if (leftHeader != null) {
                                                                id = ViewIds.leftPhoto;
                                                                RoundedCornersFixedWidthSquareImage leftPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, id);
                                                                if (leftPhoto != null) {
                                                                    id = ViewIds.leftUnknown;
                                                                    IncodeTextView leftUnknown = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (leftUnknown != null) {
                                                                        id = ViewIds.progressBarContainer;
                                                                        LinearLayout progressBarContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (progressBarContainer != null) {
                                                                            id = ViewIds.progressText;
                                                                            IncodeTextView progressText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (progressText != null) {
                                                                                id = ViewIds.rightContainer;
                                                                                LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (rightContainer != null) {
                                                                                    id = ViewIds.rightHeader;
                                                                                    IncodeTextView rightHeader = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (rightHeader != null) {
                                                                                        id = ViewIds.rightPhoto;
                                                                                        RoundedCornersFixedWidthSquareImage rightPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, id);
                                                                                        if (rightPhoto != null) {
                                                                                            id = ViewIds.rightResultMark;
                                                                                            ImageView rightResultMark = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                            if (rightResultMark != null) {
                                                                                                id = ViewIds.rightUnknown;
                                                                                                IncodeTextView rightUnknown = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (rightUnknown != null) {
                                                                                                    id = ViewIds.spoofWarning;
                                                                                                    IncodeTextView spoofWarning = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (spoofWarning != null) {
                                                                                                        id = ViewIds.spoofWarningContainer;
                                                                                                        LinearLayout spoofWarningContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (spoofWarningContainer != null) {
                                                                                                            id = ViewIds.submitOnlyState;
                                                                                                            ImageView submitOnlyState = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (submitOnlyState != null) {
                                                                                                                id = ViewIds.topHeader;
                                                                                                                IncodeTextView topHeader = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (topHeader != null) {
                                                                                                                    id = ViewIds.userAlreadyExistsBalloon;
                                                                                                                    ImageView userAlreadyExistsBalloon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (userAlreadyExistsBalloon != null) {
                                                                                                                        id = ViewIds.userAlreadyExistsText;
                                                                                                                        IncodeTextView userAlreadyExistsText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (userAlreadyExistsText != null) {
                                                                                                                            // Reached only when all twenty-nine lookups found a
                                                                                                                            // view. The root cast happens here, after the child
                                                                                                                            // checks, so a wrong root type surfaces as a
                                                                                                                            // ClassCastException rather than the missing-view
                                                                                                                            // error.
                                                                                                                            return new OnboardSdkActivitySelfieResultBinding((ConstraintLayout) view, bottomContainer, bottomHeader, bottomPhoto, bottomResultMark, bottomUnknown, containerMatchingImages, containerUserAlreadyExists, guidelineH93, guidelineV25, guidelineV50, guidelineV75, ivLogoTop, leftContainer, leftHeader, leftPhoto, leftUnknown, progressBarContainer, progressText, rightContainer, rightHeader, rightPhoto, rightResultMark, rightUnknown, spoofWarning, spoofWarningContainer, submitOnlyState, topHeader, userAlreadyExistsBalloon, userAlreadyExistsText);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name. Example: if leftPhoto is the first
        // missing view, the fourteen checks before it passed, id equals ViewIds.leftPhoto, and the
        // message ends with that id's name in package:id/entry form.
        String str = view.getResources().getResourceName(id);
        // An unchecked NullPointerException is what callers get when layout and binding disagree;
        // nothing here catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Gives the same root as getRoot, already typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * The accessor ViewBinding requires. It widens the same rootView to View, so both getters
     * always return one object.
     */
    public final View getRoot() {
        return (View)this.rootView;
    }
}
