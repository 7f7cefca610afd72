/*
 * Five pulse-row balls that shrink to 0.3 of their radius and grow back every 900 ms.
 */
package indicator.view;

import android.animation.ValueAnimator;

/**
 * @desc: 5个水平排列的小球, 从中间向两边依次缩小再放大
 */
public class ScaleIndicator extends BallPulseIndicator {

    public ScaleIndicator() {
        count = 5;
    }

    @Override
    public void startAnimation() {
        // The delays are 0 ms for the middle ball, 150 for its neighbours and 300 for the two
        // ends.
        for (int i = 0; i < count; i++) {
            //离中间越远, 开始越晚
            scale(i, ValueAnimator.ofFloat(1, 0.3f, 1), 900, Math.abs(i - 2) * 150);
        }
    }
}
