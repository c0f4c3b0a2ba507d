// Stand-in: the YouTube player bridge's callback bodies (private in the served library), which the
// optimiser copied into DispatchRunnable: each hands one player event to every listener.
package player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public final class YouTubePlayerBridge {
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks owner;

    public YouTubePlayerBridge(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks owner) {
        this.owner = owner;
    }

    public static void d(YouTubePlayerBridge bridge, PlayerConstants.PlaybackQuality quality) {
        YouTubePlayer player = bridge.owner.getInstance();
        for (YouTubePlayerListener listener : bridge.owner.getListeners()) {
            listener.onPlaybackQualityChange(player, quality);
        }
    }

    public static void j(YouTubePlayerBridge bridge, PlayerConstants.PlaybackRate rate) {
        YouTubePlayer player = bridge.owner.getInstance();
        for (YouTubePlayerListener listener : bridge.owner.getListeners()) {
            listener.onPlaybackRateChange(player, rate);
        }
    }

    public static void c(YouTubePlayerBridge bridge, String videoId) {
        YouTubePlayer player = bridge.owner.getInstance();
        for (YouTubePlayerListener listener : bridge.owner.getListeners()) {
            listener.onVideoId(player, videoId);
        }
    }

    public static void e(YouTubePlayerBridge bridge, PlayerConstants.PlayerError error) {
        YouTubePlayer player = bridge.owner.getInstance();
        for (YouTubePlayerListener listener : bridge.owner.getListeners()) {
            listener.onError(player, error);
        }
    }

    public static void i(YouTubePlayerBridge bridge, PlayerConstants.PlayerState state) {
        YouTubePlayer player = bridge.owner.getInstance();
        for (YouTubePlayerListener listener : bridge.owner.getListeners()) {
            listener.onStateChange(player, state);
        }
    }
}
