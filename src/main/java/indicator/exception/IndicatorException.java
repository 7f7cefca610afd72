package indicator.exception;

/**
 * Thrown by an indicator that cannot draw what it is asked for.
 */
public class IndicatorException extends Exception {
    public IndicatorException(String message) {
        super(message);
    }
}
