package com.telrofen.welcome_sdk.commons.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class IncodeLottieAnimationView extends LottieAnimationView {
    private LottieAnimationEndListener onLottieAnimationEndListener;

    public interface LottieAnimationEndListener {
        void onLottieAnimationEnd();
    }

    public IncodeLottieAnimationView(Context context) {
        this(context, null);
    }

    public IncodeLottieAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is told from the view's queue, after the last frame is drawn
                post(() -> runDelayedAction(IncodeLottieAnimationView.this));
            }
        });
    }

    public void setOnLottieAnimationEndListener(LottieAnimationEndListener listener) {
        this.onLottieAnimationEndListener = listener;
    }

    public static void runDelayedAction(IncodeLottieAnimationView view) {
        if (view.onLottieAnimationEndListener != null) {
            view.onLottieAnimationEndListener.onLottieAnimationEnd();
        }
    }
}
