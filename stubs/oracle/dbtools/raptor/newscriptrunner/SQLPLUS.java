// Stand-in for the host shell: joins a line ending in " -" to the next.
package oracle.dbtools.raptor.newscriptrunner;

public class SQLPLUS {
	public static String removeDashNewline(ISQLCommand cmd, String sql) {
		return sql.replaceAll(" -\\r?\\n", " ");
	}
}
