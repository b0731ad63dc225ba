/*
 * Tests how TextScanner reads lengths: a number, an optional exponent and a unit, with px when no
 * unit follows. The tests also check where the scan position rests after each read and after a
 * failed read.
 */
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
        TextScanner scanner = new TextScanner(" 12.5em, -3e2px 4. x ");
        SVG.Length first = scanner.nextLength();
        assertEquals(12.5f, first.value, 0f);
        assertEquals(SVG.Unit.em, first.unit);
        // The ", " after the first length is consumed and reported as true.
        assertTrue(scanner.skipCommaWhitespace());
        SVG.Length second = scanner.nextLength();
        // -3e2 is -3 × 10², that is -300.
        assertEquals(-300f, second.value, 0f);
        assertEquals(SVG.Unit.px, second.unit);
        scanner.skipWhitespace();
        SVG.Length third = scanner.nextLength();
        assertEquals(4f, third.value, 0f);
        assertEquals(SVG.Unit.px, third.unit);
        // "4." reads as 4 with the default px, but the dot with no digits after it is left unread.
        assertEquals('.', scanner.input.charAt(scanner.position));
        scanner.position++;
        scanner.skipWhitespace();
        // A failed read of "x" consumes nothing, so nextToken still finds "x" and the input ends
        // after it.
        assertNull(scanner.nextLength());
        assertEquals("x", scanner.nextToken());
        assertTrue(scanner.empty());
    }

    @Test
    public void exponentWithoutDigitsStaysForTheUnit() {
        TextScanner scanner = new TextScanner("2ex 5%");
        SVG.Length length = scanner.nextLength();
        // In "2ex" the e is followed by x, not a digit, so the e ends the number and "ex" is read
        // as the unit.
        assertEquals(2f, length.value, 0f);
        assertEquals(SVG.Unit.ex, length.unit);
        scanner.skipWhitespace();
        assertEquals(SVG.Unit.percent, scanner.nextLength().unit);
        // "-." holds no digit, so no float can be read from it.
        assertTrue(Float.isNaN(new TextScanner("-.").possibleNextFloat()));
    }
}
