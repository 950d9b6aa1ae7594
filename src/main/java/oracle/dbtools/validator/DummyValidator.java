package oracle.dbtools.validator;

import oracle.dbtools.raptor.newscriptrunner.parameterparser.validators.ValidatorInterface;

/**
 * This Validator class is a dummy that accepts only the value YES
 *
 */
public class DummyValidator implements ValidatorInterface {
	@Override
	public boolean validate(String param) {
		// The match is case-sensitive, so "yes" fails, and a null param throws
		// NullPointerException.
		if (param.equals("YES")) {
			return true;
		}
		return false;
	}
}
