// Stand-in for the SVG library's number parser: reads
// [+-]?(digits|digits?.digits)([eE][+-]?digits)? from input[startpos, len) and sets pos past it.
package com.caverock.androidsvg;

public class NumberParser {
    public int pos;

    public float parseNumber(String input, int startpos, int len) {
        int i = startpos;
        if (i < len && (input.charAt(i) == '+' || input.charAt(i) == '-')) i++;
        int intStart = i;
        while (i < len && Character.isDigit(input.charAt(i))) i++;
        boolean digits = i > intStart;
        if (i + 1 < len && input.charAt(i) == '.' && Character.isDigit(input.charAt(i + 1))) {
            i++;
            while (i < len && Character.isDigit(input.charAt(i))) i++;
            digits = true;
        }
        if (!digits) return Float.NaN;
        if (i < len && (input.charAt(i) == 'e' || input.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < len && (input.charAt(j) == '+' || input.charAt(j) == '-')) j++;
            int expStart = j;
            while (j < len && Character.isDigit(input.charAt(j))) j++;
            if (j > expStart) i = j;
        }
        float value = Float.parseFloat(input.substring(startpos, i));
        if (Float.isInfinite(value)) return Float.NaN;
        pos = i;
        return value;
    }
}
