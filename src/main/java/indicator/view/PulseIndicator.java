/*
 * A row with a caller-chosen number of balls, each growing from 0.4 to full radius and back every
 * second, with ball i delayed i * 100 ms.
 */
package indicator.view;

import android.animation.ValueAnimator;

import indicator.exception.IndicatorException;

/**
 * @desc: count 个小球排成一行, 从左到右依次放大再缩小
 */
public class PulseIndicator extends BallPulseIndicator {

    public PulseIndicator(int count) throws IndicatorException {
        // A count below 1 is refused here, before initialize can size the ball array and the
        // radius from it.
        if (count < 1) {
            throw new IndicatorException("PulseIndicator cannot draw " + count + " balls");
        }
        this.count = count;
    }

    @Override
    public void startAnimation() {
        for (int i = 0; i < count; i++) {
            scale(i, ValueAnimator.ofFloat(0.4f, 1, 0.4f), 1000, i * 100);
        }
    }
}
