// Stand-in for the tween library's Timeline.Modes, called under its obfuscated name a.a.h:
// a = SEQUENCE, b = PARALLEL.
package a.a;

public enum h {
	a, b
}
