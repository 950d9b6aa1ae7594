/*
 * Drives the migrate advisor end to end through the shell's run method against an in-memory H2
 * database in Oracle mode. Everything each line prints to System.out is captured and compared with
 * the expected text. The tests cover the advise check and its HTML report, info and properties
 * output with defaults, line joining and timing, the help texts, and the error messages. Each test
 * passes every one of its lines through the same context, so a property put into it stays for
 * later lines.
 */
package oracle.dbtools.commands;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

import oracle.dbtools.CpatResources;
import oracle.dbtools.common.CpatArguments;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.Shell;

public class CpatCommandTest {
	private final ScriptRunnerContext ctx = new ScriptRunnerContext();

	private String run(Connection conn, String line) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush is on, and System.out is restored in finally, so a failing line still leaves
		// later output going to the console.
		System.setOut(new PrintStream(buffer, true));
		try {
			Shell.run(conn, ctx, line);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private Connection connect() throws Exception {
		// An unnamed mem URL gives each connection its own private database, so tables do not
		// carry over between tests.
		return DriverManager.getConnection("jdbc:h2:mem:;MODE=Oracle;USER=sa");
	}

	@Test
	public void adviseReportsTablesWithoutPrimaryKey() throws Exception {
		Connection conn = connect();
		run(conn, "create table keyed(id int primary key)");
		run(conn, "create table unkeyed(x int)");
		Path dir = Files.createTempDirectory("ma");
		// -html is a flag and -htmldir takes the temp directory as its value; the table without a
		// key is reported for review on the console and in the report file.
		assertTrue(run(conn, "ma advise -html -htmldir " + dir).contains("Tables without a primary key: REVIEW: UNKEYED\n"));
		assertTrue(Files.readString(dir.resolve("migrate_advisor.html")).contains("REVIEW: UNKEYED"));
		run(conn, "drop table unkeyed");
		// After the only unkeyed table is dropped, the list is empty and the same check passes;
		// the upper-case line shows that command words are matched regardless of case.
		assertTrue(run(conn, "MA ADVISE").contains("Tables without a primary key: PASSED\n"));
	}

	@Test
	public void infoAndPropertiesWithDefaultsAndTiming() throws Exception {
		Connection conn = connect();
		CpatArguments defaults = new CpatArguments();
		defaults.put("htmldir", "/reports");
		// The advisor's defaults are stored in the context under migrate.advisor, and the
		// properties output shows htmldir taken from them.
		ctx.putProperty("migrate.advisor", defaults);
		run(conn, "set timing on");
		// The line ending in " -" and its next line form one command, so -debug shows up as
		// "debug: true" among arguments sorted by name.
		String out = run(conn, "ma properties -\n-debug");
		assertTrue(out.startsWith("Migrate Advisor started\ndebug on\ndebug: true\nhtmldir: /reports\noperation: properties\n"));
		assertTrue(out.contains("Migrate Advisor ended\nElapsed: "));
		// The defaults map must keep its single entry, so the run may not add its own arguments to
		// it.
		assertEquals(1, defaults.size());
		out = run(conn, "miga info");
		// miga is accepted as the command word too; the check expects a fixed H2 product version
		// string.
		assertTrue(out.startsWith("Database: H2 2.2.224") && out.contains("\nUser: SA\nSchema: PUBLIC\n"));
	}

	@Test
	public void help() throws Exception {
		// Help is reached either through the shell's help word followed by the command name or
		// through the help sub-command, each printing the bundle text and a newline.
		assertEquals(CpatResources.getString("CP_HELP") + "\n", run(null, "help migrateadvisor"));
		assertEquals(CpatResources.getString("CP_HELP") + "\n", run(null, "ma help"));
		assertEquals(CpatResources.getString("CP_HELP_SYNTAX") + "\n", run(null, "ma help syntax"));
		assertEquals(CpatResources.getString("CP_HELP_EXAMPLES") + "\n", run(null, "migrateadvisor help examples"));
	}

	@Test
	public void errors() throws Exception {
		Connection conn = connect();
		// An unknown sub-command or option gives one ERROR line, and a line with no operation
		// gives the preprocessor's message.
		assertEquals("ERROR: Invalid command: foo\n", run(conn, "ma foo"));
		assertEquals("ERROR: Invalid option: bogus\n", run(conn, "ma info -bogus"));
		assertEquals("ERROR: " + CpatResources.getString("CPPRE_NO_CMD") + "\n", run(conn, "ma"));
		// With a null connection, info fails with the connection message instead of reaching the
		// database.
		assertEquals("ERROR: " + CpatResources.getString("CPCMPD_CONN") + "\n", run(null, "ma info"));
	}
}
