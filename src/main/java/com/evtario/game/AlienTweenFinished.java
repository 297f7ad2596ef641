/*
 * Clears the g_3 flag on the owning session's alienTween whenever its a() is called.
 */
package com.evtario.game;

final class AlienTweenFinished implements a.a.m {

    final SessionState owner;

    AlienTweenFinished(SessionState owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.alienTween.g_3 = false;
    }

}
