// Stand-in for the tween library's BaseTween (never named by the callers; the obfuscated build
// had it as a.a.a, which the package a.a.a rules out): the clock, delay, yoyo repeats and start
// shared by the tween a.a.i and the timeline a.a.d. Forward time only.
package a.a;

public abstract class BaseTween<T> {
	public boolean f;   // killed: no more updates, the manager drops it
	public boolean g_3; // paused: no updates while true
	float delay, duration, repeatDelay;
	int repeatCnt;
	m callback; // fired when the delay has run out and at the start of every repeat
	boolean started, finished;
	private boolean initialized, iterating;
	private int step; // iteration index; odd iterations run backwards (yoyo)
	private float clock;

	@SuppressWarnings("unchecked")
	public T a(float delay) {
		this.delay += delay;
		return (T) this;
	}

	// Yoyo repeat: count -1 repeats forever, delay is the pause between iterations.
	@SuppressWarnings("unchecked")
	public T a(int count, float delay) {
		if (started) throw new RuntimeException("Repeats can't be changed once started");
		repeatCnt = count;
		repeatDelay = delay;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T c() {
		build();
		clock = 0;
		step = 0;
		initialized = iterating = finished = false;
		started = true;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T a(o manager) {
		manager.a(this);
		return (T) this;
	}

	float fullDuration() {
		// With count -1 this gives delay - repeatDelay, where the library returns -1.
		return delay + duration + (repeatDelay + duration) * repeatCnt;
	}

	void build() {
	}

	void begin() {
	}

	// time runs inside the current iteration (already reversed on yoyo backward iterations)
	abstract void during(float time, float dt);

	// the iteration is over: rest is what was left of it when this update began
	abstract void end(boolean backward, float rest);

	// a repeat begins at the end (backward) or at the start
	void force(boolean atEnd) {
	}

	void update(float dt) {
		if (!started || finished || g_3 || f) return;
		if (!initialized) {
			if (clock + dt < delay) {
				clock += dt;
				return;
			}
			dt -= delay - clock;
			clock = 0;
			initialized = iterating = true;
			begin();
			if (callback != null) callback.a();
		}
		while (true) {
			boolean backward = step % 2 == 1;
			if (iterating) {
				if (clock + dt <= duration) {
					clock += dt;
					if (duration > 0) during(backward ? duration - clock : clock, dt);
					return;
				}
				float rest = duration - clock;
				dt -= rest;
				clock = 0;
				iterating = false;
				end(backward, rest);
				step++;
				if (repeatCnt >= 0 && step > repeatCnt) {
					finished = true;
					return;
				}
			} else {
				if (clock + dt < repeatDelay) {
					clock += dt;
					return;
				}
				dt -= repeatDelay - clock;
				clock = 0;
				iterating = true;
				force(backward);
				if (callback != null) callback.a();
			}
		}
	}
}
