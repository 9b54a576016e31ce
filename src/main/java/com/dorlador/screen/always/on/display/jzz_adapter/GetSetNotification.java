/*
 * Holds one captured notification as plain fields: the source package name, a title, a name, the
 * icon as encoded image bytes and a long time. Each field has a getter and a setter, and no value
 * is checked, so any field is null or zero until set.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

public class GetSetNotification {

    String packageName;
    String title , name;
    /**
     * Encoded image data, which ListNotifiAdapter turns back into a Bitmap with
     * BitmapFactory.decodeByteArray.
     */
    byte[] iconBytes;
    long time;


    public byte[] getIconBytes() {
        return iconBytes;
    }

    public void setIconBytes(byte[] iconBytes) {
        this.iconBytes = iconBytes;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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
