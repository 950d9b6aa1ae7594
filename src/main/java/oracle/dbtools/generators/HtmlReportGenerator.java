/*
 * Renders the model's results as a two-column HTML table and writes it to migrate_advisor.html in
 * the given directory, replacing any file already there, then logs the file's absolute path.
 */
package oracle.dbtools.generators;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.dbtools.CpatResources;
import oracle.dbtools.common.CpatModel;

/**
 * Writes the results of a migrate advisor run as an HTML report.
 */
public class HtmlReportGenerator {
	private final CpatModel _model;

	public HtmlReportGenerator(CpatModel model) {
		_model = model;
	}

	public void writeReport(String dir) throws IOException {
		StringBuilder html = new StringBuilder("<html><body><h1>" + CpatResources.getString("CP") + "</h1><table>\n");
		// Rows follow the results map's insertion order.
		_model.getResults().forEach((name, value) -> html.append("<tr><td>" + name + "</td><td>" + value + "</td></tr>\n"));
		Path file = Path.of(dir, "migrate_advisor.html");
		Files.writeString(file, html.append("</table></body></html>\n"));
		// The path is logged only after the write succeeds; an IOException skips this line and
		// passes to the caller.
		_model.getToolLogger().log(CpatResources.format("CPHTML_WRITTEN", file.toAbsolutePath()));
	}
}
