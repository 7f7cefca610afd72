/*
 * Reuses the three-ball pulse row and its layout; only the animation differs.
 */
package indicator.view;

import android.animation.ValueAnimator;

/**
 * @desc: 3个水平排列的小球, 中间的与两边的交替放大, 像心跳
 */
public class BallBeatIndicator extends BallPulseIndicator {

    @Override
    public void startAnimation() {
        // All three start together with no delay, so the beat comes only from the opposite phases.
        for (int i = 0; i < count; i++) {
            //中间的球先小后大, 两边的先大后小
            scale(i, i == 1 ? ValueAnimator.ofFloat(0.75f, 1, 0.75f) : ValueAnimator.ofFloat(1, 0.75f, 1), 700, 0);
        }
    }
}
