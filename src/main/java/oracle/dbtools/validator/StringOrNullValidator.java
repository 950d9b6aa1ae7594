package oracle.dbtools.validator;

import oracle.dbtools.raptor.newscriptrunner.parameterparser.validators.ValidatorInterface;

/**
 * This Validator class accepts any given text; the parser lets a missing value through
 *
 */
public class StringOrNullValidator implements ValidatorInterface {
	@Override
	public boolean validate(String param) {
		if (param != null) {
			return true;
		}
		return false;
	}
}
