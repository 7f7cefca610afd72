package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: 3个水平排列的小球, 中间的与两边的交替放大, 像心跳
 */
public class BallBeatIndicator extends Indicator {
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
            //中间的球先小后大, 两边的先大后小
            ValueAnimator scaleAnim = i == 1 ? ValueAnimator.ofFloat(0.75f, 1, 0.75f) : ValueAnimator.ofFloat(1, 0.75f, 1);
            scaleAnim.setDuration(700);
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
