/*
 * Nine pulse balls laid out on a 3x3 grid, pulsing in waves along the diagonals.
 */
package indicator.view;

import android.animation.ValueAnimator;

/**
 * @desc: 3x3 网格的小球, 沿对角线依次缩小再放大
 */
public class BallGridIndicator extends BallPulseIndicator {

    public BallGridIndicator() {
        count = 9;
    }

    @Override
    public void initialize() {
        super.initialize();
        // scale multiplies this field, so it is reset here and not only on each ball; width 120
        // gives radius 10 and 30 px between ball centers.
        radius = width / 12.0f;
        float step = width / 4.0f;
        for (int i = 0; i < count; i++) {
            balls[i].setRadius(radius);
            //第 i 个球在第 i / 3 行, 第 i % 3 列
            balls[i].setPosition(center.x + (i % 3 - 1) * step, center.y + (i / 3 - 1) * step);
        }
    }

    @Override
    public void startAnimation() {
        for (int i = 0; i < count; i++) {
            // The delay is (column + row) * 120 ms: ball 0 starts at 0, ball 4 at 240 and ball 8
            // at 480.
            scale(i, ValueAnimator.ofFloat(1, 0.5f, 1), 1000, (i % 3 + i / 3) * 120);
        }
    }
}
