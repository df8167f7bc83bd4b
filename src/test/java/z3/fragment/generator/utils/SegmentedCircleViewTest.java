package z3.fragment.generator.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The mini circle's ring: segments drawn with the set gaps between them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SegmentedCircleViewTest {

    @Test
    public void drawsSegmentsWithGapsBetweenThem() {
        // Made in code with only a context, as a view is without a layout.
        SegmentedCircleView view = new SegmentedCircleView(RuntimeEnvironment.getApplication());
        view.setSegmentColor(Color.RED);
        view.setSegmentLineWidth(4);   // 6 px
        view.setCircleRadius(22);      // 40 px
        view.setGapAngle(30);          // 6 segments of 30 degrees, 30 degrees apart
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // Segment 0 spans 0..30 degrees, its gap 30..60, segment 1 60..90.
        assertEquals(Color.RED, pixelAt(bitmap, 15));
        assertNotEquals(Color.RED, pixelAt(bitmap, 45));
        assertEquals(Color.RED, pixelAt(bitmap, 75));
    }

    private static int pixelAt(Bitmap bitmap, double degrees) {
        double radians = Math.toRadians(degrees);
        int x = (int) Math.round(50 + 40 * Math.cos(radians));
        int y = (int) Math.round(50 + 40 * Math.sin(radians));
        return bitmap.getPixel(x, y);
    }
}
