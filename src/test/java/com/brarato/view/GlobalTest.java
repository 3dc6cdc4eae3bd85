/*
 * Checks two helpers of Global: serializeData puts its seven string arguments into one JSON object
 * under fixed keys, and ConvertImageToString reads an image file and returns it as Base64-encoded
 * JPEG.
 */
package com.brarato.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {

    @Test
    public void serializeDataKeepsEveryField() throws Exception {
        JSONObject json = Global.serializeData("Plant 1", "Endemics", "-20.25", "57.5", "3569", "now", "aW1n");
        // The exact string also pins the key names, such as "long" for longitude and "date_time".
        assertEquals("{\"species_name\":\"Plant 1\",\"species_type\":\"Endemics\",\"lat\":\"-20.25\",\"long\":\"57.5\","
                + "\"imei\":\"3569\",\"date_time\":\"now\",\"image\":\"aW1n\"}", json.toString());
    }

    @Test
    public void convertImageToStringGivesBase64Jpeg() throws Exception {
        File png = File.createTempFile("plant", ".png");
        // An 8 by 8 solid red PNG on disk gives the converter a known input file.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] jpeg = Base64.decode(Global.ConvertImageToString(png.getPath()), Base64.DEFAULT);
        // Every JPEG stream starts with the bytes FF D8, so a PNG copied through unchanged would
        // fail here.
        assertTrue(jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(8, back.getWidth());
        // JPEG is lossy, so the red channel is only required to stay above 200 rather than equal
        // 255.
        assertTrue(Color.red(back.getPixel(4, 4)) > 200);
    }
}
