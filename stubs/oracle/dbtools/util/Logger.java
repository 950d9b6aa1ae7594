// Stand-in for the host shell: its warning log.
package oracle.dbtools.util;

import java.util.logging.Level;

public class Logger {
	public static void warn(Class<?> c, Exception e) {
		java.util.logging.Logger.getLogger(c.getName()).log(Level.WARNING, e.getMessage(), e);
	}
}
