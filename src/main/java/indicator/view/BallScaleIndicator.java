/*
 * A single centered ball whose radius grows from nothing to twice its base every second, then
 * starts again at once.
 */
package indicator.view;

import android.animation.ValueAnimator;

/**
 * @desc: 1个居中的小球从无放大到半宽
 */
public class BallScaleIndicator extends BallPulseIndicator {

    public BallScaleIndicator() {
        count = 1;
    }

    @Override
    public void startAnimation() {
        //1 个球时半径为宽/4, 放大 2 倍即半宽
        scale(0, ValueAnimator.ofFloat(0, 2), 1000, 0);
    }
}
