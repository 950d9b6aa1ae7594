package oracle.dbtools.validator;

import oracle.dbtools.raptor.newscriptrunner.parameterparser.validators.ValidatorInterface;

/**
 * This Validator class accepts a flag given with no value, true or false
 *
 */
public class BooleanFlagValidator implements ValidatorInterface {
	@Override
	public boolean validate(String param) {
		if (param == null || param.equals("true") || param.equals("false")) {
			return true;
		}
		return false;
	}
}
