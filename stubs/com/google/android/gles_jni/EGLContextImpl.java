// Stand-in for the phone's EGL context (android-all's builds a native GLImpl that the JVM lacks;
// EGL10.EGL_NO_CONTEXT is one). It holds nothing; the GL that libGDX draws with is StandInGL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		// This gives null, where the platform's context gives its GL object.
		return null;
	}
}
