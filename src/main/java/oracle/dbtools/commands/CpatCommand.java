/*
 * Runs the migrateadvisor command inside the SQL script runner, which also answers to the prefixes
 * ma and miga. Each matching command gets a fresh CpatModel built from the connection, context,
 * command and a copy of the arguments stored under the migrate.advisor context property.
 * CpatParser fills that model first. The run then either prints a help text or, when a connection
 * exists and the preprocessor check passes, runs the executor, then the post processor, then the
 * optional HTML report. The tool log is flushed between stages, and errors from any stage are
 * logged rather than rethrown.
 */
package oracle.dbtools.commands;

import java.sql.Connection;

import oracle.dbtools.CpatResources;
import oracle.dbtools.common.CpatArguments;
import oracle.dbtools.common.CpatModel;
import oracle.dbtools.db.ConnectionResolver;
import oracle.dbtools.exceptions.ProcessFailedException;
import oracle.dbtools.executors.CpatExecutor;
import oracle.dbtools.executors.CpatPostProcessor;
import oracle.dbtools.extension.SQLCLService;
import oracle.dbtools.generators.CpatPreprocessor;
import oracle.dbtools.generators.HtmlReportGenerator;
import oracle.dbtools.parser.CpatParser;
import oracle.dbtools.raptor.newscriptrunner.CommandListener;
import oracle.dbtools.raptor.newscriptrunner.IHelp;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLPLUS;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.commands.Connected;
import oracle.dbtools.raptor.utils.ToolLogger;
import oracle.dbtools.raptor.utils.ToolLoggerResources;
import oracle.dbtools.util.Logger;

/**
 * This Class is for the migrateadvisor command (also accepted as "ma" or
 * "miga").
 */
public class CpatCommand extends CommandListener implements SQLCLService, IHelp, Connected {

	private static final String NAME = "Migrate Advisor Command";

	private static final String ADVISE = "advise";
	private static final String INFO = "info";
	private static final String PROPERTIES = "properties";
	private static final String HELP = "help";

	private static final String DQUOTE = "\"";
	private static final String NL = "\n";
	private static final String SPACE = " ";
	private static final String SQUOTE = "'";

	/**
	 * Replaced on every handled command, so it only holds the state of the latest run.
	 */
	private CpatModel _model;

	public CpatCommand() {
		super();

	}

	@Override
	public String getCommand() {
		return "MIGRATEADVISOR";
	}

	@Override
	public Class<? extends CommandListener> getCommandListener() {
		return this.getClass();
	}

	@Override
	public String getExtensionDescription() {
		return NAME;
	}

	@Override
	public String getExtensionName() {
		return NAME;
	}

	@Override
	public String getExtensionVersion() {
		return "1";
	}

	@Override
	public String getHelp() {
		return CpatResources.getString("CP_HELP");
	}

	@Override
	public boolean isSqlPlus() {
		return false;
	}

	public boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
		if (cmd.getLoweredTrimmedSQL().startsWith("migrateadvisor")
				|| cmd.getLoweredTrimmedSQL().startsWith("ma") || cmd.getLoweredTrimmedSQL().startsWith("miga")) {

			// The parser later reads getSql(), so the text must be rewritten by removeDashNewline
			// before CpatParser is created.
			cmd.setSql(SQLPLUS.removeDashNewline(cmd, cmd.getSql()));

			// start is used for the elapsed time output
			long start = System.currentTimeMillis();

			// Defaults set in the context are reused per run by working on a deep clone, or on
			// empty arguments when no such property is set.
			CpatArguments args = (CpatArguments) ctx.getProperty("migrate.advisor");
			if (args == null) {
				args = new CpatArguments();
			} else {
				args = args.deepClone();
			}
			_model = new CpatModel(conn, ctx, cmd, args);
			_model.getToolLogger().flushLog();

			String helpArg = null;

			try {
				CpatParser parser = new CpatParser(_model);
				parser.parse();

				_model.getToolLogger().flushLog();

				// The parser stores help as "help", "helpexamples" or "helpsyntax"; for example
				// "help,examples" becomes "helpexamples" and picks CP_HELP_EXAMPLES below.
				helpArg = (String) args.get("help");
				if (helpArg != null) {
					if (helpArg.equalsIgnoreCase(HELP)) {
						_model.getToolLogger().log(CpatResources.getString("CP_HELP"));
					} else if (helpArg.endsWith("examples")) {
						_model.getToolLogger().log(CpatResources.getString("CP_HELP_EXAMPLES"));
					} else if (helpArg.endsWith("syntax")) {
						_model.getToolLogger().log(CpatResources.getString("CP_HELP_SYNTAX"));
					} else {
						_model.getToolLogger().log(CpatResources.getString("CP_HELP"));
					}
				} else {
					if (_model.isVerbose() || _model.isDebug()) {
						_model.getToolLogger().logToolStart(CpatResources.getString("CP"));
					}
					if (_model.isDebug()) {
						_model.getToolLogger().log("debug on");
					}
					// A null connection ends the run with the CPCMPD_CONN error instead of running
					// any stage.
					if (_model.getConn() != null) {
						ConnectionResolver.getConnectionName(_model.getConn());
						CpatPreprocessor preprocessor = new CpatPreprocessor(_model);
						// When check() returns false, none of the executor, post processor or
						// report steps run and nothing more is logged here.
						if (preprocessor.check()) {
							_model.getToolLogger().flushLog();
							CpatExecutor executor = new CpatExecutor(_model);
							executor.exec();
							CpatPostProcessor post = new CpatPostProcessor(_model);
							post.run();
							_model.getToolLogger().flushLog();
							if (_model.isDoHtml()) {
								HtmlReportGenerator gen = new HtmlReportGenerator(_model);
								gen.writeReport(_model.getHtmlReportDir());
							}
						}
					} else {
						_model.getToolLogger().logError(CpatResources.getString("CPCMPD_CONN"));
					}
				}
			} catch (Exception e) {
				// Parse errors arrive wrapped in ProcessFailedException, so only the wrapped
				// exception's localized message is shown; any other exception is logged in full
				// and also sent to the Logger as a warning.
				if (e instanceof ProcessFailedException) {
					_model.getToolLogger().logError(
							((ProcessFailedException) e).getOriginalException().getLocalizedMessage());
				} else {
					_model.getToolLogger().logException(e);
					Logger.warn(this.getClass(), e);
				}
			}

			// Pairs with the logToolStart call above, which only happens outside help mode when
			// verbose or debug is on.
			if ((helpArg == null) && (_model.isVerbose() || _model.isDebug())) {
				_model.getToolLogger().logToolEnd();
			}

			// Elapsed time is measured from start, taken before argument setup, so it includes
			// parsing and every stage.
			if (ctx.getTiming()) {
				_model.getToolLogger().log(
						ToolLoggerResources.format("TIMINGELAPSEDTOTAL",
								new Object[] { ToolLogger.getElapsedTime(start) })
								+ NL);
			}

			_model.getToolLogger().flushLog();

			// Returning true tells the script runner this listener consumed the command; false
			// lets other listeners see it.
			return true;
		}

		return false;
	}

	public void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
	}

	public void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
	}

	@Override
	public boolean needsConnection() {
		// handleEvent still checks for a null connection itself.
		return true;
	}
}
