// Stand-in for the tween library's TweenManager, called under its obfuscated name a.a.o: starts
// what is added and updates every tween and timeline in it once per call.
package a.a;

import java.util.ArrayList;
import java.util.List;

public class o {
	private final List<BaseTween<?>> objects = new ArrayList<>();

	public o a(BaseTween<?> object) {
		if (!objects.contains(object)) objects.add(object);
		object.c();
		return this;
	}

	// Callbacks may add objects while this runs; those wait for the next call.
	public void a(float delta) {
		objects.removeIf(t -> t.finished || t.f);
		for (int k = 0, size = objects.size(); k < size; k++) objects.get(k).update(delta);
	}
}
