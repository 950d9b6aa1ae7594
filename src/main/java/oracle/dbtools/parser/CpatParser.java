/*
 * Turns the migrateadvisor command line into model state. CoreParameterParser loads the raw text
 * into the context under the sqlcl.Cpat.parms key, checked against the CpatOptions subcommands and
 * options. The entries are then walked once. The command entry sets the help value or the
 * operation with its model flag. Every other key must map to a known CpatOption with a valid value
 * and is stored in the model's args under the option's canonical name. Any invalid entry marks the
 * model invalid and surfaces as a ProcessFailedException.
 */
package oracle.dbtools.parser;

import java.util.Map;

import oracle.dbtools.CpatResources;
import oracle.dbtools.common.CpatModel;
import oracle.dbtools.common.CpatOption;
import oracle.dbtools.common.CpatOptions;
import oracle.dbtools.exceptions.ProcessFailedException;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.parameterparser.exception.InvalidParameterException;
import oracle.dbtools.raptor.newscriptrunner.parameterparser.parser.CoreParameterParser;

/**
 * 
 * Class for parsing migrate advisor command parameters
 * 
 */
public class CpatParser {

	final String CPAT_PARMS = "sqlcl.Cpat.parms";

	private static final String ADVISE = "advise";
	private static final String INFO = "info";
	private static final String HELP = "help";
	private static final String PROPERTIES = "properties";
	private static final String NL = "\n";
	private CpatModel _model;

	public CpatParser(CpatModel model) {
		_model = model;
	}

	/**
	 * Parses the command line into the model's arguments.
	 * 
	 * @return whether the model is still valid
	 * @throws ProcessFailedException if a command, option or option value is invalid
	 */
	public boolean parse() throws ProcessFailedException {
		try {
			// process the parameters
			ScriptRunnerContext ctx = _model.getCtx();

			CoreParameterParser.loadParams(CPAT_PARMS, _model.getSQLCommand().getSql(), ctx,
					CpatOptions.subCommands, CpatOptions.coreOptions, false);
			Map<String, String> coreArgs = ctx.getParams(CPAT_PARMS);
			String key, value, arg = null;
			for (Map.Entry<String, String> coreArg : coreArgs.entrySet()) {
				key = coreArg.getKey();
				value = coreArg.getValue();
				// Canonical option name for the key, used both to look up the option and as the
				// args key.
				arg = CpatOptions.getName(key);

				if (key.equalsIgnoreCase("basecommand")) {
					// ignore
				} else if (key.equalsIgnoreCase("command")) {
					// Any command containing "help" is treated as help; only the second
					// comma-separated word matters, so "help,syntax" gives "helpsyntax" while
					// "help,other" gives plain "help".
					if (value.contains("help")) {
						String[] helpVals = value.split(",");
						String help = "help";
						if (helpVals.length > 1) {
							if (helpVals[1].equalsIgnoreCase("examples")) {
								help += "examples";
							} else if (helpVals[1].equalsIgnoreCase("syntax")) {
								help += "syntax";
							}
						}
						_model.getArgs().put("help", help);
					} else if (value.equalsIgnoreCase(ADVISE)) {
						_model.isAdvise(true);
						// ADVISE is stored upper-cased, while info and properties keep the case
						// the user typed.
						_model.getArgs().put("operation", value.toUpperCase());
					} else if (value.equalsIgnoreCase(INFO)) {
						_model.isInfo(true);
						_model.getArgs().put("operation", value);
					} else if (value.equalsIgnoreCase(PROPERTIES)) {
						_model.isProperties(true);
						_model.getArgs().put("operation", value);
					} else {
						throw new InvalidParameterException(CpatResources.format(
								"CPPAR_INVALID_CMD", value));
					}
				} else {
					CpatOption opt = CpatOptions.getOption(arg);
					if (opt == null) {
						throw new InvalidParameterException(CpatResources.format(
								"CPPAR_INVALID_OPT", key));
					}
					// A null value fails validation silently when the option uses
					// StringOrNullValidator; for any other validator it is reported with an empty
					// value.
					if (opt.isValidValue(value) == false) {
						if (value != null) {
							throw new InvalidParameterException(CpatResources.format(
									"CPPAR_INVALID_OPT_VALUE", new String[] { arg, value }));
						} else if (CpatOptions.coreOptions.get(key).equals(
								"StringOrNullValidator") == false) {
							throw new InvalidParameterException(CpatResources.format(
									"CPPAR_INVALID_OPT_VALUE", new String[] { arg, "" }));
						}
					} else {
						// A bare flag passes validation with no value and is stored as "true", so
						// later code can read it like an explicit true.
						if ((value == null)
								&& CpatOptions.coreOptions.get(key).equals("BooleanFlagValidator")) {
							value = "true";
						}
					}
					// The help option is never copied into args here; help reaches args only
					// through the command entry above.
					if (arg.equalsIgnoreCase(HELP) == false) {
						_model.getArgs().put(arg, value);
					}
				}
			}
			// second pass over the options
			for (Map.Entry<String, String> coreArg : coreArgs.entrySet()) {
				key = coreArg.getKey();
				value = coreArg.getValue();
				arg = CpatOptions.getName(key);
				if (arg != null) {
					CpatOption opt = CpatOptions.getOption(arg);
					if (opt != null) {
						opt.getOperation();
					}
				}
			}
		} catch (InvalidParameterException e) {
			// The model is marked invalid before the wrapped exception is thrown, so callers that
			// catch it still see isValid() as false.
			_model.isValid(false);
			throw new ProcessFailedException(e, CpatResources.getString("CP_PARSE"));
		}

		return _model.isValid();
	}
}
