/*
 * Holds the server base URLs as constants. Each is read once from a system property when the class
 * first initialises, and falls back to a built-in default when the property is unset. Because the
 * fields are static final, changing a property after that does not affect them.
 */
package dallavel.lizhen.com.dallavel.net;

/**
 * @description :服务器Api
 */
public class API {
    public static final String uploadAddress = "";

    /**
     * The backend address and the H5 pages' host. The system properties "dallavel.server" and
     * "dallavel.h5" point them elsewhere (a local backend, in tests and the start command).
     */
    public static final String SERVER = System.getProperty("dallavel.server", "http://203.0.113.10/footmark/");
    public static final String H5 = System.getProperty("dallavel.h5", "http://203.0.113.10:9033/");
    /** The reports' H5 host (ReportFormFragment), pointed elsewhere by the same "dallavel.h5". */
    public static final String REPORTS = System.getProperty("dallavel.h5", "http://service.reports.example:8182/");
}
