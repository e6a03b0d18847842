// Stand-in for the VLC player library's listener (org.videolan.vlc): the events the screens listen for.
package org.videolan.vlc.listener;

public interface MediaListenerEvent {

    void eventBuffing(float buffing, boolean show);

    void eventPlayInit(boolean openClose);

    void eventStop(boolean isPlayError);

    void eventError(int error, boolean show);

    void eventPlay(boolean isPlaying);
}
