package com.weldetec.ima.member.android.services.http;

import java.io.InputStream;

/**
 * Status code, body stream and x-timestamp header of one HTTPSClient.Post. The entity is null when
 * the server sent no body.
 */
public class HttpResponse {
    private int statusCode;
    private InputStream entity;
    private String timestamp;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public InputStream getEntity() {
        return entity;
    }

    public void setEntity(InputStream entity) {
        this.entity = entity;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
