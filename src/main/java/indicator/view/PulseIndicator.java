package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.exception.IndicatorException;
import indicator.shape.Ball;

/**
 * @desc: count 个小球均匀排成一行, 从左到右依次放大再缩小
 */
public class PulseIndicator extends Indicator {
    public int count;
    public float step;
    public float radius;
    public Ball[] balls;

    public PulseIndicator(int count) throws IndicatorException {
        if (count < 1) {
            throw new IndicatorException("PulseIndicator cannot draw " + count + " balls");
        }
        this.count = count;
    }

    @Override
    public void initialize() {
        balls = new Ball[count];
        //宽度分成 count + 1 段, 半径为每段的 1/3
        step = width / (count + 1.0f);
        radius = step / 3;
        for (int i = 0; i < count; i++) {
            balls[i] = new Ball();
            balls[i].setColor(color);
            balls[i].setRadius(radius);
            balls[i].setPosition(step * (i + 1), center.y);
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
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(0.4f, 1, 0.4f);
            scaleAnim.setDuration(1000);
            scaleAnim.setStartDelay(i * 100);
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
