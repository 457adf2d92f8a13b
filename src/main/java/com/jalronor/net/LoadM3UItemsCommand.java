package com.jalronor.net;

import android.os.Build;
import android.util.Log;

import com.jalronor.apps.XtreamPlayerAPP;
import com.jalronor.utils.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import m3u.iptv.parser.M3UItem;
import m3u.iptv.parser.M3UToolSet;

import org.apache.http.NameValuePair;

public class LoadM3UItemsCommand extends BaseCommand {

    public LoadM3UItemsCommand(String urlServer, ArrayList<NameValuePair> params) {
        super(urlServer, params);
    }

    /**
     * Returns the items from a .m3u file named after the domain. The file is downloaded again when
     * it is missing or the stored date is not today.
     */
    @Override
    public List<M3UItem> execute() throws IOException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        File file = new File(Utils.getDefaultAssetsPath(XtreamPlayerAPP.getInstance()).getPath());
        if (!file.exists()) {
            file.mkdir();
        }
        File m3u;
        String playlistText = "";
        // From API 30 the file is stored in the app's external files directory instead of the
        // assets path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            m3u = new File(XtreamPlayerAPP.getInstance().getExternalFilesDir(null), Utils.getM3uDomain(urlServer) + ".m3u");
        } else {
            m3u = new File(file.getPath() + "/" + Utils.getM3uDomain(urlServer) + ".m3u");
        }

        Log.e("m3u", m3u.getPath() + "");
        // Dates are compared as yyyy-MM-dd, so at most one download per day. The stored date is
        // kept per playlist: its key ends with USER_ID, the playlist's domain.
        if (!m3u.exists() || !sdf.format(new Date()).equals(XtreamPlayerAPP.instance.getM3uDate())) {
            if (m3u.exists()) m3u.delete();
            // If the download fails, the error is passed on; no date and no file are stored, so the
            // next run downloads again.
            try {
                playlistText = XtreamPlayerAPP.instance.getApiClient().m3UPlaylist(urlServer);
            } catch (Exception e) {
                throw new IOException(e);
            }

            XtreamPlayerAPP.instance.setM3uDate(sdf.format(new Date()));

            saveToM3UFile(playlistText, m3u);

        }
        return M3UToolSet.load(m3u.getPath()).getItems();
    }

    /**
     * Overwrites outputFile with data. Errors are swallowed, but a failed write deletes the file, so
     * loading it fails and the next run downloads again.
     */
    private void saveToM3UFile(String data, File outputFile) throws IOException {

        try {

            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }

            BufferedWriter bw = new BufferedWriter(new FileWriter(outputFile));
            try {
                bw.write(data);
                System.out.println("File written Successfully");
            } catch (IOException ioe) {
                outputFile.delete();
            } finally {
                try {
                    bw.close();
                } catch (Exception ex) {
                    System.out.println("Error in closing the BufferedWriter" + ex);
                    outputFile.delete();
                }
            }
        } catch (Throwable ignored) {

        }
    }
}
