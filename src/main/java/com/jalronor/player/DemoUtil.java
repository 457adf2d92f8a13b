package com.jalronor.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * Player singletons shared by the whole app, each made on first use.
 */
public final class DemoUtil {
    private static DataSource.Factory dataSourceFactory;
    private static DownloadTracker downloadTracker;

    private DemoUtil() {
    }

    /**
     * With preferExtensionRenderer, extension renderers are tried before the platform ones.
     */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        int extensionRendererMode = preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(extensionRendererMode);
    }

    /**
     * Reads local and asset URIs directly and everything else over HTTP.
     */
    public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
        if (dataSourceFactory == null) {
            dataSourceFactory = new DefaultDataSource.Factory(context.getApplicationContext(), new DefaultHttpDataSource.Factory());
        }
        return dataSourceFactory;
    }

    public static synchronized DownloadTracker getDownloadTracker(Context context) {
        if (downloadTracker == null) {
            // Without the download database nothing was ever downloaded, so there is no index to read.
            downloadTracker = new DownloadTracker(context.getDatabasePath(StandaloneDatabaseProvider.DATABASE_NAME).exists()
                    ? new DefaultDownloadIndex(new StandaloneDatabaseProvider(context.getApplicationContext())) : null);
        }
        return downloadTracker;
    }
}
