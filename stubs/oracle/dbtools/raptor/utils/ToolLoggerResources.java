// Stand-in for the host shell: its logger's messages.
package oracle.dbtools.raptor.utils;

import java.text.MessageFormat;
import java.util.Map;

public class ToolLoggerResources {
	public static String format(String key, Object[] args) {
		return MessageFormat.format(Map.of("TIMINGELAPSEDTOTAL", "Elapsed: {0}").get(key), args);
	}
}
