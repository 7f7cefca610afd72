/*
 * Checks which indicator class the factory builds for each index, then renders the spaced-ball
 * indicator into a bitmap and samples pixels before and after its animation runs on the main
 * looper. Native graphics mode makes Canvas drawing write real pixels that getPixel can read back.
 */
package indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import indicator.exception.IndicatorException;
import indicator.factory.IndicatorFactory;
import indicator.view.BallPulseIndicator;
import indicator.view.BallRotateIndicator;
import indicator.view.Indicator;
import indicator.view.PulseIndicator;
import indicator.view.ScaleIndicator;
import indicator.view.SpacedBallIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndicatorTest {

    @Test
    public void theFactoryMapsEachIndexAndFallsBackToBallPulse() {
        assertSame(BallPulseIndicator.class, IndicatorFactory.create(0).getClass());
        assertSame(PulseIndicator.class, IndicatorFactory.create(4).getClass());
        assertEquals(4, ((PulseIndicator) IndicatorFactory.create(4)).count);
        assertSame(ScaleIndicator.class, IndicatorFactory.create(6).getClass());
        assertSame(SpacedBallIndicator.class, IndicatorFactory.create(8).getClass());
        assertSame(BallRotateIndicator.class, IndicatorFactory.create(11).getClass());
        // Indexes 12 and -1 fall outside the mapped ones and yield BallPulseIndicator, the same as
        // index 0.
        assertSame(BallPulseIndicator.class, IndicatorFactory.create(12).getClass());
        assertSame(BallPulseIndicator.class, IndicatorFactory.create(-1).getClass());
        // A count of zero is rejected with IndicatorException at construction.
        assertThrows(IndicatorException.class, () -> new PulseIndicator(0));
    }

    @Test
    public void spacedBallsAreDrawnInARowAndTheAnimationMovesThem() {
        Indicator indicator = IndicatorFactory.create(8);
        indicator.setSize(100, 100);
        indicator.color = Color.RED;
        // initialize runs after the size and colour are set, so the ball positions below are for a
        // 100 by 100 area.
        indicator.initialize();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        indicator.draw(canvas);
        // Radius 9, centres 18 apart on the middle line: x = 14, 32, 50, 68, 86.
        for (int x : new int[]{14, 32, 50, 68, 86}) {
            assertEquals("ball at " + x, Color.RED, bitmap.getPixel(x, 50));
        }
        // A point 15 px above the middle line lies outside the radius of 9, and x = 2 lies left of
        // the first ball's edge at 14 - 9 = 5, so both stay transparent (0).
        assertEquals(0, bitmap.getPixel(50, 35));
        assertEquals(0, bitmap.getPixel(2, 50));

        // A one-element array lets the lambda change the count.
        int[] updates = {0};
        indicator.listener = () -> updates[0]++;
        indicator.startAnimation();
        // Twenty frames of 15 ms each.
        for (int frame = 0; frame < 20; frame++) {
            // Each runOneTask runs one queued frame, so the count rises only if the animation
            // posts its frames to the main looper.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(updates[0] > 0);
        // Cleared to transparent, so only pixels drawn in the new frame are checked.
        bitmap.eraseColor(0);
        indicator.draw(canvas);
        // The first ball has risen about 14 px from the middle line; the last has not started yet.
        assertNotEquals(Color.RED, bitmap.getPixel(14, 50));
        assertEquals(Color.RED, bitmap.getPixel(14, 36));
        assertEquals(Color.RED, bitmap.getPixel(86, 50));
    }
}
