package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: 1个居中的小球从无放大到半宽
 */
public class BallScaleIndicator extends Indicator {
    public Ball ball;

    @Override
    public void initialize() {
        ball = new Ball();
        ball.setColor(color);
        ball.setRadius(width / 2.0f);
        ball.setPosition(center.x, center.y);
    }

    @Override
    public void draw(Canvas canvas) {
        ball.draw(canvas);
    }

    @Override
    public void startAnimation() {
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(0, width / 2.0f);
        scaleAnim.setDuration(1000);
        scaleAnim.setRepeatCount(-1);
        scaleAnim.addUpdateListener(animation -> {
            ball.setRadius((Float) animation.getAnimatedValue());
            if (listener != null) {
                listener.onIndicatorUpdate();
            }
        });
        scaleAnim.start();
    }
}
