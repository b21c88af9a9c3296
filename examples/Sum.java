import java.util.NoSuchElementException;

import org.melrotra.po.Console;

/**
 * Reads whole numbers, one a line, from the script given as the first argument or else from
 * standard input, until an empty line or the end of input, and writes the running total after
 * each.
 */
public class Sum {

	public static void main(String[] args) {
		Console console = new Console(args.length > 0 ? args[0] : null, null);
		long total = 0;
		try {
			String line;
			// An empty string ends typed input; a script that runs out throws instead, and the
			// catch below treats that as the end.
			while (!(line = console.readLine()).isEmpty()) {
				total += Long.parseLong(line);
				console.println(total);
			}
		} catch (NoSuchElementException e) {
			// The script has run out.
		}
	}

}
