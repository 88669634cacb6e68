package mbg.plugin.utils;

/**
 * Holds the shared suffix string "Query" for plugin code.
 */
public class MbgConstants {

    public static final String QUERY_SUFFIX = "Query";

}
