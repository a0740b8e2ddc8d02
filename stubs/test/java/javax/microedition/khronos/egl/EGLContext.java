// Stands in for the device's EGL (the framework's EGLImpl is native): every call answers true, one config.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	/**
	 * Unlike real EGL, every call here succeeds and eglChooseConfig ignores attributes, giving one
	 * empty config.
	 */
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, (proxy, m, a) -> {
				if (m.getName().equals("eglChooseConfig")) {
					EGLConfig[] configs = (EGLConfig[]) a[2];
					if (configs != null && configs.length > 0) configs[0] = new EGLConfig() {};
					((int[]) a[4])[0] = 1;
				}
				if (m.getName().equals("equals")) return proxy == a[0];
				Class<?> r = m.getReturnType();
				if (r == boolean.class) return true;
				if (r == int.class) return 0;
				return r == String.class ? "EGL" : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
