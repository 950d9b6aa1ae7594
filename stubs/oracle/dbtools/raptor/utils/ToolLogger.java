// Stand-in for the host shell: buffers a tool's output lines.
package oracle.dbtools.raptor.utils;

public class ToolLogger {
	private final StringBuilder _buffer = new StringBuilder();
	private String _tool;

	public void log(String line) {
		_buffer.append(line).append('\n');
	}

	public void logError(String message) {
		log("ERROR: " + message);
	}

	public void logException(Exception e) {
		logError(e.toString());
	}

	public void logToolStart(String tool) {
		_tool = tool;
		log(tool + " started");
	}

	public void logToolEnd() {
		if (_tool != null) {
			log(_tool + " ended");
		}
	}

	public void flushLog() {
		System.out.print(_buffer);
		_buffer.setLength(0);
	}

	public static String getElapsedTime(long start) {
		return (System.currentTimeMillis() - start) + " ms";
	}
}
