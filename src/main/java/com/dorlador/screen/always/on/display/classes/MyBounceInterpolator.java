/*
 * Eases animation progress so that it overshoots 1 and then settles. A smaller amplitude makes the
 * swing die out faster, and frequency sets how fast it oscillates. At time 0 the result is 0.
 */
package com.dorlador.screen.always.on.display.classes;

import android.view.animation.Interpolator;

/**
 * Damped bounce: 1 - e^(-t/amplitude) * cos(frequency * t).
 */
public class MyBounceInterpolator implements Interpolator {
    private final double mAmplitude;
    private final double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / mAmplitude) * Math.cos(mFrequency * time));
    }
}
