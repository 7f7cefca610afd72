package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: 3x3 网格的小球, 沿对角线依次缩小再放大
 */
public class BallGridIndicator extends Indicator {
    public int count = 9;
    public float radius;
    public float step;
    public Ball[] balls;

    @Override
    public void initialize() {
        balls = new Ball[count];
        radius = width / 12.0f;
        step = width / 4.0f;
        for (int i = 0; i < count; i++) {
            balls[i] = new Ball();
            balls[i].setColor(color);
            balls[i].setRadius(radius);
            //第 i 个球在第 i / 3 行, 第 i % 3 列
            balls[i].setPosition(center.x + (i % 3 - 1) * step, center.y + (i / 3 - 1) * step);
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
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.5f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setStartDelay((i % 3 + i / 3) * 120);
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
