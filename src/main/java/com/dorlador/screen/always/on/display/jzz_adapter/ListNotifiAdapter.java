/*
 * Shows a list of GetSetNotification items as icon cells, building each cell from a new layout.
 * For each item it decodes the stored icon bytes into a Bitmap and tints it white. Items from one
 * named package get no icon and have their image view hidden. The list passed in is read directly,
 * so its count and items are read afresh on each call.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorlador.screen.always.on.display.R;

import java.util.List;

public class ListNotifiAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied. A null list makes getCount throw.
     */
    private List<GetSetNotification> listNoti;
    private Context context;

    public ListNotifiAdapter(List<GetSetNotification> listNoti, Context context) {
        this.listNoti = listNoti;

        this.context = context;
    }

    @Override
    public int getCount() {
        return listNoti.size();
    }

    @Override
    public Object getItem(int position) {
        return listNoti.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater comes from the parent's context, not the stored context field, and is
        // fetched again for every cell.
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The incoming convertView is replaced with a fresh inflation, so cells are never reused.
        convertView = inflater.inflate(R.layout.content_grid_noti, null);

        String packageName = listNoti.get(position).getPackageName();


        ImageView imgNoti = convertView.findViewById(R.id.img_noti);
        // The package name must be non-null, since equals is called on it. For this one package
        // the image view is set to GONE and no bytes are decoded.
        if (packageName.equals("com.sink.apps.always.on.display.amoled")) {

            imgNoti.setVisibility(View.GONE);

        } else {
            try {

                // decode the stored icon and tint it white
                if (listNoti.get(position).getIconBytes() != null) {
                    // decodeByteArray returns null when the bytes are not a decodable image, and
                    // the next check skips that case.
                    Bitmap icon = BitmapFactory.decodeByteArray(listNoti.get(position).getIconBytes(), 0, listNoti.get(position).getIconBytes().length);
                    if (icon != null) {
                        imgNoti.setImageBitmap(icon);
                        // SRC_ATOP paints white only where the icon has alpha, so a colored icon
                        // shows as a white shape on a transparent background.
                        imgNoti.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    }
                }


            } catch (Exception e) {
                // Any failure is printed, and the cell keeps the default image from its layout.
                e.printStackTrace();
            }
        }


        return convertView;
    }

    /**
     * Copies sourceBitmap without its last column and row, so a 48x48 source gives 47x47; a source
     * one pixel wide or high would ask for a zero size. The copy is shown, then drawn onto itself
     * through LightingColorFilter(color, 1), which multiplies each channel by color's channel and
     * adds 1 to blue.
     */
    private void changeBitmapColor(Bitmap sourceBitmap, ImageView imgNoti, int color) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1);
        Paint p = new Paint();
        ColorFilter filter = new LightingColorFilter(color, 1);
        p.setColorFilter(filter);

        imgNoti.setImageBitmap(resultBitmap);

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, p);
    }


}
