// Stand-in for the SVG library's length value: a number with its unit.
package com.caverock.androidsvg;

public class g_2 {
    public final float a;
    public final SVG.Unit b;

    public g_2(float value, SVG.Unit unit) {
        this.a = value;
        this.b = unit;
    }
}
