/*
 * Holds the state of one migrate advisor run: the connection, shell context, command and parsed
 * arguments it was built with, plus a logger and a results map. The executor fills the results
 * map, the post-processor rewrites and logs it, and the HTML report reads it. The operation flags
 * are set through the boolean setters that share the getters' names. The executor acts on only one
 * operation, checking info, then properties, then advise.
 */
package oracle.dbtools.common;

import java.sql.Connection;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.utils.ToolLogger;

/**
 * The state of one migrate advisor run: its input, chosen operation and results.
 */
public class CpatModel {
	private final Connection _conn;
	private final ScriptRunnerContext _ctx;
	private final ISQLCommand _cmd;
	private final CpatArguments _args;
	private final ToolLogger _logger = new ToolLogger();
	/**
	 * A LinkedHashMap keeps insertion order, so results are logged and written to the report in
	 * the order the executor added them.
	 */
	private final Map<String, String> _results = new LinkedHashMap<>();
	/**
	 * _valid starts true, while the three operation flags start false until a setter picks one.
	 */
	private boolean _advise, _info, _properties, _valid = true;

	public CpatModel(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd, CpatArguments args) {
		_conn = conn;
		_ctx = ctx;
		_cmd = cmd;
		_args = args;
	}

	public Connection getConn() {
		return _conn;
	}

	public ScriptRunnerContext getCtx() {
		return _ctx;
	}

	public ISQLCommand getSQLCommand() {
		return _cmd;
	}

	public CpatArguments getArgs() {
		return _args;
	}

	public ToolLogger getToolLogger() {
		return _logger;
	}

	/**
	 * Each of these flags is true only when the argument value is the String "true"; a Boolean
	 * true or a missing key gives false.
	 */
	public boolean isVerbose() {
		return "true".equals(_args.get("verbose"));
	}

	public boolean isDebug() {
		return "true".equals(_args.get("debug"));
	}

	public boolean isDoHtml() {
		return "true".equals(_args.get("html"));
	}

	public String getHtmlReportDir() {
		Object dir = _args.get("htmldir");
		// With no htmldir argument, the report goes to the working directory ".".
		return dir != null ? (String) dir : ".";
	}

	public boolean isAdvise() {
		return _advise;
	}

	/**
	 * This is a setter despite the is prefix; it overloads the getter by taking a boolean
	 * parameter.
	 */
	public void isAdvise(boolean advise) {
		_advise = advise;
	}

	public boolean isInfo() {
		return _info;
	}

	public void isInfo(boolean info) {
		_info = info;
	}

	public boolean isProperties() {
		return _properties;
	}

	public void isProperties(boolean properties) {
		_properties = properties;
	}

	public boolean isValid() {
		return _valid;
	}

	public void isValid(boolean valid) {
		_valid = valid;
	}

	public Map<String, String> getResults() {
		return _results;
	}
}
