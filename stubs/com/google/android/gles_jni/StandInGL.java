// Stand-in for the phone's GPU (android-all's GLImpl is native code that the JVM lacks): one proxy
// for libGDX's GL20 and Android's GL10. glGetString gives a GL ES 2.0 version, shader and program
// status queries report success, glCreateShader/glCreateProgram give a handle, everything else
// does nothing and gives 0.
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.graphics.GL20;

public final class StandInGL {
	public static final GL10 GL = (GL10) Proxy.newProxyInstance(StandInGL.class.getClassLoader(),
		new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "glGetString":
				return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "stand-in";
			case "glGetShaderiv":
			case "glGetProgramiv":
				int pname = (Integer) args[1];
				boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
				((IntBuffer) args[2]).put(0, ok ? 1 : 0);
				return null;
			case "glCreateShader":
			case "glCreateProgram":
				return 1;
			case "toString":
				return "stand-in GL";
			case "hashCode":
				return 0;
			case "equals":
				return proxy == args[0];
			default:
				Class<?> type = method.getReturnType();
				// The glGen* calls get 0 here, a name a real GL never hands out for a new object.
				if (type == int.class) return 0;
				if (type == boolean.class) return Boolean.FALSE;
				if (type == float.class) return 0f;
				if (type == long.class) return 0L;
				return null;
			}
		});

	private StandInGL() {
	}
}
