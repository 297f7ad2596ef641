// Stand-in for the phone's EGL (android-all's EGLContext loads native code that the JVM lacks):
// getEGL() gives an EGL10 that accepts each call and reports one config. Robolectric leaves
// javax.* to the test's class path, where this class comes before android-all's.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

import com.google.android.gles_jni.EGLContextImpl;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
		new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "eglChooseConfig":
				// One config is given whatever attributes are asked for; a real EGL filters
				// configs by them.
				if (args[2] != null && ((EGLConfig[]) args[2]).length > 0) ((EGLConfig[]) args[2])[0] = new EGLConfig() {};
				((int[]) args[4])[0] = 1;
				return true;
			case "eglGetDisplay":
			case "eglGetCurrentDisplay":
				return new EGLDisplay() {};
			case "eglCreateContext":
			case "eglGetCurrentContext":
				return new EGLContextImpl(1);
			case "eglCreateWindowSurface":
			case "eglCreatePbufferSurface":
			case "eglGetCurrentSurface":
				return new EGLSurface() {};
			case "eglGetError":
				return EGL10.EGL_SUCCESS;
			default:
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			}
		});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
