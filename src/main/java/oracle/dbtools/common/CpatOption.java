package oracle.dbtools.common;

import oracle.dbtools.raptor.newscriptrunner.parameterparser.validators.ValidatorInterface;

/**
 * An option of the migrate advisor, with its validator and the operation it belongs to (null for all).
 */
public class CpatOption {
	private final ValidatorInterface _validator;
	private final String _operation;

	public CpatOption(ValidatorInterface validator, String operation) {
		_validator = validator;
		_operation = operation;
	}

	public boolean isValidValue(String value) {
		return _validator.validate(value);
	}

	public String getOperation() {
		return _operation;
	}
}
