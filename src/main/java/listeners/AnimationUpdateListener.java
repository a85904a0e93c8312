package listeners;

import android.animation.ValueAnimator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.ColorAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.FillAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.SlideAnimation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.SwapAnimation;

/**
 * Update listener of the page indicator's animators: kind picks the animation type whose frame
 * handler gets the animator.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object animation;

    public AnimationUpdateListener(int kind, Object animation) {
        this.kind = kind;
        this.animation = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 4:
                ColorAnimation.notifyUpdate((ColorAnimation) animation, animator);
                return;
            case 5:
                FillAnimation.onAnimationUpdate((FillAnimation) animation, animator);
                return;
            case 7:
                SlideAnimation.updateFromAnimator((SlideAnimation) animation, animator);
                return;
            default:
                SwapAnimation.onAnimationUpdate((SwapAnimation) animation, animator);
        }
    }
}
