package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * The colors an item or share may get (as "#RRGGBB", the form the beans store): the icon color
 * picker lists them, and a new item gets one of them at random.
 */
public final class ItemColors {
    public static final ItemColors INSTANCE = new ItemColors();

    public static final ArrayList<String> colors = new ArrayList<>(Arrays.asList(
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4",
            "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFC107", "#FF9800", "#FF5722", "#795548",
            "#9E9E9E", "#607D8B"));

    private static final Random random = new Random();

    private ItemColors() {
    }

    /** One of the colors, at random. */
    public static String nextColor() {
        return colors.get(random.nextInt(colors.size()));
    }

    /** One of the colors, at random, as a color int. */
    public static Integer pickColor() {
        return Color.parseColor(nextColor());
    }
}
