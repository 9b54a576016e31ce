package com.dorlador.screen.always.on.display.jzz_adapter;

/**
 * Holds one notification: its package, title, name, icon as encoded image bytes, and time.
 */
public class GetSetNotification {

    String pakage;
    String title , name;
    /**
     * Decoded with BitmapFactory by ListNotifiAdapter. A null value leaves the row without an
     * icon.
     */
    byte[] imaBitmap;
    long time;


    public byte[] getImaBitmap() {
        return imaBitmap;
    }

    public void setImaBitmap(byte[] imaBitmap) {
        this.imaBitmap = imaBitmap;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPakage() {
        return pakage;
    }

    public void setPakage(String pakage) {
        this.pakage = pakage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
