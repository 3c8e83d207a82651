// Stand-in for the vivo push SDK com.vivo.push, which no registry serves; plain, no service behind it.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String title;
    private String content;
    private String skipContent;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSkipContent() {
        return skipContent;
    }
}
