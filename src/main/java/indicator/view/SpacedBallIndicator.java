/*
 * Builds five balls at the center, draws each one shifted sideways by a multiple of twice the
 * radius, and moves each one up and down in an endless loop with staggered starts. initialize must
 * run before draw or startAnimation, since both read balls. width, height, center, color and
 * listener come from the Indicator base class.
 */
package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import indicator.shape.Ball;

/**
 * @desc: 绘制5个水平间隔的小球
 *
 */
public class SpacedBallIndicator extends Indicator {
    public int count = 5;
    public float spacing;
    /**
     * Paired by index with balls; its length must stay equal to count, or draw reads past its end.
     */
    public int[] offsets = {-2,-1,0,1,2};
    public Ball[] balls;

    //初始化
    @Override
    public void initialize() {
        balls = new Ball[count];
        // Example: with a width of 200, 20 - 2 = 18. That is the radius, and the step is twice it,
        // so the ball centers sit 36 apart, from -72 to 72 around the center.
        spacing = width / 10.0f - width / 100.0f;  // 半径及间距为 宽/10 - 宽/100
        for (int i = 0; i < count; i++) {
            balls[i] = new Ball();
            balls[i].setColor(color);
            balls[i].setRadius(spacing);
            balls[i].setPosition(center.x, center.y);
        }
    }

    //绘制
    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            canvas.save();
            //水平移动 spacing * 2 * offset 距离
            canvas.translate(spacing * 2 * offsets[i], 0);
            balls[i].draw(canvas);
            canvas.restore();
        }
    }

    //属性动画
    @Override
    public void startAnimation() {
        for (int i =0 ; i < count; i++) {
            final int index = i;
            //小球在竖直方向上下移动
            float[] floatValues = new float[] {center.y, height / 4.0f, height * 3 / 4.0f, center.y};
            // Each ball goes from the center to a quarter of the height, then three quarters, then
            // back to the center, over 1000 ms. Ball i starts 120·i ms late, so ball 4 begins at
            // 480 ms.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(floatValues);

            scaleAnim.setDuration(1000);
            scaleAnim.setStartDelay(i * 120);  // 延迟开始
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);  // 无限循环
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    balls[index].setPosition(center.x, (Float) animation.getAnimatedValue());
                    if (listener != null) {
                        listener.onIndicatorUpdate();
                    }
                }
            });
            scaleAnim.start();
        }
    }
}
