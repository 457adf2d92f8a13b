/*
 * Base for HTTP commands: the constructor builds a DefaultHttpClient and keeps the server URL and
 * request parameters for subclasses to use. Here execute returns null; LoadM3UItemsCommand
 * overrides it with a narrower return type.
 */
package com.jalronor.net;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;

public class BaseCommand {

    private Integer timeOut = 60000;
    protected HttpClient client;

    protected ArrayList<NameValuePair> params;
    protected String urlServer;

    public BaseCommand(String urlServer, ArrayList<NameValuePair> params) {
        client = new DefaultHttpClient();
        // Field initializers run before this body, so timeOut is already 60000 ms for the connect,
        // socket and connection-manager timeouts.
        HttpConnectionParams.setConnectionTimeout(client.getParams(), timeOut);
        HttpConnectionParams.setSoTimeout(client.getParams(), timeOut);
        ConnManagerParams.setTimeout(client.getParams(), timeOut);

        this.urlServer = urlServer;
        this.params = params;

    }

    public Object execute() throws IOException, JSONException {
        return null;
    }

}
