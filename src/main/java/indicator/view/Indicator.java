package indicator.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

/**
 * @desc: 加载动画的基类. The host gives it its size with setSize, then calls initialize, draws it
 * with draw(Canvas) and starts it with startAnimation; each animation step calls the listener so
 * the host draws again.
 */
public abstract class Indicator {

    public interface OnIndicatorUpdateListener {
        void onIndicatorUpdate();
    }

    public int width;
    public int height;
    public PointF center = new PointF();
    public int color = Color.WHITE;
    public OnIndicatorUpdateListener listener;

    //设置宽高, 中心点随之确定
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        center.set(width / 2.0f, height / 2.0f);
    }

    public abstract void initialize();

    public abstract void draw(Canvas canvas);

    public abstract void startAnimation();
}
