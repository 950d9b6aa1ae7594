// Stand-in for the host shell: a command's help.
package oracle.dbtools.raptor.newscriptrunner;

public interface IHelp {
	String getHelp();

	boolean isSqlPlus();
}
