/*
 * Tokenizes SVG attribute text one piece at a time: numbers, flags, lengths with units, tokens and
 * quoted strings. Each reader starts at position and advances it only on success. All readers
 * share this single cursor, so calls must follow the order of the grammar being read, and a failed
 * read usually leaves position in place so another reader can try. Number reads hand the scanning
 * to the NumberParser field and take over its end position.
 */
package com.caverock.androidsvg;

import com.caverock.androidsvg.SVG.Length;

import java.util.Locale;

/**
 * Cursor over the trimmed text. The read position stays between 0 and inputLength, and every
 * reader checks it against inputLength before calling charAt.
 */
public class TextScanner {
    // Trimmed input text.
    public final String input;
    // Length of the input text.
    public int inputLength = 0;
    // Current read position.
    public int position = 0;
    /**
     * One parser is reused for every number read. After a successful parse, its pos field holds
     * the index just past the number, and nextFloat copies it into position.
     */
    public final NumberParser numberParser = new NumberParser();

    public TextScanner(String str) {
        String trimmed = str.trim();
        this.input = trimmed;
        // inputLength is fixed here. Because of the trim, leading and trailing whitespace never
        // reaches the readers, so empty() can be true right after the last token.
        this.inputLength = trimmed.length();
    }

    // Consumes the given character if it comes next.
    public final boolean consume(char ch) {
        int position = this.position;
        boolean matched = position < this.inputLength && this.input.charAt(position) == ch;
        if (matched) {
            this.position++;
        }
        return matched;
    }

    // Consumes the given text if it comes next.
    public final boolean consume(String str) {
        int length = str.length();
        int position = this.position;
        // The bounds test runs first so substring stays in range. An empty str always matches and
        // leaves the position unchanged.
        boolean matched = position <= this.inputLength - length && this.input.substring(position, position + length).equals(str);
        if (matched) {
            this.position += length;
        }
        return matched;
    }

    // True when the whole input has been read.
    public final boolean empty() {
        return this.position == this.inputLength;
    }

    /**
     * Only space, LF, CR and tab count as whitespace. Form feed and other Unicode spaces are
     * treated as token characters.
     */
    public static boolean isWhitespace(int ch) {
        return ch == 32 || ch == 10 || ch == 13 || ch == 9;
    }

    // Returns the current character and advances, or null at the end.
    public final Integer nextChar() {
        int position = this.position;
        if (position == this.inputLength) {
            return null;
        }
        this.position = position + 1;
        // Example: in "ab" at position 0, this returns the code of 'a' and moves to 1. The next
        // call returns 'b', and a third returns null.
        return (int) this.input.charAt(position);
    }

    // Advances one character and returns the new current one, or -1 at the end.
    public final int advanceChar() {
        int position = this.position;
        int end = this.inputLength;
        if (position == end) {
            return -1;
        }
        int next = position + 1;
        this.position = next;
        // Stepping off the last character still moves position to inputLength, so empty() is true
        // afterwards even though -1 is returned.
        if (next < end) {
            // Example: in "ab" at position 0, this moves to 1 and returns 'b'. The next call moves
            // to 2 and returns -1.
            return this.input.charAt(next);
        }
        return -1;
    }

    // Reads a number after an optional separator, unless the previous value was NaN.
    public final float checkedNextFloat(float lastRead) {
        // A NaN input is passed through without consuming anything, so a chain of calls stops at
        // the first failed number.
        if (Float.isNaN(lastRead)) {
            return Float.NaN;
        }
        skipCommaWhitespace();
        // Example: in "3, 4", after 3 is read, a call with 3 skips ", " and returns 4.
        return nextFloat();
    }

    // Reads a '0' or '1' flag after an optional separator.
    public final Boolean checkedNextFlag(Object lastRead) {
        // A null lastRead skips the read. Flags are single characters, so "10" yields true and leaves
        // the '0' for the next read.
        if (lastRead != null) {
            skipCommaWhitespace();
            int position = this.position;
            if (position != this.inputLength) {
                char ch = this.input.charAt(position);
                if (ch == '0' || ch == '1') {
                    this.position++;
                    // Example: "1 0" gives true, then the next call skips the space and gives
                    // false. Any other character gives null and stays unread.
                    return Boolean.valueOf(ch == '1');
                }
            }
        }
        return null;
    }

