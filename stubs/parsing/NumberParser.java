// Stand-in for the SVG library's number reader that l_2 calls: reads
// [+-]?(digits|digits?.digits)([eE][+-]?digits)? from text[start, end) and sets end past it.
package parsing;

public class NumberParser {
    public int end;

    public float parse(int start, int limit, String text) {
        int i = start;
        if (i < limit && (text.charAt(i) == '+' || text.charAt(i) == '-')) i++;
        int intStart = i;
        while (i < limit && Character.isDigit(text.charAt(i))) i++;
        boolean digits = i > intStart;
        if (i + 1 < limit && text.charAt(i) == '.' && Character.isDigit(text.charAt(i + 1))) {
            i++;
            while (i < limit && Character.isDigit(text.charAt(i))) i++;
            digits = true;
        }
        if (!digits) return Float.NaN;
        if (i < limit && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < limit && (text.charAt(j) == '+' || text.charAt(j) == '-')) j++;
            int expStart = j;
            while (j < limit && Character.isDigit(text.charAt(j))) j++;
            if (j > expStart) i = j;
        }
        float value = Float.parseFloat(text.substring(start, i));
        if (Float.isInfinite(value)) return Float.NaN;
        end = i;
        return value;
    }
}
