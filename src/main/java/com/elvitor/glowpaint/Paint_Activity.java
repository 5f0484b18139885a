package com.elvitor.glowpaint;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picture named under "gambar" from the "img" assets, fitted to the screen, and paints
 * glowing strokes on it where the finger moves.
 */
public class Paint_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = null;
        try {
            InputStream in = getAssets().open("img/" + getIntent().getStringExtra("gambar"));
            picture = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setContentView(new GlowView(this, picture));
    }

    static class GlowView extends View {
        private final Bitmap picture;
        private final Path strokes = new Path();
        private final Paint glow = new Paint(Paint.ANTI_ALIAS_FLAG);

        GlowView(Context context, Bitmap picture) {
            super(context);
            this.picture = picture;
            setBackgroundColor(Color.BLACK);
            glow.setColor(Color.CYAN);
            glow.setStyle(Paint.Style.STROKE);
            glow.setStrokeCap(Paint.Cap.ROUND);
            glow.setStrokeJoin(Paint.Join.ROUND);
            glow.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
            glow.setMaskFilter(new BlurMaskFilter(glow.getStrokeWidth(), BlurMaskFilter.Blur.SOLID));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (picture != null) {
                float scale = Math.min((float) getWidth() / picture.getWidth(),
                        (float) getHeight() / picture.getHeight());
                float left = (getWidth() - picture.getWidth() * scale) / 2;
                float top = (getHeight() - picture.getHeight() * scale) / 2;
                canvas.drawBitmap(picture, null, new RectF(left, top,
                        left + picture.getWidth() * scale, top + picture.getHeight() * scale), null);
            }
            canvas.drawPath(strokes, glow);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) strokes.moveTo(event.getX(), event.getY());
            else strokes.lineTo(event.getX(), event.getY());
            invalidate();
            return true;
        }
    }
}
