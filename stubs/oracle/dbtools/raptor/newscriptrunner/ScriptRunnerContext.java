// Stand-in for the host shell: the state kept between lines.
package oracle.dbtools.raptor.newscriptrunner;

import java.util.HashMap;
import java.util.Map;

public class ScriptRunnerContext {
	private final Map<String, Object> _properties = new HashMap<>();
	private boolean _timing;

	public Object getProperty(String name) {
		return _properties.get(name);
	}

	public void putProperty(String name, Object value) {
		_properties.put(name, value);
	}

	@SuppressWarnings("unchecked")
	public Map<String, String> getParams(String name) {
		return (Map<String, String>) getProperty(name);
	}

	public boolean getTiming() {
		return _timing;
	}

	public void setTiming(boolean timing) {
		_timing = timing;
	}
}
