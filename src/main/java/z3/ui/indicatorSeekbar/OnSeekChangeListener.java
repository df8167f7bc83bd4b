package z3.ui.indicatorSeekbar;

/**
 * Listens to an IndicatorSeekBar: every change of its value, and the start and end of a drag.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams params);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
