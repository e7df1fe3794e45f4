/*
 * Runs a local platform server for each test class that extends this one and points the SDK at it.
 * startPlatform starts the server on a system-chosen port with the user list from
 * stubs/users.properties. It then sets RequestSender.HOST_PROPERTY so getPlatformUrl rewrites
 * every platform address to it. stopPlatform stops the server and clears the property.
 */
package com.dorvolin.sdk;

import com.dorvolin.sdk.net.RequestSender;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;
import java.net.ServerSocket;

import stubs.PlatformServer;

/**
 * Starts the platform stand-in in the test's JVM for each test class and points the SDK at it.
 */
public abstract class PlatformTestBase {

    private static HttpServer sServer;

    @BeforeClass
    public static void startPlatform() throws IOException {
        // Port 0 lets the system choose a free port, read back in pointSdkAtServer.
        sServer = PlatformServer.start(0, "stubs/users.properties");
        pointSdkAtServer();
    }

    static void pointSdkAtServer() {
        // The value has no trailing slash, because getPlatformUrl appends a path that starts with
        // '/'.
        System.setProperty(RequestSender.HOST_PROPERTY, "http://127.0.0.1:" + sServer.getAddress().getPort());
    }

    @AfterClass
    public static void stopPlatform() {
        sServer.stop(0);
        // Cleared so later classes go back to the real platform addresses.
        System.clearProperty(RequestSender.HOST_PROPERTY);
    }

    static int freePort() throws IOException {
        // Binding port 0 and closing the socket yields a port number that was free at that moment.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
