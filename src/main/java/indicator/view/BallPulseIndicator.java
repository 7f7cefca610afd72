package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: 3个水平排列的小球依次缩小再放大
 */
public class BallPulseIndicator extends Indicator {
    public int count = 3;
    public float radius;
    public Ball[] balls;

    @Override
    public void initialize() {
        balls = new Ball[count];
        radius = width / 10.0f;
        for (int i = 0; i < count; i++) {
            balls[i] = new Ball();
            balls[i].setColor(color);
            balls[i].setRadius(radius);
            //球心相距 3 倍半径
            balls[i].setPosition(center.x + (i - 1) * radius * 3, center.y);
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
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setStartDelay(i * 120);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.addUpdateListener(animation -> {
                balls[index].setRadius(radius * (Float) animation.getAnimatedValue());
                if (listener != null) {
                    listener.onIndicatorUpdate();
                }
            });
            scaleAnim.start();
        }
    }
}
