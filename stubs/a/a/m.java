// Stand-in for the tween library's TweenCallback, called under its obfuscated name a.a.m (its
// parameters stripped): a() runs when a call tween starts.
package a.a;

public interface m {
	void a();
}
