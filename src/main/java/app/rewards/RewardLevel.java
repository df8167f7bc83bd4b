/*
 * Reward levels; the name of AMBIENT_LEVEL is the value stored in the unlocked reward set.
 */
package app.rewards;

public enum RewardLevel {
    AMBIENT_LEVEL
}
