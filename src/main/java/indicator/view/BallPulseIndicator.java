/*
 * Builds a centered row of count balls and gives each an endlessly repeating radius animation.
 * Subclasses set count in their constructor, may re-place the balls after super.initialize, and
 * call scale with their own ranges, durations and delays.
 */
package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: count 个水平排列的小球依次缩小再放大. The other ball indicators start from its row of
 * balls and its scale animation.
 */
public class BallPulseIndicator extends Indicator {
    public int count = 3;
    public float radius;
    public Ball[] balls;

    @Override
    public void initialize() {
        balls = new Ball[count];
        //球心相距 3 倍半径, 整行正好占满宽度: 3 个球时半径为宽/10
        radius = width / (3.0f * count + 1);
        for (int i = 0; i < count; i++) {
            balls[i] = new Ball();
            balls[i].setColor(color);
            balls[i].setRadius(radius);
            // With count 3 and width 100, radius is 10 and the balls sit at center.x - 30,
            // center.x and center.x + 30.
            balls[i].setPosition(center.x + (i - (count - 1) / 2.0f) * radius * 3, center.y);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            balls[i].draw(canvas);
        }
    }

    @Override
    public void startAnimation() {
        for (int i = 0; i < count; i++) {
            scale(i, ValueAnimator.ofFloat(1, 0.3f, 1), 750, i * 120);
        }
    }

    //第 index 个小球的半径按动画的值缩放, 无限循环
    public void scale(final int index, ValueAnimator scaleAnim, long duration, long startDelay) {
        scaleAnim.setDuration(duration);
        scaleAnim.setStartDelay(startDelay);
        scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnim.addUpdateListener(animation -> {
            // The ball is always scaled from the radius field, so a subclass that resets radius in
            // initialize animates its own size; the listener call makes the host redraw.
            balls[index].setRadius(radius * (Float) animation.getAnimatedValue());
            if (listener != null) {
                listener.onIndicatorUpdate();
            }
        });
        scaleAnim.start();
    }
}
