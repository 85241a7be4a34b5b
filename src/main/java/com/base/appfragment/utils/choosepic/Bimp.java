package com.base.appfragment.utils.choosepic;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked in the current pick, as file paths, and how many may be picked.
 */
public class Bimp {
    private static int max = 1;
    private static final List<String> paths = new ArrayList<>();

    public static int getMax() {
        return max;
    }

    public static void setMax(int max) {
        Bimp.max = max;
    }

    public static List<String> getPaths() {
        return paths;
    }

    public static void removePath(String path) {
        paths.remove(path);
    }

    public static void clear() {
        paths.clear();
    }
}
