/*
 * Plain static holders shared across the app. Each stays null until assigned, so a read before
 * initConfig runs gets null.
 */
package p;

/**
 * The offer-wall keys, written by OfferWallHandler.initConfig and read by its init steps.
 */
public class Config {
    public static String supersonicAppKey;
    public static String Adcolony_APP_ID;
    public static String Adcolony_ZONE_ID;
    public static String fyberAppId;
    public static String fyberSecretKey;
    public static String tapjoySDKKey;
    public static String tapjoyPlacementName;
    public static String nativeXAppId;
}
