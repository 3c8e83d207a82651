// Stand-in for the push aggregation SDK com.mixpush.core, which no registry serves; plain, no service behind it.
package com.mixpush.core;

public class MixPushMessage {
    private String platform;
    private String title;
    private String description;
    private String payload;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "MixPushMessage{platform=" + platform + ", title=" + title + ", description=" + description
                + ", payload=" + payload + "}";
    }
}
