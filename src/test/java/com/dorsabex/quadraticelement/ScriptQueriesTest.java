/*
 * Checks the queries Util offers the script against Robolectric's package manager, settings and
 * file system. The app facts come from the build's manifest and resources. The installed-app and
 * permission answers change once the shadows install packages or grant permissions. savePicture is
 * checked on the file itself, on the content resolver and on the broadcasts sent.
 */
package com.dorsabex.quadraticelement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 8 to 12: the script's queries, permission check, save picture and script log. */
public class ScriptQueriesTest extends AppTestBase {

    @Test
    public void appFacts() {
        // Writing the setting first makes the Android ID that Util returns predictable.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // These expected values come from the build's manifest and resources, so changing them
        // there means changing them here as well.
        assertEquals("Quadratic Element", Util.getGameName());
        assertEquals("6.6.3", Util.getVersionName());
        assertEquals(663, Util.getVersionCode());
        assertEquals("com.brarera.njcs.promoter", Util.getPKGName());
        assertEquals("a1b2c3", Util.getAndroidID());
        assertEquals("APP_PROMOTER", Util.getChannel());
    }

    @Test
    public void qqAndWechatSetUp() {
        assertEquals("1000000000", Util.getQqAppId());
        assertEquals("qqAppSecretPlaceholder", Util.getQqSecret());
        assertEquals("wx0000000000000000", Util.getWxAppId());
        // Neither package is installed on a fresh Robolectric device, so both checks answer 0.
        assertEquals(0, Util.getQQCanShow());
        assertEquals(0, Util.getWXCanShow());
        for (String name : new String[] {"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Bare PackageInfo entries under the two package names are enough to turn both answers
            // to 1.
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        assertEquals(1, Util.getQQCanShow());
        assertEquals(1, Util.getWXCanShow());
    }

    @Test
    public void permissionCheck() {
        // The script passes the short name, and it is matched against the full android.permission
        // name that is granted next.
        assertEquals(0, Util.checkIsGrandPermission("WRITE_EXTERNAL_STORAGE"));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(1, Util.checkIsGrandPermission("WRITE_EXTERNAL_STORAGE"));
        // Granting one permission does not grant the others.
        assertEquals(0, Util.checkIsGrandPermission("CAMERA"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savePictureRewritesTheFileAsPngAndAddsItToTheGallery() throws Exception {
        File file = new File(activity.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 8 by 8 bitmap saved as JPEG at quality 90 gives a real image to convert.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // This JSON has no closing brace, so parsing fails and the file must stay unchanged, byte
        // for byte.
        Util.savePicture("{\"fileName\":\"shot\",\"filePath\":\"" + file.getPath() + "\"");
        assertArrayEquals(jpeg, Files.readAllBytes(file.toPath()));

        // With valid JSON the same file is overwritten in place with PNG data and keeps its .jpg
        // name.
        Util.savePicture("{\"fileName\":\"shot\",\"filePath\":\"" + file.getPath() + "\"}");
        byte[] png = Files.readAllBytes(file.toPath());
        // A PNG file starts with the byte 0x89, followed by the ASCII letters PNG.
        assertEquals((byte) 0x89, png[0]);
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        // Exactly one row is inserted through the content resolver.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        // The first broadcast asks the media scanner to scan the file's own Uri.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());

        File text = new File(activity.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "not an image".getBytes("US-ASCII"));
        // A file that does not decode as an image is left as it was.
        Util.savePicture("{\"fileName\":\"note\",\"filePath\":\"" + text.getPath() + "\"}");
        assertEquals("not an image", new String(Files.readAllBytes(text.toPath()), "US-ASCII"));
    }

    @Test
    public void printLogWritesTheScriptLine() {
        Util.print_log("hello from the script");
        // The script's message is logged after the [Javascript-Test-Print]=> prefix.
        assertEquals(1, logged("[Javascript-Test-Print]=> hello from the script"));
    }
}
