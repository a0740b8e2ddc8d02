// Stands in for the device's GPU and GL thread: drives the launcher's renderer, touches and keys under Robolectric.
package device;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.IxneBex.coolgame5.MainActivity;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvilia.menu.MenuJM;
import com.fenvilia.menu.MenuManage;
import com.lee.planegame_hd_YD.MyGdxGame;

public class Device {
	public MainActivity activity;
	public AndroidGraphics graphics;
	private GL10 gl10;
	private long last;
	private int ids;

	public static Device launch() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Device d = new Device();
		d.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		d.graphics = (AndroidGraphics) d.activity.getGraphics();
		d.graphics.setGL20(d.gl20());
		d.gl10 = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] { GL10.class },
				(p, m, a) -> m.getName().equals("glGetString") ? "OpenGL ES 2.0" : zero(m.getReturnType()));
		d.graphics.onSurfaceCreated(d.gl10, null);
		d.graphics.onSurfaceChanged(d.gl10, 480, 800);
		d.idle();
		return d;
	}

	private GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] { GL20.class }, (p, m, a) -> {
			String n = m.getName();
			if (n.equals("glGetIntegerv") || n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) {
				int pname = (Integer) a[a.length - 2];
				IntBuffer b = (IntBuffer) a[a.length - 1];
				// Compile and link status read back as success every time, and the maximum texture
				// size is fixed at 4096, unlike a real driver, which reports what it actually
				// compiled and supports.
				int v = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1
						: pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0;
				b.put(b.position(), v);
				return null;
			}
			if (n.startsWith("glGen") || n.startsWith("glCreate")) {
				if (m.getReturnType() == int.class) return ++ids;
				IntBuffer b = (IntBuffer) a[a.length - 1];
				for (int i = b.position(); i < b.limit(); i++) b.put(i, ++ids);
				return null;
			}
			// Every other GL call draws nothing and returns an empty string, zero, false or null.
			return m.getReturnType() == String.class ? "" : zero(m.getReturnType());
		});
	}

	private static Object zero(Class<?> r) {
		if (r == boolean.class) return false;
		if (r == int.class) return 0;
		if (r == float.class) return 0f;
		if (r == long.class) return 0L;
		return null;
	}

	public void frame() {
		long wait = 16 - (System.currentTimeMillis() - last);
		if (wait > 0) try { Thread.sleep(wait); } catch (InterruptedException e) { }
		last = System.currentTimeMillis();
		graphics.onDrawFrame(gl10);
		idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** Runs frames until cond holds, at most max; true when it held. */
	public boolean until(BooleanSupplier cond, int max) {
		for (int i = 0; i < max && !cond.getAsBoolean(); i++) frame();
		return cond.getAsBoolean();
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public View view() {
		return graphics.getView();
	}

	private void touch(int action, float x, float y, long down) {
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		view().dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y, down);
		frame();
		touch(MotionEvent.ACTION_UP, x, y, down);
		frame();
	}

	/** Taps the centre of an actor on a 480x800 stage. */
	public void tap(Actor a) {
		Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		tap(c.x, 800 - c.y);
	}

	public void drag(float x0, float y0, float x1, float y1, int steps) {
		long down = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x0, y0, down);
		frame();
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, down);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x1, y1, down);
		frame();
	}

	public void back() {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** Launches the app and waits until the main menu's buttons have slid in. */
	public static Device toMenu() {
		Device d = launch();
		if (!d.until(() -> MyGdxGame.GAME_state == MyGdxGame.GAME_MENU && MenuManage.manage != null
				&& find(MenuManage.manage.stage, MenuJM.class) != null, 1200)) throw new AssertionError("no main menu");
		d.frames(40);
		return d;
	}

	/** The first actor of that class in the group, or null. */
	public static <T> T find(Group g, Class<T> c) {
		for (Actor a : g.getChildren()) if (c.isInstance(a)) return c.cast(a);
		return null;
	}

	public static <T> T find(Stage stage, Class<T> c) {
		return find(stage.getRoot(), c);
	}

	/** A private field of the game's own object, read for a test's check. */
	public static Object field(Object o, String name) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static int state() {
		return MyGdxGame.GAME_state;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
