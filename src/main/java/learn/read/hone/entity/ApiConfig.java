/*
 * Holds the server base URL, which ends in a slash, and two relative endpoint paths that join onto
 * it.
 */
package learn.read.hone.entity;

public class ApiConfig {

    public static final String baseUrl = "http://203.0.113.10/m/";

    public static final String getPolicy = "api/getPolicy";

    public static final String queryConfigByKey = "api/queryConfigByKey";
}
