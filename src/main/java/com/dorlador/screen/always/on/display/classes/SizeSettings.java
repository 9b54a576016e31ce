package com.dorlador.screen.always.on.display.classes;

import android.content.Context;

/**
 * The clock text sizes (sp); the stored font size is a position here.
 */
public class SizeSettings {
    private static final int[] SIZES = {30, 40, 50, 60, 70};

    public int get_size(Context context, int position) {
        return SIZES[position];
    }
}
