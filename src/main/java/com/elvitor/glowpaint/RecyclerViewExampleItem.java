/*
 * Builds a list row as a frame holding one ImageView that spans the row's width at a fixed 160 dp
 * height. bind decodes the named asset on the calling thread and shows it in that view.
 */
package com.elvitor.glowpaint;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One row of the picture list: the thumbnail of a picture from the "img" assets.
 */
public class RecyclerViewExampleItem extends FrameLayout {
    public ImageView img;

    public RecyclerViewExampleItem(Context context) {
        super(context);
        // Uses RecyclerView's own layout params, so an adapter can return this row directly as an
        // item view.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        img = new ImageView(context);
        // At density 3, 160 dp is 480 px.
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        addView(img, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void bind(String name) {
        try {
            // On an IOException the image keeps whatever bitmap it already had.
            InputStream in = getContext().getAssets().open("img/" + name);
            img.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
