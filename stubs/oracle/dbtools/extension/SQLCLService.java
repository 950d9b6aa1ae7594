// Stand-in for the host shell: how it finds an extension.
package oracle.dbtools.extension;

import oracle.dbtools.raptor.newscriptrunner.CommandListener;

public interface SQLCLService {
	String getCommand();

	Class<? extends CommandListener> getCommandListener();

	String getExtensionDescription();

	String getExtensionName();

	String getExtensionVersion();
}
