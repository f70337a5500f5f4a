/*
 * Checked exception that the core services throw, built either from a message or by wrapping the
 * exception that caused the failure.
 */
package au.com.elnenix.onym.core.exception;

/** CE */
public class OnymCoreException extends Exception {

    /**
     * {@inheritDoc}
     *
     * @see Exception#Exception(String)
     */
    public OnymCoreException(final String message) {
        super(message);
    }

    /**
     * {@inheritDoc}
     *
     * @see Exception#Exception(Throwable)
     */
    public OnymCoreException(final Throwable cause) {
        super(cause);
    }
}
