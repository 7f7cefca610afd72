/*
 * Eight balls on a ring, each shrinking after the one before, so the shrink travels round the
 * ring.
 */
package indicator.view;

import android.animation.ValueAnimator;

/**
 * @desc: 8个小球围成一圈, 依次缩小再放大, 看起来在转
 */
public class BallSpinIndicator extends BallPulseIndicator {

    public BallSpinIndicator() {
        count = 8;
    }

    @Override
    public void initialize() {
        super.initialize();
        // This replaces the row radius set by super.initialize; the loop then re-places every
        // ball.
        radius = width / 10.0f;
        //球心所在圆的半径, 使小球不出边界
        float ring = width / 2.0f - radius;
        for (int i = 0; i < count; i++) {
            // Angles step by 45 degrees from the right; because y grows downward, ball 2 sits
            // straight below the center.
            double angle = 2 * Math.PI * i / count;
            balls[i].setRadius(radius);
            balls[i].setPosition(center.x + ring * (float) Math.cos(angle), center.y + ring * (float) Math.sin(angle));
        }
    }

    @Override
    public void startAnimation() {
        for (int i = 0; i < count; i++) {
            scale(i, ValueAnimator.ofFloat(1, 0.4f, 1), 1000, i * 120);
        }
    }
}
