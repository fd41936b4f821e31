/*
 * Checks that WordsSoundManager.LoadToCach stores a word's sound as a WAV file under words/a in
 * the app's files directory when internet use is on and internal storage has room, and stores
 * nothing when the option is off.
 */
package ru.valrarex.polyglotfree.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import ru.valrarex.polyglotfree.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class WordsSoundManagerTest extends ServerTestBase {

    private final File cached = new File(ctx().getFilesDir(), "words/a/apple.snd");

    /** Internal storage with 400 MB free, which lets the manager cache sounds there. */
    private static void roomInInternalStorage() {
        // With Robolectric's default 4096-byte blocks, 100000 available blocks give 409,600,000
        // bytes, about 400 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 200000, 100000, 100000);
    }

    @Test
    public void wordSoundIsDownloadedIntoCache() throws Exception {
        roomInInternalStorage();
        setOption("useInternet", 1);
        new WordsSoundManager(ctx()).LoadToCach("apple");
        idle();
        byte[] wav = Files.readAllBytes(cached.toPath());
        // A WAV file starts with the ASCII bytes RIFF.
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertTrue(wav.length > 1000);
    }

    @Test
    public void nothingIsDownloadedWithInternetOff() {
        roomInInternalStorage();
        // useInternet is never set in this test.
        new WordsSoundManager(ctx()).LoadToCach("apple");
        idle();
        assertFalse(cached.exists());
    }
}
