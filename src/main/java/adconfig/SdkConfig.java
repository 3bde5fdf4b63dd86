package adconfig;

/**
 * Settings of the self-render ads.
 */
public class SdkConfig {
    /** How long a visible ad waits before its exposure is checked and counted. */
    public static long exposureDelayMillis = 1000L;
}
