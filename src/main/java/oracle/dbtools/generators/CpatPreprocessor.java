package oracle.dbtools.generators;

import oracle.dbtools.CpatResources;
import oracle.dbtools.common.CpatModel;

/**
 * Checks that a migrate advisor run has an operation before it is executed.
 */
public class CpatPreprocessor {
	private final CpatModel _model;

	public CpatPreprocessor(CpatModel model) {
		_model = model;
	}

	public boolean check() {
		if (_model.isAdvise() || _model.isInfo() || _model.isProperties()) {
			return true;
		}
		_model.getToolLogger().logError(CpatResources.getString("CPPRE_NO_CMD"));
		return false;
	}
}
