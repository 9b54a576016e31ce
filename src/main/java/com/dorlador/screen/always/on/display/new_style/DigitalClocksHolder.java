/*
 * Keeps a reference to the digital clock screen and defines no behaviour.
 */
package com.dorlador.screen.always.on.display.new_style;

class DigitalClocksHolder {
    final DigitalClocksActivity activity;
    DigitalClocksHolder(DigitalClocksActivity activity)
    {
        this.activity=activity;
    }
}
