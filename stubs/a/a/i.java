// Stand-in for the tween library's Tween, called under its obfuscated name a.a.i: set, to and
// call tweens; values go through the target's registered TweenAccessor, eased by m, and along
// the path n when waypoints are given.
package a.a;

import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenPath;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Quad;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class i extends BaseTween<i> {
	private static final Map<Class<?>, TweenAccessor<?>> accessors = new HashMap<>();
	public TweenEquation m;
	public TweenPath n;
	private Object target;
	private int type, cnt;
	private TweenAccessor<Object> accessor;
	private final float[] start = new float[4], end = new float[4], values = new float[4];
	private float[] waypoints = new float[0], points;

	public static void a(Class<?> c, TweenAccessor<?> accessor) {
		accessors.put(c, accessor);
	}

	// Waypoint storage grows as needed, so there is no limit to set.
	public static void b(int limit) {
	}

	public static i a(Object target, int type) {
		return a(target, type, 0f);
	}

	public static i a(Object target, int type, float duration) {
		i t = new i();
		t.target = target;
		t.type = type;
		t.duration = duration;
		t.m = Quad.INOUT;
		t.n = TweenPaths.catmullRom;
		return t;
	}

	public static i a(m callback) {
		i t = new i();
		t.callback = callback;
		return t;
	}

	public i d(float v) {
		end[0] = v;
		return this;
	}

	public i a(float v1, float v2) {
		end[0] = v1;
		end[1] = v2;
		return this;
	}

	public i b(float v1, float v2) {
		int k = waypoints.length;
		// The library throws once the waypoint limit is passed.
		waypoints = Arrays.copyOf(waypoints, k + 2);
		waypoints[k] = v1;
		waypoints[k + 1] = v2;
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	void build() {
		if (target == null) return;
		// Unlike the library, which also accepts a target that is itself a TweenAccessor, this
		// stub finds an accessor only among the registered classes and superclasses.
		for (Class<?> c = target.getClass(); accessor == null; c = c.getSuperclass()) {
			if (c == null) throw new RuntimeException("No TweenAccessor was found for the target");
			accessor = (TweenAccessor<Object>) accessors.get(c);
		}
		cnt = accessor.getValues(target, type, values);
	}

	@Override
	void begin() {
		if (target != null) accessor.getValues(target, type, start);
	}

	@Override
	void during(float time, float dt) {
		float t = m.compute(time / duration);
		int w = waypoints.length / 2;
		if (points == null) points = new float[w + 2];
		for (int k = 0; k < cnt; k++) {
			if (w == 0 || n == null) {
				values[k] = start[k] + t * (end[k] - start[k]);
			} else {
				points[0] = start[k];
				for (int j = 0; j < w; j++) points[j + 1] = waypoints[j * 2 + k];
				points[w + 1] = end[k];
				values[k] = n.compute(t, points, w + 2);
			}
		}
		accessor.setValues(target, type, values);
	}

	@Override
	void end(boolean backward, float rest) {
		force(!backward);
	}

	@Override
	void force(boolean atEnd) {
		if (target != null) accessor.setValues(target, type, atEnd ? end : start);
	}
}
