/*
 * Builds the drawables behind a MaterialCardView and keeps them in step: a background shape, an
 * outline shape, a ripple and a checked-icon layer, all given one shape model. The constructor
 * reads an optional corner size into a builder and hands the result to setShapeAppearanceModel,
 * which pushes that model to each shape drawable that exists at the time. createCardLayer lazily
 * stacks the ripple, the outline and the checked icon into one cached LayerDrawable. Under compat
 * padding, corner and elevation insets feed both wrapInInset and updateContentPadding.
 */
package app.cardview;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

import k7.d_2;
import k7.g_2;
import k7.i_2;
import k7.j_2;
import k7.k_2;

import ve.l_2;

public final class MaterialCardHelper {
    /**
     * The checked-icon layer matches only this state, so the icon shows only while the card is
     * checked.
     */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * About 0.7071, so 1 - COS_45 is about 0.2929, the share of a corner size used as an inset.
     */
    public static final double COS_45;
    public final MaterialCardView cardView;
    public final g_2 cardBackground;
    /**
     * Extra padding that updateContentPadding adds on each side to the computed corner padding.
     */
    public final Rect contentPadding = new Rect();
    public final g_2 outlineShape;
    public int contentPaddingLeft;
    public int contentPaddingTop;
    public int contentPaddingRight;
    public Drawable foregroundDrawable;
    /**
     * When true, updateCardBackground leaves the background alone and rewraps only the foreground.
     */
    public boolean hasCustomBackground = false;
    public boolean pendingUpdate;
    public Drawable checkedIcon;
    public ColorStateList checkedIconTint;
    public LayerDrawable cardLayer;
    public k_2 shapeAppearanceModel;
    public g_2 rippleShapeDrawable;
    public RippleDrawable rippleDrawable;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;

    static {
        COS_45 = Math.cos(
                Math.toRadians(45.0));
    }

    /**
     * outlineShape is created before setShapeAppearanceModel runs, so it gets the same model as
     * cardBackground.
     */
    public MaterialCardHelper(MaterialCardView materialCardView, AttributeSet attributeSet, int defStyleAttr) {
        cardView = materialCardView;
        g_2 background = new g_2(materialCardView.getContext(), attributeSet, defStyleAttr, 2131952342);
        cardBackground = background;
        background.h(materialCardView.getContext());
        background.m();
        j_2 builder = background.a.a.e();
        TypedArray typedArray = materialCardView.getContext().obtainStyledAttributes(attributeSet, U6.a_2.e, defStyleAttr, 2131951853);
        // Only when index 3 is present are the four corner fields of the builder set, each to its
        // own k7.a_2 of the same size; otherwise the builder keeps what cardBackground's model
        // had.
        if (typedArray.hasValue(3)) {
            float dimension = typedArray.getDimension(3, 0.0f);
            builder.e = new k7.a_2(dimension);
            builder.f = new k7.a_2(dimension);
            builder.g = new k7.a_2(dimension);
            builder.h = new k7.a_2(dimension);
        }
        outlineShape = new g_2();
        setShapeAppearanceModel(builder.a());
        typedArray.recycle();
    }

