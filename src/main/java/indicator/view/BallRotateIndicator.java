package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: 3个水平排列的小球绕中心旋转
 */
public class BallRotateIndicator extends Indicator {
    public int count = 3;
    public float radius;
    public float degrees;
    public Ball[] balls;

    @Override
    public void initialize() {
        balls = new Ball[count];
        radius = width / 10.0f;
        for (int i = 0; i < count; i++) {
            balls[i] = new Ball();
            balls[i].setColor(color);
            balls[i].setRadius(radius);
            balls[i].setPosition(center.x + (i - 1) * radius * 3, center.y);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(degrees, center.x, center.y);
        for (int i = 0; i < count; i++) {
            balls[i].draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void startAnimation() {
        ValueAnimator rotateAnim = ValueAnimator.ofFloat(0, 360);
        rotateAnim.setDuration(1000);
        rotateAnim.setRepeatCount(-1);
        rotateAnim.addUpdateListener(animation -> {
            degrees = (Float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onIndicatorUpdate();
            }
        });
        rotateAnim.start();
    }
}
