package app.main;

/** Work that runs once an interstitial is closed, or at once when none is shown. */
public interface Action {
    void perform();
}
