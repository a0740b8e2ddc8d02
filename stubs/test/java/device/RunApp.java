// Stands in for starting the app on a device: launches it and runs frames for -Dseconds=N (default 10), printing each screen reached.
package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lee.planegame.music.MyMusic;
import com.lee.planegame_hd_YD.MyGdxGame;

@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void run() {
		Device d = Device.launch();
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 10);
		String shown = null;
		int frames = 0;
		while (System.currentTimeMillis() < end && !d.activity.isFinishing()) {
			String now = "state " + MyGdxGame.GAME_state + " " + (MyGdxGame.MGG == null || MyGdxGame.MGG.getScreen() == null
					? "-" : MyGdxGame.MGG.getScreen().getClass().getSimpleName());
			if (!now.equals(shown)) System.out.println("[RunApp] " + now);
			shown = now;
			d.frame();
			frames++;
		}
		System.out.println("[RunApp] end after " + frames + " frames: " + shown + (d.activity.isFinishing() ? " (finishing)" : "")
				+ (MyGdxGame.GAME_state >= 1 ? ", music playing: " + MyMusic.getMusic().music.isPlaying() : ""));
	}
}
