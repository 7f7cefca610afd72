/*
 * One ball circling inside the indicator's box, one lap per second, without end.
 */
package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: 1个小球沿圆周运动
 */
public class CircleIndicator extends Indicator {
    public float radius;
    public float ring;
    public Ball ball;

    @Override
    public void initialize() {
        radius = width / 10.0f;
        // Width 100 gives radius 10 and ring 40, so the ball's outer edge just reaches the box
        // edge, 50 from the center.
        ring = width / 2.0f - radius;
        ball = new Ball();
        ball.setColor(color);
        ball.setRadius(radius);
        //从圆周最右边开始
        ball.setPosition(center.x + ring, center.y);
    }

    @Override
    public void draw(Canvas canvas) {
        ball.draw(canvas);
    }

    @Override
    public void startAnimation() {
        ValueAnimator circleAnim = ValueAnimator.ofFloat(0, (float) (2 * Math.PI));
        circleAnim.setDuration(1000);
        circleAnim.setRepeatCount(ValueAnimator.INFINITE);
        circleAnim.addUpdateListener(animation -> {
            float angle = (Float) animation.getAnimatedValue();
            // Angle 0 matches the start position set in initialize; because y grows downward, the
            // ball runs clockwise on screen.
            ball.setPosition(center.x + ring * (float) Math.cos(angle), center.y + ring * (float) Math.sin(angle));
            if (listener != null) {
                listener.onIndicatorUpdate();
            }
        });
        circleAnim.start();
    }
}
