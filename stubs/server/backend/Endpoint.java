/*
 * Backend replacement for the app's server (which can't be had here): one endpoint's handler,
 * registered under its path below /footmark/ (a path ending in "*" serves every path that
 * starts with the part before it).
 */
package backend;

public interface Endpoint {
    Reply handle(Request request) throws Exception;
}
