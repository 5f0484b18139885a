/*
 * Decodes the requested asset once in onCreate and hands it to GlowView, which becomes the whole
 * content view. GlowView works out where the scaled picture goes in onSizeChanged and gathers
 * every touch into one Path in onTouchEvent. Each redraw paints the picture first and the path
 * over it. The strokes exist only in that Path, so a recreated activity starts with none.
 */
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
            // Without the "gambar" extra the name becomes "img/null". A missing asset throws an
            // IOException that is only logged, so picture stays null and the screen shows black
            // with strokes.
            InputStream in = getAssets().open("img/" + getIntent().getStringExtra("gambar"));
            // decodeStream gives null for data it cannot decode, which ends the same way as a
            // missing file.
            picture = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setContentView(new GlowView(this, picture));
    }

    static class GlowView extends View {
        private final Bitmap picture;
        /** Where the picture is drawn: fitted to the view and centred, set when its size changes. */
        private final RectF fitted = new RectF();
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
            // 12 dp in pixels: at density 2 the stroke is 24 px wide.
            glow.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
            // The blur radius equals the stroke width. SOLID keeps the stroke itself opaque and
            // adds the blurred halo outside it.
            glow.setMaskFilter(new BlurMaskFilter(glow.getStrokeWidth(), BlurMaskFilter.Blur.SOLID));
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            // With no picture, fitted stays all zeros; onDraw skips the bitmap then, so the empty
            // rectangle is never drawn into.
            if (picture == null) return;
            // The smaller ratio makes the whole picture fit, and the leftover space is split
            // evenly. Example: a 1080x1920 view and a 500x500 picture give scale min(2.16, 3.84) =
            // 2.16, a 1080x1080 image, left 0 and top (1920 - 1080) / 2 = 420.
            float scale = Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
            float left = (width - picture.getWidth() * scale) / 2;
            float top = (height - picture.getHeight() * scale) / 2;
            fitted.set(left, top, left + picture.getWidth() * scale, top + picture.getHeight() * scale);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (picture != null) canvas.drawBitmap(picture, null, fitted, null);
            canvas.drawPath(strokes, glow);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new subpath, so separate touches stay unconnected. Every other action,
            // UP included, adds a line to the event's point. If the first event seen is not DOWN,
            // the first line starts at (0, 0).
            if (event.getAction() == MotionEvent.ACTION_DOWN) strokes.moveTo(event.getX(), event.getY());
            else strokes.lineTo(event.getX(), event.getY());
            invalidate();
            // Claiming the DOWN event is what makes the view receive the later MOVE and UP events
            // of the gesture.
            return true;
        }
    }
}
