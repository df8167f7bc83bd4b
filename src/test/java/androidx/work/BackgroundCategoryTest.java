package androidx.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import app.crosshair.view.ElementShapeType;
import app.crosshair.view.ImageItemB;
import app.crosshair.view.ImageItemC;
import enums.EnumUtils;

/** The editor's background categories: names, codes and the images each one lists. */
public class BackgroundCategoryTest {

    @Test
    public void categoryNamesMapToTheirCodesAndImages() {
        assertEquals(1, new m_2("ELEMENTS").a);
        assertEquals(2, new m_2("NATURE").a);
        assertEquals(3, new m_2("STARS").a);
        assertEquals(Arrays.asList(ImageItemB.values()), m_2.e(2));
        assertEquals(Arrays.asList(ElementShapeType.values()), m_2.e(m_2.f("unknown")));
    }

    @Test
    public void savedBackgroundFindsItsCategoryAndPosition() {
        String saved = ImageItemC.values()[1].name();
        assertEquals(3, m_2.g(saved));
        assertEquals(1, m_2.g("1"));
        assertArrayEquals(new int[] {1, 2, 3}, EnumUtils.values(3));
        assertEquals(2, EnumUtils.ordinal(m_2.g(saved)));
    }
}
