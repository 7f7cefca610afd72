/*
 * Maps an integer index to a new Indicator instance; any index with no case, including negatives,
 * gets a BallPulseIndicator.
 */
package indicator.factory;

import indicator.exception.IndicatorException;

import indicator.view.BallBeatIndicator;
import indicator.view.BallGridIndicator;
import indicator.view.BallPulseIndicator;
import indicator.view.BallRotateIndicator;
import indicator.view.BallScaleIndicator;
import indicator.view.BallSpinIndicator;
import indicator.view.CircleIndicator;
import indicator.view.Indicator;
import indicator.view.PulseIndicator;
import indicator.view.ScaleIndicator;
import indicator.view.SpacedBallIndicator;

public class IndicatorFactory {
    public static Indicator create(int index) {
        Indicator indicator;
        switch (index) {
            case BallPulse:
                indicator = new BallPulseIndicator();
                break;

            case BallGrid:
                indicator = new BallGridIndicator();
                break;

            case BallBeat:
                indicator = new BallBeatIndicator();
                break;

            //创建失败时继续尝试下一种
            case BallClipRotate:
                // The break sits inside the try, so only a successful constructor leaves the
                // switch. Example: index 3 tries PulseIndicator(3). If that throws, the trace is
                // printed and control falls into case 4, then case 5, and ends at ScaleIndicator
                // if all three fail.
                try {
                    indicator = new PulseIndicator(3);
                    break;
                } catch (IndicatorException e) {
                    e.printStackTrace();
                }

            case LineScale:
                try {
                    indicator = new PulseIndicator(4);
                    break;
                } catch (IndicatorException e) {
                    e.printStackTrace();
                }

            case LineScaleParty:

                try {
                    indicator = new PulseIndicator(5);
                    break;
                } catch (IndicatorException e) {
                    e.printStackTrace();
                }

            case LineScalePulseOutRapid:
                indicator = new ScaleIndicator();
                break;

            // Indexes 7, 9, 10 and 11 have no named constant, while 8 is LineSpacedBall.
            case 7:
                indicator = new BallScaleIndicator();
                break;

            case LineSpacedBall:
                indicator = new SpacedBallIndicator();
                break;

            case 9:
                indicator = new BallSpinIndicator();
                break;

            case 10:
                indicator = new CircleIndicator();
                break;

            case 11:
                indicator = new BallRotateIndicator();
                break;

            default:
                indicator = new BallPulseIndicator();
                break;
        }
        return indicator;
    }

    /**
     * These constants are declared after the switch, which is allowed because case labels only
     * need compile-time constant values.
     */
    private static final int BallPulse = 0;
    private static final int BallGrid = 1;
    private static final int BallBeat = 2;
    private static final int BallClipRotate = 3;
    private static final int LineScale = 4;
    private static final int LineScaleParty = 5;
    private static final int LineScalePulseOutRapid = 6;
    private static final int LineSpacedBall = 8;


}
