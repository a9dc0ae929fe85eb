// Stand-in for the game's version and update server (a game's server, not rebuilt here). It listens
// on 127.0.0.1 only: /version answers the version JSON a run gives it (404 while it has none), and
// any path ending in ".zip" serves the game folder the run named, zipped (404 while it has none).
package com.brivinix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UpdateServer {
    public volatile String versionJson;
    public volatile File gameFolder;
    public final AtomicInteger versionRequests = new AtomicInteger();
    public final AtomicInteger zipRequests = new AtomicInteger();
    private final HttpServer server;

    public UpdateServer(String versionJson, File gameFolder) throws IOException {
        this.versionJson = versionJson;
        this.gameFolder = gameFolder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body = null;
                if (path.equals("/version")) {
                    versionRequests.incrementAndGet();
                    String json = UpdateServer.this.versionJson;
                    body = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
                } else if (path.endsWith(".zip")) {
                    zipRequests.incrementAndGet();
                    File folder = UpdateServer.this.gameFolder;
                    body = folder == null ? null : zip(folder);
                }
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                }
                exchange.close();
            }
        });
        server.start();
    }

    /** The address of a path on this server, such as url("/version"). */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        add(zip, folder, "");
        zip.close();
        return bytes.toByteArray();
    }

    private static void add(ZipOutputStream zip, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                zip.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                zip.closeEntry();
                add(zip, file, prefix + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }
}
