// Stand-in for the host shell: a command that needs a connection.
package oracle.dbtools.raptor.newscriptrunner.commands;

public interface Connected {
	boolean needsConnection();
}
