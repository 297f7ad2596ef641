// Stand-in for the tween library's TweenPaths, called under its obfuscated name a.a.q:
// b = the real library's Catmull-Rom path.
package a.a;

import aurelienribon.tweenengine.TweenPath;
import aurelienribon.tweenengine.TweenPaths;

public final class q {
	public static final TweenPath b = TweenPaths.catmullRom;
}
