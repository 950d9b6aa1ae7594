// Stand-in for the host shell: a command line it can't accept.
package oracle.dbtools.raptor.newscriptrunner.parameterparser.exception;

public class InvalidParameterException extends Exception {
	public InvalidParameterException(String message) {
		super(message);
	}
}
