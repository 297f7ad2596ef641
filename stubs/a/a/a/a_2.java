// Stand-in for the tween library's Quad equations, called under their obfuscated name
// a.a.a.a_2: c = the real library's Quad.INOUT.
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Quad;

public final class a_2 {
	public static final TweenEquation c = Quad.INOUT;
}
