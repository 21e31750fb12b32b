/*
 * Names the five ad size choices in declared order.
 */
package ads;

public enum AdSize {
    Big,
    Medium,
    FullScreen,
    Custom,
    VOICE_GPS
}
