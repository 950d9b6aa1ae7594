// Stand-in for the host shell: splits a command line into its command words and options.
package oracle.dbtools.raptor.newscriptrunner.parameterparser.parser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class CoreParameterParser {
	public static void loadParams(String name, String sql, ScriptRunnerContext ctx, String[] subCommands,
			Map<String, String> options, boolean strict) {
		String[] words = sql.trim().split("\\s+");
		Map<String, String> params = new LinkedHashMap<>();
		List<String> commands = new ArrayList<>();
		params.put("basecommand", words[0]);
		for (int i = 1; i < words.length; i++) {
			if (words[i].startsWith("-")) {
				String key = words[i].substring(1).toLowerCase();
				boolean hasValue = !"BooleanFlagValidator".equals(options.get(key)) && i + 1 < words.length
						&& !words[i + 1].startsWith("-");
				params.put(key, hasValue ? words[++i] : null);
			} else {
				commands.add(words[i]);
			}
		}
		if (!commands.isEmpty()) {
			params.put("command", String.join(",", commands));
		}
		ctx.putProperty(name, params);
	}
}
