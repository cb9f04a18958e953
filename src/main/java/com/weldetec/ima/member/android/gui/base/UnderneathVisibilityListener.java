package com.weldetec.ima.member.android.gui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * At the end of the animation hides the view underneath the progress status when the progress is shown,
 * and shows it otherwise.
 */
class UnderneathVisibilityListener extends AnimatorListenerAdapter {
    /**
     * Captured at construction, so the end callback applies the state requested when this
     * animation started.
     */
    final boolean show;
    final ActivityBase activityBase;

    UnderneathVisibilityListener(ActivityBase base, boolean show) {
        activityBase = base;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activityBase.mViewUnderneath.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
