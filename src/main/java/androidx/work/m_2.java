package androidx.work;

import java.util.Arrays;
import java.util.List;

import app.crosshair.view.ElementShapeType;
import app.crosshair.view.ImageItemB;
import app.crosshair.view.ImageItemC;

/**
 * The app's background category (not WorkManager's): 1 ELEMENTS, 2 NATURE, 3 STARS. Each
 * category lists its background images as the constants of one enum.
 */
public final class m_2 {
    public final int a;

    public m_2(int category) {
        this.a = category;
    }

    /**
     * From a stored category name such as "ELEMENTS".
     */
    public m_2(String name) {
        this(f(name));
    }

    /**
     * The background images of a category; an unknown code gives the ELEMENTS list.
     */
    public static List e(int category) {
        switch (category) {
            case 2:
                return Arrays.asList(ImageItemB.values());
            case 3:
                return Arrays.asList(ImageItemC.values());
            default:
                return Arrays.asList(ElementShapeType.values());
        }
    }

    /**
     * The code of a category name; an unknown name gives ELEMENTS.
     */
    public static int f(String name) {
        if ("NATURE".equals(name)) {
            return 2;
        }
        if ("STARS".equals(name)) {
            return 3;
        }
        return 1;
    }

    /**
     * The code of the category holding the background image with this name; an unknown name
     * gives ELEMENTS.
     */
    public static int g(String backgroundName) {
        for (int category = 1; category <= 3; category++) {
            for (Object item : e(category)) {
                if (((Enum) item).name().equals(backgroundName)) {
                    return category;
                }
            }
        }
        return 1;
    }
}
