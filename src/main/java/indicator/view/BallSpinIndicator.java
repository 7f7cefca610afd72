package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: 8个小球围成一圈, 依次缩小再放大, 看起来在转
 */
public class BallSpinIndicator extends Indicator {
    public int count = 8;
    public float radius;
    public Ball[] balls;

    @Override
    public void initialize() {
        balls = new Ball[count];
        radius = width / 10.0f;
        //球心所在圆的半径, 使小球不出边界
        float ring = width / 2.0f - radius;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            balls[i] = new Ball();
            balls[i].setColor(color);
            balls[i].setRadius(radius);
            balls[i].setPosition(center.x + ring * (float) Math.cos(angle), center.y + ring * (float) Math.sin(angle));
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
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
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
