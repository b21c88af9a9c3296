/*
 * Checks that Console writes each print and println overload to standard output and to an optional
 * StringBuffer, and that disableOutput silences only standard output. It also checks how readLine
 * reads from standard input and from a script string. Before each test, System.out is swapped for
 * an in-memory stream. After each test, both System.out and System.in are restored, so the tests
 * that replace System.in leave no trace.
 */
package org.melrotra.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.NoSuchElementException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests Console's jobs with standard output and standard input swapped for each test.
 */
public class ConsoleTest {

	/**
	 * Saved so restoreStreams can put the real streams back.
	 */
	private final PrintStream systemOut = System.out;

	private final InputStream systemIn = System.in;

	private final ByteArrayOutputStream stdout = new ByteArrayOutputStream();

	private final StringBuffer buffer = new StringBuffer();

	@Before
	public void swapStreams() {
		System.setOut(new PrintStream(stdout, true));
	}

	@After
	public void restoreStreams() {
		System.setOut(systemOut);
		// Needed because some tests call System.setIn.
		System.setIn(systemIn);
	}

	/**
	 * Returns what was written to standard output, with "\n" for each line separator.
	 */
	private String stdout() {
		// Normalising separators lets expected strings use "\n" on any platform.
		return stdout.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	public void everyOverloadWritesToStandardOutputAndBuffer() {
		Console console = new Console(null, buffer);
		console.print("s");
		console.print((Object) "o");
		console.print(1);
		console.print(2L);
		console.print(1.5f);
		console.print(2.5);
		console.print(true);
		console.print('c');
		console.println("s");
		console.println((Object) "o");
		console.println(1);
		console.println(2L);
		console.println(1.5f);
		console.println(2.5);
		console.println(true);
		console.println('c');
		console.println();
		// The print calls join with no separators. The trailing println() adds a lone "\n" after
		// "c\n".
		String expected = "so121.52.5truecs\no\n1\n2\n1.5\n2.5\ntrue\nc\n\n";
		assertEquals(expected, buffer.toString());
		assertEquals(expected, stdout());

		// A Console built without a buffer still writes to standard output, after the earlier
		// text.
		new Console().println("no buffer");
		assertEquals(expected + "no buffer\n", stdout());
	}

	@Test
	public void disabledOutputStillCaptures() {
		Console console = new Console(null, buffer);
		console.disableOutput();
		console.print("a");
		console.enableOutput();
		console.print("b");
		assertEquals("b", stdout());
		assertEquals("ab", buffer.toString());
	}

	@Test
	public void readsTypedLinesWithoutCarriageReturns() {
		// "\u00e9" as the platform charset gives it back: more than one byte in UTF-8.
		String accented = new String("\u00e9".getBytes());
		// Covers three cases: "\r\n" must lose its "\r", a multi-byte character, and a last line
		// "cd" with no newline.
		System.setIn(new ByteArrayInputStream(("ab\r\n" + accented + "\ncd").getBytes()));
		Console console = new Console();
		assertEquals("ab", console.readLine());
		assertEquals(accented, console.readLine());
		assertEquals("cd", console.readLine());
		assertEquals("", console.readLine());
	}

	@Test
	public void runsScriptSkippingBlankLinesAndEchoingWhileOutputIsOn() {
		Console console = new Console("a\n\nb\n", buffer);
		assertEquals("a", console.readLine());
		assertEquals("a\n", stdout());
		console.disableOutput();
		assertEquals("b", console.readLine());
		assertEquals("a\n", stdout());
		// Echoed script lines are not captured in the buffer.
		assertEquals("", buffer.toString());
		// A spent script throws, whereas spent standard input gave "".
		assertThrows(NoSuchElementException.class, console::readLine);
	}

}
