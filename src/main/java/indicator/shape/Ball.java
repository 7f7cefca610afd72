/*
 * A filled circle that the indicators color, size and place, then draw at its current position and
 * radius.
 */
package indicator.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * @desc: 小球, 以位置为圆心画实心圆
 */
public class Ball {
    /**
     * Each ball owns its Paint, so setColor on one ball leaves the others unchanged.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    public float x;
    public float y;

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(x, y, radius, paint);
    }
}
