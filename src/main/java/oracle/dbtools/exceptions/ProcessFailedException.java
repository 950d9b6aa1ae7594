package oracle.dbtools.exceptions;

/**
 * A failed stage of the migrate advisor, wrapping the exception that caused it.
 */
public class ProcessFailedException extends Exception {
	private final Exception _original;

	public ProcessFailedException(Exception original, String message) {
		super(message, original);
		_original = original;
	}

	public Exception getOriginalException() {
		return _original;
	}
}
