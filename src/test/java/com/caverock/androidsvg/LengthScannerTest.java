package com.caverock.androidsvg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LengthScannerTest {
    @Test
    public void readsNumbersWithUnits() {
        l_2 scanner = new l_2(" 12.5em, -3e2px 4. x ");
        g_2 first = scanner.j();
        assertEquals(12.5f, first.a, 0f);
        assertEquals(SVG.Unit.em, first.b);
        assertTrue(scanner.p());
        g_2 second = scanner.j();
        assertEquals(-300f, second.a, 0f);
        assertEquals(SVG.Unit.px, second.b);
        scanner.q();
        g_2 third = scanner.j();
        assertEquals(4f, third.a, 0f);
        assertEquals(SVG.Unit.px, third.b);
        assertEquals('.', scanner.a.charAt(scanner.b));
        scanner.b++;
        scanner.q();
        assertNull(scanner.j());
        assertEquals("x", scanner.l());
        assertTrue(scanner.f());
    }

    @Test
    public void exponentWithoutDigitsStaysForTheUnit() {
        l_2 scanner = new l_2("2ex 5%");
        g_2 length = scanner.j();
        assertEquals(2f, length.a, 0f);
        assertEquals(SVG.Unit.ex, length.b);
        scanner.q();
        assertEquals(SVG.Unit.percent, scanner.j().b);
        assertTrue(Float.isNaN(new l_2("-.").o()));
    }
}
