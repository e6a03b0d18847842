/*
 * Static helper that takes or gives up transient audio focus for the music stream. A true result
 * means the system returned AUDIOFOCUS_REQUEST_GRANTED.
 */
package com.example.uilibrary.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;

public class MediaUtils
{

    /**
     * Throws so that no instance can ever be made, even through reflection.
     */
    private MediaUtils()
    {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    @TargetApi(8)
    public static boolean muteAudioFocus(Context context, boolean bMute)
    {
        boolean bool = false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (bMute)
        {
            // Passing a null listener means this code gets no callback if another app later takes
            // the focus back.
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        else
        {
            // Gives up the focus that was taken with the same null listener above.
            int result = am.abandonAudioFocus(null);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return bool;
    }
}
