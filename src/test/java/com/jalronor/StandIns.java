package com.jalronor;

import java.nio.file.Paths;

import standin.BackendServer;
import standin.ProviderServer;

/**
 * Test support: the provider and backend stand-ins on loopback, with the app's backend setting pointed at them.
 */
public final class StandIns {
    public static final String MAC = "0a:1b:2c:3d:4e:5f";
    public final ProviderServer provider;
    public final BackendServer backend;

    public StandIns() throws Exception {
        provider = new ProviderServer(Paths.get("stubs/data/provider.json"));
        provider.start(0);
        backend = new BackendServer(Paths.get("stubs/data/backend.json"), provider.url());
        backend.start(0);
        System.setProperty("jalronor.backend", backend.url());
    }

    /** The Xtream playlist URL that the backend seeds for {@link #MAC}. */
    public String xtreamUrl() {
        return provider.url() + "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts";
    }

    public void stop() {
        backend.stop();
        provider.stop();
    }
}
