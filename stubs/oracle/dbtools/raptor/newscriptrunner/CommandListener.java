// Stand-in for the host shell: a command it hands each line.
package oracle.dbtools.raptor.newscriptrunner;

import java.sql.Connection;

public abstract class CommandListener {
	public abstract boolean handleEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd);

	public abstract void beginEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd);

	public abstract void endEvent(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd);
}
