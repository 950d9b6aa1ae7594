// Stand-in for the host shell: one command line.
package oracle.dbtools.raptor.newscriptrunner;

public class ISQLCommand {
	private String _sql;

	public ISQLCommand(String sql) {
		_sql = sql;
	}

	public String getSql() {
		return _sql;
	}

	public void setSql(String sql) {
		_sql = sql;
	}

	public String getLoweredTrimmedSQL() {
		return _sql.trim().toLowerCase();
	}
}
