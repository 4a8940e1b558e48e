package com.lordator.syz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Test helper: pictures on external storage, picked through the image selector; views by type. */
public final class Photos {
    private Photos() {
    }

    /** A noisy picture on external storage; 800 px a side makes it over 1 MB (needs native graphics). */
    public static void photo(String name, int side) throws IOException {
        // Seeded by the side so the same picture comes out every run; random noise keeps PNG
        // compression from shrinking it.
        Random random = new Random(side);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // Alpha is forced to opaque; only the colour bits are random.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the add tile, ticks every picture the selector lists and hands the result back. */
    public static void pick(Activity screen) {
        View photos = screen.findViewById(R.id.mPhotoRecycler);
        // The add tile is the last tile of the last row.
        ViewGroup tiles = (ViewGroup) Idle.row(photos, Idle.rows(photos) - 1);
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.iv_photo).performClick();
        // Opening the selector is only recorded, so it is built here from the recorded intent.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ListView images = find(selector.getWindow().getDecorView(), ListView.class);
        // Ticks every picture the selector lists, whatever the count.
        for (int i = 0; i < images.getCount(); i++) {
            images.setItemChecked(i, true);
        }
        find(selector.getWindow().getDecorView(), Button.class).performClick();
        // Delivers the selector's result code and data back to the screen as the platform would.
        shadowOf(screen).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** The first view of this type under a view. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: the view itself, then its children in order, so the first match in layout
        // order wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view of this type is found.
        return null;
    }
}
