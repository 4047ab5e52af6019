/*
 * Holds app-wide settings as static fields that any class can read and change, such as key
 * strings, an agent code and the current remitter profile. It also keeps a fixed set of id
 * strings, filled once when the class loads. Two checks test an id against that set or against the
 * id "999".
 */
package com.daltebex.utils;

import com.daltebex.model.getProfile.ProfileResponse;

import java.util.HashMap;
import java.util.HashSet;

public class AppConstants {

    public static int delayMillS = 500;

    public static String Checkout_Public_Key = "YOUR_CHECKOUT_PUBLIC_KEY";
    public static String Checkout_Secrate_Key = "YOUR_CHECKOUT_SECRET_KEY";
    public static final String CHECKOUT_PAYMENT = "https://api.checkout.com/";

    /**
     * Empty until assigned. Being static and mutable, a value set in one place stays visible
     * everywhere for the rest of the process.
     */
    public static String SOURCE_OF_INCOME = "";
    public static String PURPOSE_OF_TRANSACTION = "";

    public static String AGENT_CODE = "0002";

    /**
     * Stays null until some code assigns it, and holds only one remitter at a time.
     */
    public static ProfileResponse.Result.Remitter remitter;


    /**
     * The static block fills this with 32 distinct ids, every value from "942" to "973".
     */
    private static HashSet<String> yuroIds = new HashSet<>();
    static {
        if (yuroIds.size() == 0)
        {
            yuroIds.add("948");
            yuroIds.add("952");
            yuroIds.add("950");
            yuroIds.add("949");
            yuroIds.add("954");
            yuroIds.add("942");
            yuroIds.add("973");
            yuroIds.add("972");
            yuroIds.add("970");
            yuroIds.add("965");
            yuroIds.add("964");
            yuroIds.add("963");
            yuroIds.add("962");
            yuroIds.add("959");
            yuroIds.add("960");
            yuroIds.add("958");
            yuroIds.add("957");
            yuroIds.add("956");
            yuroIds.add("955");
            yuroIds.add("971");
            yuroIds.add("969");
            yuroIds.add("968");
            yuroIds.add("967");
            yuroIds.add("966");
            yuroIds.add("961");
            yuroIds.add("944");
            yuroIds.add("945");
            yuroIds.add("946");
            yuroIds.add("953");
            yuroIds.add("951");
            yuroIds.add("947");
            yuroIds.add("943");
        }
    }

    /**
     * Returns the set itself rather than a copy, so a caller that adds or removes ids changes the
     * result of both checks below.
     */
    public static HashSet<String> getEurList()
    {
        return yuroIds;
    }

    /**
     * True only when the map is non-null and has a country_id, and either that country_id is "999"
     * or the separate second argument is in the set. For example, country_id "5" with second
     * argument "950" returns true, while a null map returns false.
     */
    public static boolean isPakistanOrEuropeanCountry(HashMap<String, String> ratesConfig, String yuroIds)
    {
        return ratesConfig != null && ratesConfig.get("country_id") != null && (ratesConfig.get("country_id").equals("999") || getEurList().contains(yuroIds));
    }

    public static boolean isPakistanOrEuropeanCountry2( String yuroIds)
    {
        // A null id returns false: the equals test is guarded and the set holds no null.
        return (yuroIds != null && yuroIds.equals("999")) || getEurList().contains(yuroIds);
    }
}
