/*
 * Maps a key to one palette colour by its hash code; the constructor is private, so MATERIAL is
 * the only palette.
 */
package dallavel.lizhen.com.dallavel.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Picks background colours for letter icons from a fixed palette. The same key always gets the
 * same colour, so a name keeps its colour from one list refresh to the next.
 */
public class ColorGenerator {

    /** Saturated material-design shades, all dark enough for white text. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb,
            0xff64b5f6, 0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784,
            0xffaed581, 0xffff8a65, 0xffd4e157, 0xffffd54f, 0xffffb74d,
            0xffa1887f, 0xff90a4ae
    ));

    private final List<Integer> mColors;

    private ColorGenerator(List<Integer> colors) {
        mColors = colors;
    }

    /** The palette colour for this key (by its hash code). */
    public int getColor(Object key) {
        // floorMod keeps the index between 0 and size-1 even for a negative hash code: -3 with 17
        // colours gives 14. A null key throws NullPointerException.
        return mColors.get(Math.floorMod(key.hashCode(), mColors.size()));
    }
}
