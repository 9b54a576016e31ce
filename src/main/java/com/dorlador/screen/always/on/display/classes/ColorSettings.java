/*
 * Maps a colour grid position from 0 to 13 to a fixed ARGB value. The context argument is unused,
 * and a position outside that range throws ArrayIndexOutOfBoundsException.
 */
package com.dorlador.screen.always.on.display.classes;

import android.content.Context;
import android.graphics.Color;

/**
 * The 14 clock colours that ColorAdapter shows, white first.
 */
public class ColorSettings {
    private static final int[] COLORS = {
            Color.WHITE, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};

    public int get_color(Context context, int position) {
        return COLORS[position];
    }
}
