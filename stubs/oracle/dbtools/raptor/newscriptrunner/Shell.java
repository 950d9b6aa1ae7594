// Stand-in for the host shell: runs SQL lines and the commands of its extensions.
package oracle.dbtools.raptor.newscriptrunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ServiceLoader;

import oracle.dbtools.extension.SQLCLService;

public class Shell {
	public static void main(String[] args) throws Exception {
		Connection conn = args.length > 0 ? DriverManager.getConnection(args[0]) : null;
		ScriptRunnerContext ctx = new ScriptRunnerContext();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line, next;
		while ((line = in.readLine()) != null) {
			while (line.endsWith(" -") && (next = in.readLine()) != null) {
				line += "\n" + next;
			}
			try {
				if (!line.isBlank()) {
					run(conn, ctx, line);
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}

	public static void run(Connection conn, ScriptRunnerContext ctx, String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words[0].equalsIgnoreCase("help") && words.length > 1) {
			for (SQLCLService service : ServiceLoader.load(SQLCLService.class)) {
				if (service.getCommand().equalsIgnoreCase(words[1])) {
					System.out.println(((IHelp) service).getHelp());
				}
			}
			return;
		}
		ISQLCommand cmd = new ISQLCommand(line);
		for (SQLCLService service : ServiceLoader.load(SQLCLService.class)) {
			if (service.getCommandListener().getDeclaredConstructor().newInstance().handleEvent(conn, ctx, cmd)) {
				return;
			}
		}
		// Only set timing is handled by the stub itself, and every other line that no extension
		// claims goes to JDBC, unlike SQLcl, which also runs its own commands such as describe and
		// show.
		if (words[0].equalsIgnoreCase("set") && words.length == 3 && words[1].equalsIgnoreCase("timing")) {
			ctx.setTiming(words[2].equalsIgnoreCase("on"));
		} else {
			try (Statement statement = conn.createStatement()) {
				statement.execute(line);
			}
		}
	}
}
