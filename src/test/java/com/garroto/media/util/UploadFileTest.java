/*
 * Checks that an UploadFileList sends its files one after another to a local SampleRelay. The test
 * records the listener's start and completed calls and expects them per file, in list order. It
 * then takes the relay's data frames for the first file, drops the first STORAGE_DATA_LENGTH bytes
 * of each frame, and joins the rest. The joined bytes must equal the file's contents.
 */
package com.garroto.media.util;

import android.app.Application;

import com.garroto.media.Channel;
import com.garroto.media.SampleRelay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.garroto.media.SampleRelay.await;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theListUploadsEachFileToTheEndInTurn() throws Exception {
        byte[] big = new byte[150 * 1024]; // two chunks
        // A fixed seed gives the same contents on every run, so a failure can be repeated.
        new Random(1).nextBytes(big);
        File a = tmp.newFile("a.mp4");
        File b = tmp.newFile("b.jpg");
        Files.write(a.toPath(), big);
        Files.write(b.toPath(), new byte[]{1, 2, 3});
        // The test keeps this context so that, after the upload, its mResponse.mID names the relay
        // channel that holds a.mp4's frames.
        UploadFile.UploadFileContext ca = new UploadFile.UploadFileContext();
        // The listener may add to this list on another thread while await reads it, so the list
        // must allow concurrent adds and reads.
        List<String> calls = new CopyOnWriteArrayList<>();
        try (SampleRelay relay = new SampleRelay()) {
            UploadFileList list = new UploadFileList(new Channel("127.0.0.1", relay.port()),
                    Arrays.asList(a.getPath(), b.getPath()), Arrays.asList(ca, new UploadFile.UploadFileContext()));
            // A dynamic proxy implements every listener method at once. It records each call
            // except progress as the method name plus the name of the File in its second argument.
            // Returning null works only while the methods are void.
            list.setUploadFileListener((UploadFile.OnUploadFileListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{UploadFile.OnUploadFileListener.class}, (proxy, method, args) -> {
                        if (!method.getName().equals("onUploadFileProgress")) {
                            calls.add(method.getName() + " " + ((File) args[1]).getName());
                        }
                        return null;
                    }));
            list.open();
            // Two files, each with a start call and a completed call, give the four expected
            // entries.
            await(() -> calls.size() == 4);
            assertEquals(Arrays.asList("onUploadFileStart a.mp4", "onUploadFileCompleted a.mp4",
                    "onUploadFileStart b.jpg", "onUploadFileCompleted b.jpg"), calls);
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            // Every frame must have type 3. Its payload starts after the first STORAGE_DATA_LENGTH
            // bytes and is appended in the order the relay received it.
            for (SampleRelay.Frame f : relay.received(ca.mResponse.mID + "/data")) {
                assertEquals(3, f.type);
                got.write(f.data, UploadFile.STORAGE_DATA_LENGTH, f.data.length - UploadFile.STORAGE_DATA_LENGTH);
            }
            assertArrayEquals(big, got.toByteArray());
        }
    }
}
