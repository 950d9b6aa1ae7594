/*
 * Turns advise findings into verdicts, then writes every result to the model's logger as "name:
 * value".
 */
package oracle.dbtools.executors;

import java.util.Map;

import oracle.dbtools.CpatResources;
import oracle.dbtools.common.CpatModel;

/**
 * Rates the advise checks and logs the results.
 */
public class CpatPostProcessor {
	private final CpatModel _model;

	public CpatPostProcessor(CpatModel model) {
		_model = model;
	}

	public void run() {
		Map<String, String> results = _model.getResults();
		if (_model.isAdvise()) {
			// When advising, every result is rated: an empty value becomes the PASSED message and
			// any other is placed into REVIEW, so "UNKEYED" becomes "REVIEW: UNKEYED".
			results.replaceAll((check, found) -> found.isEmpty() ? CpatResources.getString("CPPOST_PASSED")
					: CpatResources.format("CPPOST_REVIEW", found));
		}
		results.forEach((name, value) -> _model.getToolLogger().log(name + ": " + value));
	}
}
