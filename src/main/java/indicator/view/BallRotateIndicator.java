/*
 * Keeps the three-ball pulse row still and spins the whole canvas about the center, one turn per
 * second, without end.
 */
package indicator.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

/**
 * @desc: 3个水平排列的小球绕中心旋转
 */
public class BallRotateIndicator extends BallPulseIndicator {
    public float degrees;

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the rotation from reaching anything the host draws afterwards.
        canvas.save();
        canvas.rotate(degrees, center.x, center.y);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void startAnimation() {
        ValueAnimator rotateAnim = ValueAnimator.ofFloat(0, 360);
        rotateAnim.setDuration(1000);
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnim.addUpdateListener(animation -> {
            // Only the angle changes; the balls keep the places that initialize gave them.
            degrees = (Float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onIndicatorUpdate();
            }
        });
        rotateAnim.start();
    }
}
