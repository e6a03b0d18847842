// Stand-in for the VLC player library's listener (org.videolan.vlc), which no reachable Maven repository serves: the
// player events a VlcVideoView reports.
package org.videolan.vlc.listener;

public interface MediaListenerEvent {

    void eventBuffing(float buffing, boolean show);

    void eventPlayInit(boolean openClose);

    void eventStop(boolean isPlayError);

    void eventError(int error, boolean show);

    void eventPlay(boolean isPlaying);
}
