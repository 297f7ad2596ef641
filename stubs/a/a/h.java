package a.a;

// Stand-in for the tween library's Timeline.Modes, called under its obfuscated name a.a.h:
// a = SEQUENCE, b = PARALLEL.
public enum h {
	a, b
}
