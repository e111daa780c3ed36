/*
 * Stand-in for the app's back ends, which cannot be reached: one in-process HTTP server (JDK
 * com.sun.net.httpserver) bound to 127.0.0.1. Started by the start class and the tests; its address
 * is published as the system property "server.base.url", the one setting every app URL is built from.
 * "/" serves the bj58 API (Bj58Api), "/prinera/" the prinera API (PrineraApi).
 */
package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StandInServer {

    public static final String BASE_URL_PROPERTY = "server.base.url";

    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once per JVM on a free port and points the setting at it; returns the base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            // The address is set first: Bj58Api puts it before the picture paths of its data.
            System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
            server.createContext("/prinera/", new PrineraApi());
            server.createContext("/", new Bj58Api());
            // One thread a request, so that a slow client holds up no other request.
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        return System.getProperty(BASE_URL_PROPERTY);
    }
}
