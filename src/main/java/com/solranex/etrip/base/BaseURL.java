package com.solranex.etrip.base;

/**
 * The root of the app server. Every endpoint path is joined straight onto it, so it ends with "/".
 * It is read from the system property "etrip.base.url"; without it the production server is used.
 */
public class BaseURL {

    public static String BASE_URL = System.getProperty("etrip.base.url", "https://www.app.example/appserver/");
}
