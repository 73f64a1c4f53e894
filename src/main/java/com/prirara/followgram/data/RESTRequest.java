/*
 * Retrofit GET to /getid, returning the server's id in ServerSettings.
 */
package com.prirara.followgram.data;

import retrofit.http.GET;

public interface RESTRequest {
    @GET("/getid")
    ServerSettings getServerSettings();

    class ServerSettings {
        public int id;
    }
}