    /**
     * Example with size 16: an i_2 corner gives (1 - 0.7071) * 16, about 4.69; a d_2 corner gives
     * 8; any other treatment, null included, gives 0.
     */
    public static float calculateCornerInset(l_2 cornerTreatment, float size) {
        if (cornerTreatment instanceof i_2) {
            return (float) ((1.0d - COS_45) * size);
        }
        if (cornerTreatment instanceof d_2) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Largest of the four corner insets, pairing the model's corners a, b, c and d with sizes read
     * from cardBackground; with insets 0, 4.69, 8 and 0 the result is 8.
     */
    public float getMaxCornerInset() {
        k_2 model = shapeAppearanceModel;
        g_2 background = cardBackground;
        return Math.max(Math.max(calculateCornerInset(model.a, background.f()), calculateCornerInset(shapeAppearanceModel.b, background.a.a.f.a(background.e()))), Math.max(calculateCornerInset(shapeAppearanceModel.c, background.a.a.g.a(background.e())), calculateCornerInset(shapeAppearanceModel.d, background.a.a.h.a(background.e()))));
    }

    /**
     * Built once and cached, so rippleColor and checkedIcon are read only on the first call; later
     * icon changes go through setCheckedIcon.
     */
    public LayerDrawable createCardLayer() {
        if (rippleDrawable == null) {
            rippleShapeDrawable = new g_2(shapeAppearanceModel);
            rippleDrawable = new RippleDrawable(rippleColor, null, rippleShapeDrawable);
        }
        if (cardLayer == null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            Drawable drawable = checkedIcon;
            if (drawable != null) {
                stateListDrawable.addState(CHECKED_STATE_SET, drawable);
            }
            // Layers draw in array order, so the checked icon sits on top; index 2 gets an id so
            // setCheckedIcon can replace it.
            cardLayer = new LayerDrawable(new Drawable[]{rippleDrawable, outlineShape, stateListDrawable});
            cardLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return cardLayer;
    }

    /**
     * Without compat padding both insets are 0; with elevation 4 and no corner padding, vertical
     * is ceil(4 * 1.5) = 6 and horizontal ceil(4) = 4, each passed twice, horizontal first.
     */
    public CardInsetDrawable wrapInInset(Drawable drawable) {
        int verticalInset;
        int horizontalInset;
        MaterialCardView materialCardView = cardView;
        if (materialCardView.getUseCompatPadding()) {
            int topInset = (int) Math.ceil((shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f) + (materialCardView.getMaxCardElevation() * 1.5f));
            horizontalInset = (int) Math.ceil((shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f) + materialCardView.getMaxCardElevation());
            verticalInset = topInset;
        } else {
            verticalInset = 0;
            horizontalInset = 0;
        }
        return new CardInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    public void setCheckedIcon(Drawable drawable) {
        checkedIcon = drawable;
        if (drawable != null) {
            // mutate() gives the icon its own state, so passing it with checkedIconTint to
            // x1.a_2.h does not reach other drawables from the same resource.
            x1.a_2.h(checkedIcon = drawable.mutate(), checkedIconTint);
        }
        // Before createCardLayer runs there is no layer to patch; the stored icon is used when the
        // layer is built.
        if (cardLayer != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            Drawable icon = checkedIcon;
            if (icon != null) {
                stateListDrawable.addState(CHECKED_STATE_SET, icon);
            }
            cardLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, stateListDrawable);
        }
    }

    public void setShapeAppearanceModel(k_2 model) {
        shapeAppearanceModel = model;
        cardBackground.setShapeAppearanceModel(model);
        cardBackground.i();
        g_2 outline = outlineShape;
        if (outline != null) {
            outline.setShapeAppearanceModel(model);
        }
        // rippleShapeDrawable stays null until createCardLayer, which builds it from the stored
        // model anyway.
        g_2 ripple = rippleShapeDrawable;
        if (ripple != null) {
            ripple.setShapeAppearanceModel(model);
        }
    }

    public boolean shouldAddCornerPadding() {
        MaterialCardView materialCardView = cardView;
        return materialCardView.getPreventCornerOverlap() && cardBackground.i() && materialCardView.getUseCompatPadding();
    }

    /**
     * Whenever preventCornerOverlap and compat padding are both on, either clipsCorners or
     * shouldAddCornerPadding holds, so the offset is never taken from a zero inset.
     */
    public void updateContentPadding() {
        float maxCornerInset;
        MaterialCardView materialCardView = cardView;
        float overlapOffset = 0.0f;
        boolean clipsCorners = materialCardView.getPreventCornerOverlap() && !cardBackground.i();
        if (!clipsCorners && !shouldAddCornerPadding()) {
            maxCornerInset = 0.0f;
        } else {
            maxCornerInset = getMaxCornerInset();
        }
        if (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding()) {
            // Example with radius 8: the offset is about 2.34; with a max corner inset of 8 the
            // padding is (int) 5.66 = 5, the cast cutting toward zero.
            overlapOffset = (float) ((1.0d - COS_45) * materialCardView.getCardViewRadius());
        }
        int padding = (int) (maxCornerInset - overlapOffset);
        Rect rect = contentPadding;
        materialCardView.b(padding + rect.left, padding + rect.top, padding + rect.right, padding + rect.bottom);
    }

    public void updateCardBackground() {
        if (!hasCustomBackground) {
            cardView.setBackgroundInternal(wrapInInset(cardBackground));
        }
        // The foreground is rewrapped even with a custom background, so its insets follow the
        // current elevation and corners.
        cardView.setForeground(wrapInInset(foregroundDrawable));
    }
}
