// Stand-in for the tween library's Timeline, called under its obfuscated name a.a.d: a sequence
// or parallel block of tweens and nested timelines. Keeps the library's fields that the game
// touches: n children, o current block, p parent, q mode, r built, and the pool m.
package a.a;

import java.util.ArrayList;
import java.util.List;

public final class d extends BaseTween<d> {
	public static final b<d> m = new b<d>() {
		@Override
		public d b() {
			return new d();
		}
	};
	public final List<BaseTween<?>> n = new ArrayList<>();
	public d o;
	public d p;
	public h q;
	public boolean r;

	public static d k() {
		d t = new d();
		t.q = h.a;
		t.o = t;
		return t;
	}

	public static d l() {
		d t = k();
		t.q = h.b;
		return t;
	}

	// Pool size: nothing is pooled here.
	public static int j() {
		return 0;
	}

	public d a(i tween) {
		if (r) throw new RuntimeException("You can't push anything to a timeline once it is started");
		o.n.add(tween);
		return this;
	}

	@Override
	public d c() {
		super.c();
		for (BaseTween<?> child : n) child.c();
		return this;
	}

	// Once: in a sequence each child waits for the ones before it (added to its own delay).
	@Override
	void build() {
		if (r) return;
		r = true;
		for (BaseTween<?> child : n) {
			if (child.repeatCnt < 0) throw new RuntimeException("You can't push an object with infinite repetitions in a timeline");
			child.build();
			float full = child.fullDuration();
			if (q == h.a) {
				child.delay += duration;
				duration += full;
			} else {
				duration = Math.max(duration, full);
			}
		}
	}

	@Override
	void during(float time, float dt) {
		for (int k = 0; k < n.size(); k++) n.get(k).update(dt);
	}

	// The block is over: push every child to its end.
	@Override
	void end(boolean backward, float rest) {
		for (int k = 0; k < n.size(); k++) n.get(k).update(rest + 1);
	}
}
