// Stand-in for the SVG library's document class: only the unit names and the length value TextScanner reads.
package com.caverock.androidsvg;

public class SVG {
    public enum Unit { px, em, ex, in, cm, mm, pt, pc, percent }

    // A number with its unit.
    public static class Length {
        public final float value;
        public final Unit unit;

        public Length(float value, Unit unit) {
            this.value = value;
            this.unit = unit;
        }
    }
}
