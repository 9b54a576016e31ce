package com.dorlador.screen.always.on.display.classes;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The clock fonts, taken from the platform's typefaces; the stored font number is a position here.
 */
public class FontSettings {
    private static final Typeface[] FONTS = {
            Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.SANS_SERIF, Typeface.MONOSPACE};

    public Typeface get_font(Context context, int position) {
        return FONTS[position];
    }
}
