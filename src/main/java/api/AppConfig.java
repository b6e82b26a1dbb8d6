/*
 * Holds one mutable, process-wide flavor string, initially "demo".
 */
package api;

public class AppConfig {
    public static String flavor = "demo";
}
