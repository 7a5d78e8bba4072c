/*
 * Names the stored counters; each constant carries the value used when nothing is saved.
 */
package app.launcher.listeners;

public enum CounterKey {
    ADS(1),
    page(0),
    RewardCounter(0);

    public int defaultValue;

    CounterKey(int defaultValue) {
        this.defaultValue = defaultValue;
    }
}
