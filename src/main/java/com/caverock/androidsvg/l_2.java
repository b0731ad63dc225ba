package com.caverock.androidsvg;

import java.util.Locale;

import parsing.NumberParser;

/**
 * Cursor over the trimmed text. The position b stays between 0 and c, and every reader checks it
 * against c before calling charAt.
 */
public class l_2 {
    // Trimmed input text.
    public final String a;
    // Length of the input text.
    public int c = 0;
    // Current read position.
    public int b = 0;
    public final NumberParser d = new NumberParser();

    public l_2(String str) {
        String trimmed = str.trim();
        this.a = trimmed;
        // c is fixed here. Because of the trim, leading and trailing whitespace never reaches the
        // readers, so f() can be true right after the last token.
        this.c = trimmed.length();
    }

    // Consumes the given character if it comes next.
    public final boolean d(char c) {
        int position = this.b;
        boolean matched = position < this.c && this.a.charAt(position) == c;
        if (matched) {
            this.b++;
        }
        return matched;
    }

    // Consumes the given text if it comes next.
    public final boolean e(String str) {
        int length = str.length();
        int position = this.b;
        // The bounds test runs first so substring stays in range. An empty str always matches and
        // leaves the position unchanged.
        boolean matched = position <= this.c - length && this.a.substring(position, position + length).equals(str);
        if (matched) {
            this.b += length;
        }
        return matched;
    }

    // True when the whole input has been read.
    public final boolean f() {
        return this.b == this.c;
    }

    /**
     * Only space, LF, CR and tab count as whitespace. Form feed and other Unicode spaces are
     * treated as token characters.
     */
    public static boolean g(int ch) {
        return ch == 32 || ch == 10 || ch == 13 || ch == 9;
    }

    // Returns the current character and advances, or null at the end.
    public final Integer h() {
        int position = this.b;
        if (position == this.c) {
            return null;
        }
        this.b = position + 1;
        return (int) this.a.charAt(position);
    }

    // Advances one character and returns the new current one, or -1 at the end.
    public final int a() {
        int position = this.b;
        int end = this.c;
        if (position == end) {
            return -1;
        }
        int next = position + 1;
        this.b = next;
        // Stepping off the last character still moves b to c, so f() is true afterwards even
        // though -1 is returned.
        if (next < end) {
            return this.a.charAt(next);
        }
        return -1;
    }

    // Reads a number after an optional separator, unless the previous value was NaN.
    public final float c(float f) {
        // A NaN input is passed through without consuming anything, so a chain of calls stops at
        // the first failed number.
        if (Float.isNaN(f)) {
            return Float.NaN;
        }
        p();
        return i();
    }

    // Reads a '0' or '1' flag after an optional separator.
    public final Boolean b(Object obj) {
        // A null obj skips the read. Flags are single characters, so "10" yields true and leaves
        // the '0' for the next read.
        if (obj != null) {
            p();
            int position = this.b;
            if (position != this.c) {
                char ch = this.a.charAt(position);
                if (ch == '0' || ch == '1') {
                    this.b++;
                    return Boolean.valueOf(ch == '1');
                }
            }
        }
        return null;
    }

    // Reads a number at the current position; NaN if there is none.
    public final float i() {
        float value = this.d.parse(this.b, this.c, this.a);
        // On failure the position is left where it was, so the caller can try a different reading
        // at the same spot.
        if (!Float.isNaN(value)) {
            this.b = this.d.end;
        }
        return value;
    }

    // Skips an optional separator, then reads a number.
    public final float o() {
        p();
        float value = this.d.parse(this.b, this.c, this.a);
        if (!Float.isNaN(value)) {
            this.b = this.d.end;
        }
        return value;
    }

    public final void q() {
        while (true) {
            int position = this.b;
            if (position >= this.c || !g(this.a.charAt(position))) {
                return;
            } else {
                this.b++;
            }
        }
    }

    // Skips whitespace and at most one comma; returns whether a comma was found.
    public final boolean p() {
        // Whitespace is skipped on both sides of one comma. In ", ," this returns true and stops
        // at the second comma.
        q();
        int position = this.b;
        if (position == this.c) {
            return false;
        }
        if (this.a.charAt(position) != ',') {
            return false;
        }
        this.b++;
        q();
        return true;
    }

    // Reads a number with an optional unit, defaulting to pixels.
    public final g_2 j() {
        float value = i();
        if (Float.isNaN(value)) {
            return null;
        }
        SVG.Unit unit = n();
        return unit == null ? new g_2(value, SVG.Unit.px) : new g_2(value, unit);
    }

    // Reads '%' or a two-letter unit name.
    public final SVG.Unit n() {
        if (f()) {
            return null;
        }
        if (this.a.charAt(this.b) == '%') {
            this.b++;
            return SVG.Unit.percent;
        }
        int position = this.b;
        // Unit names need two characters. Lowercasing with Locale.US keeps "IN" as "in" in every
        // default locale. Any miss leaves the position unchanged.
        if (position > this.c - 2) {
            return null;
        }
        try {
            SVG.Unit unit = SVG.Unit.valueOf(this.a.substring(position, position + 2).toLowerCase(Locale.US));
            this.b += 2;
            return unit;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // Reads a token up to the next space or whitespace.
    public final String l() {
        return m(' ', false);
    }

    // Reads up to the given terminator; whitespace also ends the token unless allowed.
    public final String m(char c, boolean allowWhitespace) {
        if (!f()) {
            char ch = this.a.charAt(this.b);
            // Returns null rather than an empty token at the end, at the terminator, or at
            // whitespace that is not allowed.
            if ((allowWhitespace || !g(ch)) && ch != c) {
                int start = this.b;
                for (int next = a(); next != -1 && next != c && (allowWhitespace || !g(next)); next = a()) {
                }
                return this.a.substring(start, this.b);
            }
        }
        return null;
    }

    // Reads a single- or double-quoted string and returns its content without quotes.
    public final String k() {
        if (f()) {
            return null;
        }
        int start = this.b;
        char quote = this.a.charAt(start);
        if (quote == '\'' || quote == '\"') {
            int next = a();
            while (next != -1 && next != quote) {
                next = a();
            }
            // An unterminated quote rewinds to the opening quote and yields null. The other quote
            // kind may appear inside the content.
            if (next == -1) {
                this.b = start;
                return null;
            }
            int closing = this.b;
            this.b = closing + 1;
            return this.a.substring(start + 1, closing);
        }
        return null;
    }
}
