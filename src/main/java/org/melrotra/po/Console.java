/*
 * Sends console text to an optional capture buffer and, while output is enabled, to System.out,
 * and reads lines either from standard input or from a given newline-separated input string. Every
 * print and println overload follows the same two steps: append to the buffer when one exists,
 * then echo to System.out when doOutput is set. readLine echoes each line taken from the input
 * string, so the console shows it much as if it had been typed.
 */
package org.melrotra.po;

import java.io.ByteArrayOutputStream;
import java.util.StringTokenizer;

public class Console {

	/**
	 * Null means nothing is captured; the no-argument constructor always leaves it null.
	 */
	private StringBuffer output;

	private String input;

	/**
	 * Null means readLine reads System.in. StringTokenizer treats consecutive newlines as one
	 * delimiter, so blank lines in the input string are skipped and are never returned as empty
	 * strings.
	 */
	private StringTokenizer tokenizer;

	/**
	 * Only gates System.out; the capture buffer is written regardless.
	 */
	private boolean doOutput = true;

	public Console() {
		this.output = null;
		this.input = null;
	}

	public Console(String input, StringBuffer output) {
		this.output = output;
		this.input = input;
		if (input != null) {
			tokenizer = new StringTokenizer(input, "\n");
		}
	}

	public void enableOutput() {
		doOutput = true;
	}

	public void disableOutput() {
		doOutput = false;
	}

	public void print(String s) {
		if (output != null) {
			output.append(s);
		}
		if (doOutput) {
			System.out.print(s);
		}
	}

	public void print(Object s) {
		if (output != null) {
			output.append(s);
		}
		if (doOutput) {
			System.out.print(s);
		}
	}

	public void print(int s) {
		if (output != null) {
			output.append(s);
		}
		if (doOutput) {
			System.out.print(s);
		}
	}

	public void print(long s) {
		if (output != null) {
			output.append(s);
		}
		if (doOutput) {
			System.out.print(s);
		}
	}

	public void print(float s) {
		if (output != null) {
			output.append(s);
		}
		if (doOutput) {
			System.out.print(s);
		}
	}

	public void print(double s) {
		if (output != null) {
			output.append(s);
		}
		if (doOutput) {
			System.out.print(s);
		}
	}

	public void print(boolean s) {
		if (output != null) {
			output.append(s);
		}
		if (doOutput) {
			System.out.print(s);
		}
	}

	public void print(char s) {
		if (output != null) {
			output.append(s);
		}
		if (doOutput) {
			System.out.print(s);
		}
	}

	public void println(String s) {
		if (output != null) {
			// The buffer always gets a bare newline, while System.out.println uses the platform
			// line separator, so the two can differ.
			output.append(s).append("\n");
		}
		if (doOutput) {
			System.out.println(s);
		}
	}

	public void println(Object s) {
		if (output != null) {
			output.append(s).append("\n");
		}
		if (doOutput) {
			System.out.println(s);
		}
	}

	public void println(int s) {
		if (output != null) {
			output.append(s).append("\n");
		}
		if (doOutput) {
			System.out.println(s);
		}
	}

	public void println(long s) {
		if (output != null) {
			output.append(s).append("\n");
		}
		if (doOutput) {
			System.out.println(s);
		}
	}

	public void println(float s) {
		if (output != null) {
			output.append(s).append("\n");
		}
		if (doOutput) {
			System.out.println(s);
		}
	}

	public void println(double s) {
		if (output != null) {
			output.append(s).append("\n");
		}
		if (doOutput) {
			System.out.println(s);
		}
	}

	public void println(boolean s) {
		if (output != null) {
			output.append(s).append("\n");
		}
		if (doOutput) {
			System.out.println(s);
		}
	}

	public void println(char s) {
		if (output != null) {
			output.append(s).append("\n");
		}
		if (doOutput) {
			System.out.println(s);
		}
	}

	public void println() {
		if (output != null) {
			output.append("\n");
		}
		if (doOutput) {
			System.out.println();
		}
	}

	public String readLine() {
		if (tokenizer == null) {
			int c;
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				// Reads until newline or end of stream (-1) and drops carriage returns, so
				// "ab\r\n" yields "ab"; an exception ends the loop and keeps the bytes read so
				// far.
				while ((c = System.in.read()) != '\n' && c != -1) {
					if (c != '\r') {
						bytes.write(c);
					}
				}
			} catch (Exception e) {
			}
			return bytes.toString();
		}
		// Throws NoSuchElementException once all lines of the input string are used up.
		String s = tokenizer.nextToken();
		if (doOutput) {
			System.out.println(s);
		}
		return s;
	}

}
