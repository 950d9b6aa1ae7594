/*
 * Declares the advisor's sub-command words and its options. Each option is registered once in the
 * static block with a validator and the operation it is limited to, null meaning every operation.
 * The add method keeps two maps in step: coreOptions maps a name to its validator's simple class
 * name, for example "BooleanFlagValidator" for a flag, and options holds the CpatOption used for
 * validation.
 */
package oracle.dbtools.common;

import java.util.HashMap;
import java.util.Map;

import oracle.dbtools.raptor.newscriptrunner.parameterparser.validators.ValidatorInterface;
import oracle.dbtools.validator.BooleanFlagValidator;
import oracle.dbtools.validator.StringOrNullValidator;

/**
 * The commands and options of the migrate advisor.
 */
public class CpatOptions {
	public static String[] subCommands = { "advise", "info", "properties", "help" };
	public static Map<String, String> coreOptions = new HashMap<>();
	private static Map<String, CpatOption> options = new HashMap<>();

	static {
		add("verbose", new BooleanFlagValidator(), null);
		add("debug", new BooleanFlagValidator(), null);
		add("help", new BooleanFlagValidator(), null);
		// These two options are tied to "ADVISE" in upper case, unlike the lower-case words in
		// subCommands.
		add("html", new BooleanFlagValidator(), "ADVISE");
		add("htmldir", new StringOrNullValidator(), "ADVISE");
	}

	private static void add(String name, ValidatorInterface validator, String operation) {
		coreOptions.put(name, validator.getClass().getSimpleName());
		options.put(name, new CpatOption(validator, operation));
	}

	public static String getName(String key) {
		// Returns the key itself only when it is a registered option, otherwise null.
		return coreOptions.containsKey(key) ? key : null;
	}

	public static CpatOption getOption(String name) {
		return options.get(name);
	}
}
