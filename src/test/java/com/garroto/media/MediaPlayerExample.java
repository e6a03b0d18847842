package com.garroto.media;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;

import com.garroto.media.ui.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodec.CodecConfig;

import java.io.File;

import static com.garroto.media.SampleRelay.await;

/**
 * Example of the library's use: a camera's live stream played in a VideoPlayer, a part of it
 * recorded to MP4. The camera is SampleRelay here; an app passes the live URL (or the Channel and
 * ResInfo) its platform gives it. Run with: mvn -q test -Dtest=MediaPlayerExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPlayerExample {

    @Test
    public void playAndRecord() throws Exception {
        // Robolectric's MediaCodec needs a decoder; on a device the hardware one decodes.
        ShadowMediaCodec.addDecoder("video/avc", new CodecConfig(1 << 16, 1 << 16, (in, out) -> out.put(in)));
        try (SampleRelay camera = new SampleRelay()) {
            // END_CLOSE shuts the relay's output after the 200 frames, which is what fires the
            // completion listener awaited below; at 5 ms a frame the stream lasts about a second.
            camera.serve("cam1", SampleRelay.END_CLOSE, SampleRelay.h264(200));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            VideoPlayer view = new VideoPlayer(activity, null);
            activity.setContentView(view);

            MediaPlayer player = new MediaPlayer(activity, "live://127.0.0.1:" + camera.port() + "?token=cam1");
            // A one-element array, because the lambda may only capture an effectively final local.
            boolean[] ended = {false};
            player.registerCompletionListener(mp -> ended[0] = true);
            view.attachMediaPlayer(player); // starts the player once the view's surface is there:
            view.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480); // as a device's window would

            File h264 = new File(activity.getCacheDir(), "clip.h264");
            File mp4 = new File(activity.getCacheDir(), "clip.mp4");
            player.StartRecord(1, h264.getPath());
            // Waits until frames reach the file, so the recording is not empty when stopped.
            await(() -> h264.length() > 0);
            // About 60 more frames at the relay's 5 ms pace go into the clip.
            Thread.sleep(300);
            // Must run while frames still arrive; after the stream ends no frame would trigger the
            // conversion.
            player.StopRecord(2, mp4.getPath()); // converted on the next frame
            await(player::getSaveMp4);
            await(() -> ended[0]);
            // Only after completion, so the MP4 is written before the player stops.
            view.unattachMediaPlayer(); // stops the player
            System.out.println("recorded " + mp4 + ": " + mp4.length() + " bytes");
        }
    }
}
