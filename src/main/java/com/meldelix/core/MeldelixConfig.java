package com.meldelix.core;

import java.util.HashMap;

/**
 * The game's settings: its id on the game server, the server's APIs, and the components it
 * carries with their settings.
 */
public class MeldelixConfig {
    /**
     * These fields are static and not final, so they can be set at runtime before the first
     * request.
     */
    public static String APP_ID = "1001";

    public static String INIT_API = "http://127.0.0.1:17880/meldelix/init";

    public static String CHECK_BILL_API = "http://127.0.0.1:17880/meldelix/check_bill";

    /** Components, by class name; the account component among them takes the account calls. */
    public static String[] COMPONENTS = { "com.meldelix.components.EfunComponent",
            "com.meldelix.components.CrashlyticsComponent" };

    /** Each component's settings, by component name. */
    static final HashMap<String, HashMap<String, String>> COMP_CONFIG = new HashMap<String, HashMap<String, String>>();

    static {
        HashMap<String, String> efun = new HashMap<String, String>();
        efun.put("channelType", "GOOGLE");
        efun.put("hyProId", "cyzg_card_hy");
        efun.put("hyShowFlag", "1");
        efun.put("zzProId", "cyzg_card_zz");
        efun.put("zzShowFlag", "1");
        // getCompConfig must be asked with the name "Efun" to get these settings.
        COMP_CONFIG.put("Efun", efun);
    }
}
