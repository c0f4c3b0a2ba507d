// Stand-in: the YouTube player bridge's callback bodies (private in the served library), which the
// optimiser copied into DispatchRunnable: each hands one player event to every listener.
package player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.function.BiConsumer;

public final class YouTubePlayerBridge {
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks owner;

    public YouTubePlayerBridge(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks owner) {
        this.owner = owner;
    }

    public static void sendPlaybackQualityChange(YouTubePlayerBridge bridge, PlayerConstants.PlaybackQuality quality) {
        bridge.each((listener, player) -> listener.onPlaybackQualityChange(player, quality));
    }

    public static void sendPlaybackRateChange(YouTubePlayerBridge bridge, PlayerConstants.PlaybackRate rate) {
        bridge.each((listener, player) -> listener.onPlaybackRateChange(player, rate));
    }

    public static void sendVideoId(YouTubePlayerBridge bridge, String videoId) {
        bridge.each((listener, player) -> listener.onVideoId(player, videoId));
    }

    public static void sendError(YouTubePlayerBridge bridge, PlayerConstants.PlayerError error) {
        bridge.each((listener, player) -> listener.onError(player, error));
    }

    public static void sendStateChange(YouTubePlayerBridge bridge, PlayerConstants.PlayerState state) {
        bridge.each((listener, player) -> listener.onStateChange(player, state));
    }

    /** Hands the player to every listener. */
    private void each(BiConsumer<YouTubePlayerListener, YouTubePlayer> event) {
        YouTubePlayer player = owner.getInstance();
        for (YouTubePlayerListener listener : owner.getListeners()) {
            event.accept(listener, player);
        }
    }
}
