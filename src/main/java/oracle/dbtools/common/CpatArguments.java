package oracle.dbtools.common;

import java.util.HashMap;

/**
 * The migrate advisor's arguments, option name to value.
 */
public class CpatArguments extends HashMap<String, Object> {
	public CpatArguments deepClone() {
		CpatArguments clone = new CpatArguments();
		clone.putAll(this);
		return clone;
	}
}
