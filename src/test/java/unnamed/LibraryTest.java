/*
 * Checks span-style merging, text-unit interpolation, MappedFunction, BidiRun equality and
 * CompletableCallback's failure path against fixed values. Every merge starts from the one shared
 * STYLE, so the identity checks compare against that same instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LibraryTest {
    /**
     * Opaque red, with its ARGB in the top 32 bits as ColorUtils packs it.
     */
    private static final long RED = 0xFFFF0000L << 32;
    private static final TextSpanStyle STYLE = new TextSpanStyle(new ColorForeground(RED), CommonUtils.sp(14),
            new FontWeight(400), null, null, null, null, CommonUtils.sp(0), null, null, null, 16L, null, null, null, null);

    /**
     * Merges the given colour, brush, alpha, size and weight into STYLE and holds every other
     * override at one fixed value.
     */
    private static TextSpanStyle merge(long color, Brush brush, float alpha, long fontSize, FontWeight weight) {
        return SpanStyleDefaults.mergeSpanStyle(STYLE, color, brush, alpha, fontSize, weight, null, null, null, null,
                0L, null, null, null, 16L, null, null, null, null);
    }

    @Test
    public void mergeKeepsTheStyleWhenNothingDiffersAndOtherwiseReplacesOnlyTheOverrides() {
        // When the overrides change nothing, STYLE itself must come back rather than an equal
        // copy. The next line checks the same with values equal to STYLE's own.
        assertSame(STYLE, merge(16L, null, Float.NaN, 0L, null));
        assertSame(STYLE, merge(RED, null, Float.NaN, CommonUtils.sp(14), new FontWeight(400)));

        // Only size and weight are replaced; the foreground instance and the letter spacing carry
        // over.
        TextSpanStyle merged = merge(16L, null, Float.NaN, CommonUtils.sp(20), new FontWeight(700));
        assertNotSame(STYLE, merged);
        assertEquals(CommonUtils.sp(20), merged.fontSize);
        assertEquals(new FontWeight(700), merged.fontWeight);
        assertSame(STYLE.foreground, merged.foreground);
        assertEquals(STYLE.letterSpacing, merged.letterSpacing);
    }

    @Test
    public void mergeTurnsBrushesIntoForegrounds() {
        long blue = 0xFF0000FFL << 32;
        // The solid brush becomes a colour foreground with its alpha byte scaled: 0xFF × 0.5 =
        // 127.5, rounded to 0x80.
        assertEquals(new ColorForeground((0x80L << 56) | (0x0000FFL << 32)), merge(16L, new SolidBrush(blue), 0.5f, 0L, null).foreground);
        ShaderBrush shader = new ShaderBrush();
        // A shader brush is held by reference, with the alpha kept beside it.
        BrushForeground foreground = (BrushForeground) merge(16L, shader, 0.25f, 0L, null).foreground;
        assertSame(shader, foreground.brush);
        assertEquals(0.25f, foreground.alpha, 0f);
        // Any other Brush subclass throws.
        assertThrows(IllegalStateException.class, () -> merge(16L, new Brush() {}, 1f, 0L, null));
    }

    @Test
    public void lerpUnitInterpolatesSpStepsWhenUnspecifiedAndRejectsMixedUnits() {
        // 10 + (30 − 10) × 0.25 = 15 sp.
        assertEquals(CommonUtils.sp(15), SpanStyleDefaults.lerpUnit(0.25f, CommonUtils.sp(10), CommonUtils.sp(30)));
        long unspecified = 0x7fc00000L;
        // With the start unspecified, the result jumps instead of blending: it is the start below
        // fraction 0.5 and the stop from 0.5 on.
        assertEquals(unspecified, SpanStyleDefaults.lerpUnit(0.49f, unspecified, CommonUtils.sp(30)));
        assertEquals(CommonUtils.sp(30), SpanStyleDefaults.lerpUnit(0.5f, unspecified, CommonUtils.sp(30)));
        long em = CommonUtils.packTextUnit(2L << 32, 1f);
        IllegalArgumentException failure = assertThrows(IllegalArgumentException.class,
                () -> SpanStyleDefaults.lerpUnit(0.5f, CommonUtils.sp(10), em));
        assertEquals("Cannot perform operation for Sp and Em", failure.getMessage());
    }

    @Test
    public void mappedFunctionRecordsOpenSnapshotsOrForwardsLongs() {
        StateSnapshot snapshot = new StateSnapshot(41);
        // With 0, invoke returns the produced snapshot and records its id 41 as open; with 1, it
        // forwards a long, here 4 doubled to 8.
        assertSame(snapshot, new MappedFunction(ids -> snapshot, 0).invoke(SnapshotIds.EMPTY));
        assertTrue(SnapshotRegistry.openIds.ids.contains(41));
        assertEquals(8L, new MappedFunction(value -> (Long) value * 2, 1).invoke(4L));
    }

    @Test
    public void bidiRunsHashAlikeWhenEqualAndDifferByDirection() {
        assertEquals(new BidiRun(1, 5, true), new BidiRun(1, 5, true));
        assertEquals(new BidiRun(1, 5, true).hashCode(), new BidiRun(1, 5, true).hashCode());
        assertNotEquals(new BidiRun(1, 5, true), new BidiRun(1, 5, false));
        // Swapping start and end must change the hash, so a symmetric hash such as start + end
        // would fail this check.
        assertNotEquals(new BidiRun(1, 5, true).hashCode(), new BidiRun(5, 1, true).hashCode());
    }

    @Test
    public void callbackFailureIsRethrownByTheContinuationAndDroppedAfterClear() {
        List<Object> results = new ArrayList<>();
        CompletableCallback callback = new CompletableCallback();
        callback.completer = results::add;
        IllegalStateException cause = new IllegalStateException("failed");
        callback.fail(cause);
        IdentityContinuation continuation = new IdentityContinuation(null);
        // Resumed with what the completer received, the continuation rethrows the same exception;
        // a plain value passes through unchanged.
        assertSame(cause, assertThrows(IllegalStateException.class, () -> continuation.invokeSuspend(results.get(0))));
        assertEquals("done", continuation.invokeSuspend("done"));
        // After clear, a second fail reaches no completer, so only one result remains.
        callback.clear();
        callback.fail(cause);
        assertEquals(1, results.size());
    }
}
