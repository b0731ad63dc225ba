// Stand-in for the SVG library's document class: only the unit names l_2 reads.
package com.caverock.androidsvg;

public class SVG {
    public enum Unit { px, em, ex, in, cm, mm, pt, pc, percent }
}
