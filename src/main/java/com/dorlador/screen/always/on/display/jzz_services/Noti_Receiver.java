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

    public void collectNotification(Context context, StatusBarNotification statusBarNotification, ArrayList<GetSetNotification> modelss) {

        Log.i("iaminn", "notiiiiiii  Receiver = m8704a");

        models = modelss;

        String str2;
        String str3 = statusBarNotification.getPackageName();
        Log.i("iaminn", "notiiiiiii  Receiver = statusBarNotification = " + str3);
        if (statusBarNotification.getNotification().tickerText != null) {
            str2 = statusBarNotification.getNotification().tickerText.toString();
            Log.i("iaminn", "notiiiiiii  Name = " + str2);

        } else {
            str2 = "";
        }

        Context createPackageContext;
        byte[] bArr = null;
        // An icon that can't be had leaves drawable null: the entry is still added, with no icon
        // unless it has a large one.
        Drawable drawable = null;
        try {
            createPackageContext = context.createPackageContext(statusBarNotification.getPackageName(), 0);
            drawable = createPackageContext.getResources().getDrawable(statusBarNotification.getNotification().icon);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            e.printStackTrace();
            createPackageContext = null;
        }


        if (statusBarNotification.getNotification().largeIcon != null) {

            Bitmap icon2 = statusBarNotification.getNotification().largeIcon;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            icon2.compress(Bitmap.CompressFormat.PNG, 100, out);
            bArr = out.toByteArray();
            Log.i("iaminn", "New Notification bArr = " + bArr);

        } else if (drawable != null) {
            try {
                Bitmap bm;
                if (drawable instanceof BitmapDrawable) {
                    bm = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bm);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }


                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 5, stream);
                bArr = stream.toByteArray();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        String obj;
        try {
            if (statusBarNotification.getNotification().extras.get(Notification.EXTRA_TEXT).toString() != null) {
                obj = statusBarNotification.getNotification().extras.get(Notification.EXTRA_TEXT).toString();
                Log.i("iaminn", "New Notification str4 = " + obj);

            } else {
                obj = "";
            }
        } catch (Exception e) {
            obj = "";
            Log.i("iaminn", "New Notification ERROR = " + e);

        }
        addNotification(context, str2, obj, bArr, str3);


    }

    public void addNotification(Context context, String str, String str2, byte[] bArr, String str3) {

        GetSetNotification model = new GetSetNotification();


        Log.i("iaminn", "Name = " + str);
        Log.i("iaminn", "Text = " + str2);
        Log.i("iaminn", "package name = " + str3);
        Log.i("iaminn", "byte array  = " +  bArr);

        model.setPakage(str3);
        model.setName(str);
        model.setTitle(str2);
        model.setImaBitmap( bArr);

        Log.i("iaminn", "Name after trim  = " + str);
        models.add(0, model);
    }
}
