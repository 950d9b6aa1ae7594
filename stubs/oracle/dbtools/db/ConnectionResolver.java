// Stand-in for the host shell: names a connection.
package oracle.dbtools.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

public class ConnectionResolver {
	public static String getConnectionName(Connection conn) throws SQLException {
		DatabaseMetaData md = conn.getMetaData();
		return md.getUserName() + "@" + md.getURL();
	}
}
