/*
 * Converts one StatusBarNotification into a GetSetNotification holding the package name, ticker
 * text, body text and a PNG icon, and inserts it at the front of a list owned by the caller. The
 * icon is the notification's large icon when present. Otherwise it is the small icon, loaded from
 * the posting app's resources and drawn to a bitmap if needed. Because each entry goes to index 0,
 * a caller that feeds notifications in order gets them back reversed.
 */
package com.dorlador.screen.always.on.display.jzz_services;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.dorlador.screen.always.on.display.jzz_adapter.GetSetNotification;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class Noti_Receiver {
    public ArrayList<GetSetNotification> models;

    public void collectNotification(Context context, StatusBarNotification statusBarNotification, ArrayList<GetSetNotification> models) {

        Log.i("iaminn", "notiiiiiii  Receiver = m8704a");

        // Keeps the caller's list so that addNotification, called at the end, inserts into it.
        this.models = models;

        String tickerText;
        String packageName = statusBarNotification.getPackageName();
        Log.i("iaminn", "notiiiiiii  Receiver = statusBarNotification = " + packageName);
        if (statusBarNotification.getNotification().tickerText != null) {
            tickerText = statusBarNotification.getNotification().tickerText.toString();
            Log.i("iaminn", "notiiiiiii  Name = " + tickerText);

        } else {
            tickerText = "";
        }

        byte[] iconBytes = null;
        // An icon that can't be had leaves drawable null: the entry is still added, with no icon
        // unless it has a large one.
        Drawable drawable = null;
        try {
            // The small icon id belongs to the posting app, so it is resolved through a context
            // created for that package rather than this app's resources.
            Context packageContext = context.createPackageContext(packageName, 0);
            drawable = packageContext.getResources().getDrawable(statusBarNotification.getNotification().icon);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            e.printStackTrace();
        }


        if (statusBarNotification.getNotification().largeIcon != null) {

            Bitmap largeIcon = statusBarNotification.getNotification().largeIcon;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value is ignored and the image keeps full detail.
            largeIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
            iconBytes = out.toByteArray();
            Log.i("iaminn", "New Notification bArr = " + iconBytes);

        } else if (drawable != null) {
            try {
                Bitmap bm;
                if (drawable instanceof BitmapDrawable) {
                    bm = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // A drawable that is not a bitmap, such as a vector icon, is rendered onto a
                    // canvas at its intrinsic size. A drawable with no intrinsic size (-1) makes
                    // createBitmap throw, and the catch leaves iconBytes null.
                    bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bm);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }


                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 5, stream);
                iconBytes = stream.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String text;
        try {
            // When EXTRA_TEXT is absent, get returns null and toString throws, so in that case the
            // catch below is what sets text to "".
            if (statusBarNotification.getNotification().extras.get(Notification.EXTRA_TEXT).toString() != null) {
                text = statusBarNotification.getNotification().extras.get(Notification.EXTRA_TEXT).toString();
                Log.i("iaminn", "New Notification str4 = " + text);

            } else {
                text = "";
            }
        } catch (Exception e) {
            text = "";
            Log.i("iaminn", "New Notification ERROR = " + e);

        }
        addNotification(context, tickerText, text, iconBytes, packageName);


    }

    public void addNotification(Context context, String name, String title, byte[] iconBytes, String packageName) {

        GetSetNotification model = new GetSetNotification();


        Log.i("iaminn", "Name = " + name);
        Log.i("iaminn", "Text = " + title);
        Log.i("iaminn", "package name = " + packageName);
        Log.i("iaminn", "byte array  = " +  iconBytes);

        model.setPackageName(packageName);
        model.setName(name);
        model.setTitle(title);
        model.setIconBytes(iconBytes);

        Log.i("iaminn", "Name after trim  = " + name);
        // Index 0 puts the latest addition first: notifications A, B, C collected in that order
        // end up as C, B, A.
        models.add(0, model);
    }
}