    // Reads a number at the current position; NaN if there is none.
    public final float nextFloat() {
        float value = this.numberParser.parseNumber(this.input, this.position, this.inputLength);
        // On failure the position is left where it was, so the caller can try a different reading
        // at the same spot.
        if (!Float.isNaN(value)) {
            this.position = this.numberParser.pos;
        }
        return value;
    }

    // Skips an optional separator, then reads a number.
    public final float possibleNextFloat() {
        skipCommaWhitespace();
        // If no number follows, the separator skipped above stays consumed; only the number read
        // itself is undone.
        float value = this.numberParser.parseNumber(this.input, this.position, this.inputLength);
        if (!Float.isNaN(value)) {
            this.position = this.numberParser.pos;
        }
        return value;
    }

    public final void skipWhitespace() {
        while (true) {
            int position = this.position;
            if (position >= this.inputLength || !isWhitespace(this.input.charAt(position))) {
                return;
            } else {
                this.position++;
            }
        }
    }

    // Skips whitespace and at most one comma; returns whether a comma was found.
    public final boolean skipCommaWhitespace() {
        // Whitespace is skipped on both sides of one comma. In ", ," this returns true and stops
        // at the second comma.
        skipWhitespace();
        int position = this.position;
        if (position == this.inputLength) {
            return false;
        }
        if (this.input.charAt(position) != ',') {
            return false;
        }
        this.position++;
        // Example: " , 5" returns true with position at '5'. "  5" returns false, again with
        // position at '5'.
        skipWhitespace();
        return true;
    }

    // Reads a number with an optional unit, defaulting to pixels.
    public final Length nextLength() {
        float value = nextFloat();
        // NaN means no number was found. Position is unchanged, and null tells the caller nothing
        // was read.
        if (Float.isNaN(value)) {
            return null;
        }
        SVG.Unit unit = nextUnit();
        // Example: "10%" gives 10 percent, while "10" and "10 %" both give 10 px. In the latter,
        // nextUnit sees " %" as no unit, so the space and the % stay unread.
        return unit == null ? new Length(value, SVG.Unit.px) : new Length(value, unit);
    }

    // Reads '%' or a two-letter unit name.
    public final SVG.Unit nextUnit() {
        if (empty()) {
            return null;
        }
        if (this.input.charAt(this.position) == '%') {
            this.position++;
            return SVG.Unit.percent;
        }
        int position = this.position;
        // Unit names need two characters. Lowercasing with Locale.US keeps "IN" as "in" in every
        // default locale. Any miss leaves the position unchanged.
        if (position > this.inputLength - 2) {
            return null;
        }
        try {
            SVG.Unit unit = SVG.Unit.valueOf(this.input.substring(position, position + 2).toLowerCase(Locale.US));
            this.position += 2;
            return unit;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // Reads a token up to the next space or whitespace.
    public final String nextToken() {
        // Example: in "ab cd" from position 0, this returns "ab" and leaves position on the space,
        // so the caller must skip whitespace before reading the next token.
        return nextToken(' ', false);
    }

    // Reads up to the given terminator; whitespace also ends the token unless allowed.
    public final String nextToken(char terminator, boolean allowWhitespace) {
        if (!empty()) {
            char ch = this.input.charAt(this.position);
            // Returns null rather than an empty token at the end, at the terminator, or at
            // whitespace that is not allowed.
            if ((allowWhitespace || !isWhitespace(ch)) && ch != terminator) {
                int start = this.position;
                // advanceChar returns -1 at the end, which ends the loop with position at
                // inputLength, so the last token runs to the end of the input.
                for (int next = advanceChar(); next != -1 && next != terminator && (allowWhitespace || !isWhitespace(next)); next = advanceChar()) {
                }
                return this.input.substring(start, this.position);
            }
        }
        return null;
    }

    // Reads a single- or double-quoted string and returns its content without quotes.
    public final String nextQuotedString() {
        if (empty()) {
            return null;
        }
        int start = this.position;
        char quote = this.input.charAt(start);
        if (quote == '\'' || quote == '\"') {
            int next = advanceChar();
            while (next != -1 && next != quote) {
                next = advanceChar();
            }
            // An unterminated quote rewinds to the opening quote and yields null. The other quote
            // kind may appear inside the content.
            if (next == -1) {
                this.position = start;
                return null;
            }
            int closing = this.position;
            this.position = closing + 1;
            // Example: 'a"b' yields a"b, with position just past the closing quote. An empty pair
            // '' yields an empty string, not null.
            return this.input.substring(start + 1, closing);
        }
        return null;
    }
}
