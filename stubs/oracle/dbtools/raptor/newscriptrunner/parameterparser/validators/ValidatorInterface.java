// Stand-in for the host shell: checks an option's value.
package oracle.dbtools.raptor.newscriptrunner.parameterparser.validators;

public interface ValidatorInterface {
	boolean validate(String param);
}
