/*
 * Draws a CrosshairView into a 400 by 400 ARGB bitmap under Robolectric's native graphics and
 * reads single pixels back: the centre at 200, 200 and one point on the inner top line. The
 * drawing tests build a fresh view on the application context, change a few settings through its
 * setters and render it with draw. The first test draws nothing; it passes a fully filled
 * CustomCrosshair through applyCrosshair and createCrosshair and compares the two objects field by
 * field as Gson JSON trees. A view may be drawn more than once, since each draw lays it out again
 * and paints into a new bitmap.
 */
package app.crosshair.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import z3.room.model.CustomCrosshair;

/** The custom crosshair drawn from a CustomCrosshair, on a 400 px view centred at 200, 200. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrosshairViewTest {

    // With margin 0 and length 10 the inner top line covers x 195..204, y 149..193.
    private static final int LINE_X = 200;
    /**
     * This point is 40 px above the centre and inside the line's y range, so a colour found there
     * comes from the line or whatever covers it, not from the centre.
     */
    private static final int LINE_Y = 160;

    @Test
    public void appliedCrosshairReadsBackWithItsSettings() {
        // Settings backed by enums are kept as their constant names, such as SINGLE_SIDE or STAR,
        // so createCrosshair must write back those same strings for the trees to match.
        CustomCrosshair saved = new CustomCrosshair();
        saved.name = "mine";
        saved.innerLinesEnabled = true;
        saved.innerLineTopEnabled = true;
        saved.innerLineLeftEnabled = true;
        saved.innerLineLength = 7;
        saved.innerLineThickness = 3;
        saved.innerLineGap = 4;
        saved.innerLineOpacity = 200;
        saved.innerLineColor = 0xFF00FF00;
        saved.innerLineOutlineEnabled = true;
        saved.innerLineOutlineType = "SINGLE_SIDE";
        saved.innerLineOutlineWidth = 3.0f;
        saved.innerLineOutlineGapWidth = 2;
        saved.innerLineOutlineOpacity = 150;
        saved.innerLineOutlineColor = 0xFF0000FF;
        saved.dotEnabled = true;
        saved.dotType = "STAR";
        saved.dotSize = 4;
        saved.dotLineWidth = 3;
        saved.dotOpacity = 180;
        saved.dotColor = 0xFF123456;
        saved.ringEnabled = true;
        saved.ringType = "BELOW";
        saved.ringRadius = 9;
        saved.ringThickness = 2.5f;
        saved.ringOpacity = 120;
        saved.ringColor = 0xFF654321;
        saved.outerLinesEnabled = true;
        saved.outerLineBottomEnabled = true;
        saved.outerLineRightEnabled = true;
        saved.outerLinesLength = 11;
        saved.outerLineThickness = 2;
        saved.outerLineGap = 5;
        saved.outerLineRotation = 45f;
        saved.outerLineOpacity = 210;
        saved.outerLineColor = 0xFFFF0000;
        saved.isOuterLinesRotationAniEnabled = true;
        saved.outerLinesRotationAniDirection = "LEFT_SIDE";
        saved.outerLinesRotationAniSpeed = 5;
        saved.outerLineOutlineEnabled = true;
        saved.outerLineOutlineType = "DOUBLE_SIDE";
        saved.outerLineOutlineWidth = 2.0f;
        saved.outerLineOutlineOpacity = 90;
        saved.outerLineOutlineColor = 0xFFFFFF00;

        CrosshairView view = new CrosshairView(RuntimeEnvironment.getApplication());
        view.applyCrosshair(saved);
        // The name passed here is the same as saved.name, so the name field also compares equal.
        CustomCrosshair read = view.createCrosshair("mine", null, null);

        Gson gson = new Gson();
        // Gson writes every non-null field and leaves nulls out, so a setting that applyCrosshair
        // drops, or that createCrosshair fills in a different way, makes the two trees differ.
        JsonObject expected = gson.toJsonTree(saved).getAsJsonObject();
        JsonObject actual = gson.toJsonTree(read).getAsJsonObject();
        // Not a setting: the running animation's angle.
        expected.remove("outerLinesRotationAniValue");
        // Removing the key from both trees keeps the comparison even; JsonObject.remove returns
        // null when the key is absent.
        actual.remove("outerLinesRotationAniValue");
        assertEquals(expected, actual);
    }

    @Test
    public void dotWithoutLinesColoursOnlyTheCentre() {
        CrosshairView view = new CrosshairView(RuntimeEnvironment.getApplication());
        // With the inner lines off, nothing this test enables reaches LINE_Y, so that pixel must
        // stay at the bitmap's starting transparent value.
        view.setEnableInnerLines(false);
        view.setEnableCenterDot(true);
        // Full opacity is needed because getPixel returns the whole ARGB value: Color.RED is
        // 0xFFFF0000, so any lower alpha would fail the exact match.
        view.setDotOpacity(255);
        view.setCenterDotRGB(Color.RED);

        Bitmap bitmap = draw(view);

        assertEquals(Color.RED, bitmap.getPixel(200, 200));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(LINE_X, LINE_Y));
    }

    @Test
    public void linesWithoutDotLeaveTheCentreClear() {
        CrosshairView view = new CrosshairView(RuntimeEnvironment.getApplication());
        // Only the colour is set, so this test relies on the defaults having the inner lines on at
        // full opacity and the dot off.
        view.setInnerLinesRGBColor(Color.GREEN);

        Bitmap bitmap = draw(view);

        assertEquals(Color.GREEN, bitmap.getPixel(LINE_X, LINE_Y));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(200, 200));
    }

    @Test
    public void ringAboveCoversTheLinesAndRingBelowDoesNot() {
        CrosshairView view = new CrosshairView(RuntimeEnvironment.getApplication());
        view.setInnerLinesRGBColor(Color.GREEN);
        view.setEnableRing(true);
        view.setRingRadius(2);   // drawn at 40 px, through the top line at y 160
        view.setRingOpacity(255);
        view.setRingRGB(Color.BLUE);

        // The view keeps its other settings between the two draws; only the ring's order against
        // the lines changes, so the pixel's colour shows which layer was painted last.
        view.setRingType(RingPosition.ABOVE);
        assertEquals(Color.BLUE, draw(view).getPixel(LINE_X, LINE_Y));

        view.setRingType(RingPosition.BELOW);
        assertEquals(Color.GREEN, draw(view).getPixel(LINE_X, LINE_Y));
    }

    @Test
    public void singleSideOutlineSitsOffTheLineAndDoubleSideOnItsEdge() {
        CrosshairView view = new CrosshairView(RuntimeEnvironment.getApplication());
        view.setInnerLinesRGBColor(Color.GREEN);
        view.setEnableInnerLineOutline(true);
        view.setInnerLineOutlineOpacity(255);
        view.setInnerLineOutlineType(OutlineType.SINGLE_SIDE);
        view.setInnerLineOutlineStrokeWidth(3.0f);
        view.setInnerLineOutLinesGapWidth(3);
        view.setInnerLinesOutLinesRGBColor(Color.RED);

        // The line ends at x 205; single side strokes 3 px wide, 2 + 3 px further out.
        Bitmap single = draw(view);
        // x 204 is the line's last column; with a single-side outline the line itself is left
        // uncovered, so the pixel is still green.
        assertEquals(Color.GREEN, single.getPixel(204, LINE_Y));
        assertEquals(Color.RED, single.getPixel(209, LINE_Y));

        view.setInnerLineOutlineType(OutlineType.DOUBLE_SIDE);
        view.setInnerLinesOutLinesRGBColor(Color.RED);

        Bitmap sides = draw(view);
        // A double-side outline is stroked on the line's own edge, so it covers column 204 and
        // leaves nothing red out at 209.
        assertEquals(Color.RED, sides.getPixel(204, LINE_Y));
        assertNotEquals(Color.RED, sides.getPixel(209, LINE_Y));
    }

    /**
     * layout gives the view its 400 px bounds without measuring or attaching it. A new ARGB_8888
     * bitmap starts out fully transparent, so any pixel the view does not paint reads as
     * Color.TRANSPARENT.
     */
    private static Bitmap draw(CrosshairView view) {
        view.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
