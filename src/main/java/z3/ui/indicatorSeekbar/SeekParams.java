/*
 * Holds one value change as sent to onSeeking: the bar, its value rounded to a whole number, the
 * exact value, and whether a touch caused it.
 */
package z3.ui.indicatorSeekbar;

/**
 * One change of an IndicatorSeekBar's value.
 */
public final class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final float progressFloat;
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.progressFloat = progressFloat;
        this.fromUser = fromUser;
    }
}
