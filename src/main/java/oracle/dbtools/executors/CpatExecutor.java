/*
 * Runs the one chosen operation against the JDBC connection and puts its findings into the model's
 * results map, where the post-processor and the report read them later. Info records the product
 * name and version, the user and the current schema. Properties copies every argument, sorted by
 * name. Advise lists the tables of the current schema that have no primary key.
 */
package oracle.dbtools.executors;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.dbtools.CpatResources;
import oracle.dbtools.common.CpatModel;

/**
 * Runs the chosen operation on the connection and fills the model's results.
 */
public class CpatExecutor {
	private final CpatModel _model;

	public CpatExecutor(CpatModel model) {
		_model = model;
	}

	public void exec() throws SQLException {
		Map<String, String> results = _model.getResults();
		// Metadata and schema are read before the branch, so every operation, including
		// properties, needs a live connection.
		DatabaseMetaData md = _model.getConn().getMetaData();
		String schema = _model.getConn().getSchema();
		if (_model.isInfo()) {
			results.put("Database", md.getDatabaseProductName() + " " + md.getDatabaseProductVersion());
			results.put("User", md.getUserName());
			results.put("Schema", schema);
		} else if (_model.isProperties()) {
			// Copying into a TreeMap sorts the arguments by name, and String.valueOf turns a null
			// value into "null".
			new TreeMap<>(_model.getArgs()).forEach((name, value) -> results.put(name, String.valueOf(value)));
		} else if (_model.isAdvise()) {
			List<String> tables = new ArrayList<>();
			// Only TABLE-type objects in the schema are scanned, and each gets its own primary key
			// query, which is closed before the next row.
			try (ResultSet rs = md.getTables(null, schema, "%", new String[] { "TABLE" })) {
				while (rs.next()) {
					String table = rs.getString("TABLE_NAME");
					try (ResultSet keys = md.getPrimaryKeys(null, schema, table)) {
						// A table is listed when its key query returns no row, so in the test
						// UNKEYED is listed and KEYED is not.
						if (!keys.next()) {
							tables.add(table);
						}
					}
				}
			}
			// One entry is always stored, even when the list is empty; the post-processor turns an
			// empty value into a pass.
			results.put(CpatResources.getString("CPEXE_NO_PK"), String.join(", ", tables));
		}
	}
}
