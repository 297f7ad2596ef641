// Stand-in for the tween library's Pool, called under its obfuscated name a.a.b (the timeline
// pool a.a.d.m): b() hands out an object; nothing is pooled here.
package a.a;

public abstract class b<T> {
	public abstract T b();
}
