/*
 * Simulates a vertical jumping game. A single player Blob climbs past hazards, coins, pickups,
 * aliens and tiles, which are generated ahead of it and dropped once they are far below, and past
 * clouds, which drift but are never dropped here. update runs once per frame. It first calls
 * advance, which culls old entries and then fills bands of content from spawnCursor up to
 * spawnLimit, drawing each band's layout from PieceLayouts with weights that slowly favour harder
 * kinds. update then moves the player and every entity, sets looped sound volumes by vertical
 * distance, and checks contacts in a fixed order: hazards, hazard push boxes, aliens, coins,
 * pickups, tiles. It finishes with the emergency-rocket and fall-off checks, which measure how far
 * the player is below maxHeight.
 */
package com.evtario.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.evtario.atlas.SpriteFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds the whole world state and mutates it in place through update. The constructor already runs
 * one advance pass, so the first band of content exists before the first frame.
 */
public final class GameWorld {
    /**
     * Applied in update as velocity += GRAVITY * delta. advance also uses its y component to
     * derive the vertical spacing between hazard rows.
     */
    public static final Vector2 GRAVITY = new Vector2(0f, -13f);
    /**
     * Sums the deltas passed to advance. It is reset to 0 only inside the spawn loop, when the
     * weights shift, so it can grow past 6 while no band is being spawned.
     */
    private float elapsedTime;

    /**
     * Height up to which content is generated. advance raises it by 25 whenever the player is
     * within 25 units of spawnCursor, at most once per call.
     */
    public float spawnLimit = 30f;
    /**
     * Height of the next band to spawn. A value of 0 makes advance start it at spawnLimit / 3.5,
     * which is about 8.57 with the initial limit of 30.
     */
    float spawnCursor = 0f;
    private int spareA = 0;
    private int spareB = 0;

    /**
     * The alien last destroyed through armor or an overlay. Contact with the alien held here
     * neither destroys it again nor kills the player.
     */
    private Projectile lastHitAlien = null;

    /**
     * The player falls off when more than this distance below maxHeight; with 20.5, a maxHeight of
     * 100 ends the run once y drops under 79.5.
     */
    public float fallMargin = 20.5f;
    /**
     * Computed once at construction, 20.5 * 0.8 = 16.4. Changing fallMargin later does not update
     * it.
     */
    public float emergencyMargin = fallMargin * 0.8f;

    /**
     * Percent chances for layout kinds 0 to 4, starting at 80/10/10/0/0. Each shift in advance
     * moves 5 points from one kind to the next, so the five always sum to 100.
     */
    private int plainWeight = 80;
    private int springWeight = 10;
    private int boostWeight = 10;
    private int spikeWeight = 0;
    private int rareWeight = 0;

    /**
     * Counters stepped in advance on calls that will spawn: 8 ticks make a step, 22 steps make a
     * level, and level wraps to 0 on reaching 5.
     */
    public int level = 0;
    public int stepCounter = 0;
    public int tickCounter = 0;

    /**
     * Most recently spawned alien, used to keep a gap of at least 10 units between new aliens.
     */
    private Projectile lastAlien = null;

    /**
     * Latches the fall-off so the fall sound plays only on the first frame of the fall.
     */
    public boolean fellOff = false;

    /**
     * When true, update skips advance but still moves the player and resolves contacts.
     */
    boolean paused = false;

    /**
     * Cache of coin burst templates, one entry per effect path, added on the first collection of a
     * coin with that path.
     */
    public ArrayList<ParticleEntry> particleEffects = new ArrayList<>();

    private Game game;
    public final Blob player;
    private PlayScreen screen;
    /**
     * Clouds are moved and aged but are not culled by advance.
     */
    public final List<Obstacle> clouds;
    public final List<Hazard> springs;
    /**
     * Tiles, each owned by a hazard in springs and removed together with it.
     */
    public final List<Tile> boomBoxes;
    public final List<Projectile> aliens;
    public final List<Explosion> coins;
    /**
     * Pickups collected for armor, rockets or an overlay skin with its launch.
     */
    public final List<Enemy> pickups;
    /**
     * Running particle bursts added on alien kills and coin collection.
     */
    public final List<ParticleEffect> effects;

    /**
     * Receives onShow, onHide, onPause and onResume at landings, bounces, fatal contact and coin
     * collection.
     */
    public final ScreenCallbacks listener;
    public final Random random;

    /**
     * Highest player y reached so far. The emergency rocket and fall-off checks measure from it.
     */
    public float maxHeight;
    public int score;
    /**
     * World state. Charging and the emergency rocket need 0; the fall-off sets 2.
     */
    public int state;

    /**
     * Layout table read as layouts[index][kind], with index 0 to 21 and kind 0 to 4.
     */
    private PieceLayouts patternTable;

    /**
     * Order matters here: the player is created before its charge is set, and every list and the
     * random source must exist before advance(0f) reads them and the player's position.
     */
    public GameWorld(ScreenCallbacks listener, Game game, PlayScreen screen) {
        this.game = game;
        player = new Blob(this);
        this.screen = screen;

        // Starts at 90% of maxCharge; clampCharge keeps the value within the Blob's own limits.
        player.charge = player.maxCharge * 0.9f;
        player.clampCharge();

        clouds = new ArrayList<>();
        springs = new ArrayList<>();
        boomBoxes = new ArrayList<>();
        aliens = new ArrayList<>();
        coins = new ArrayList<>();
        pickups = new ArrayList<>();
        effects = new ArrayList<>();

        this.listener = listener;
        random = new Random();
        maxHeight = 0f;
        score = 0;
        state = 0;
        patternTable = new PieceLayouts();

        // Fills the first bands with zero elapsed time, so no weight shift can happen on this
        // call.
        advance(0f);
    }

    /**
     * Returns a cloud variant 0 to 3, each with probability 0.25.
     */
    private int pickCloudVariant() {
        // A single draw picks the variant; for example 0.6 falls in [0.5, 0.75) and gives 2.
        final float random = this.random.nextFloat();
        if (random < 0.25f) {
            return 0;
        } else if (random < 0.5f) {
            return 1;
        } else if (random < 0.75f) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Culls entries that fell behind, then spawns bands until spawnCursor reaches spawnLimit. Each
     * band holds two clouds plus one layout, and the cursor then moves up by the height of the
     * layout's last processed item.
     */
    private void advance(final float delta) {
        elapsedTime += delta;

        // 0 is the not-yet-started value; after this the cursor only grows.
        if (spawnCursor == 0) {
            spawnCursor = spawnLimit / 3.5f;
        }

        // 11 * 11 / (2 * 13) = 121 / 26, about 4.654, the apex height of a jump launched at 11
        // units per second under GRAVITY. Hazard rows later advance the cursor by spacing / 1.5,
        // about 3.10.
        float spacing = (11 * 11) / (2 * -GRAVITY.y);

        // Keeps generation about 25 units ahead: with the cursor at 100, a player above y = 75
        // pushes the limit up by 25.
        if (player.position.y > spawnCursor - 25) {
            spawnLimit += 25;
        }

        // effect id handed to animated platforms; carries over from one platform to the next
        int effectId = 13;
        // Anything more than 13 units below the player is dropped. Each loop stops at the first
        // entry at or above the cutoff, so lower entries further back in a list are kept until the
        // ones ahead of them go.
        final float cutoff = player.position.y - 13f;
        if (springs != null) {
            while (springs.size() > 0 && springs.get(0).position.y < cutoff) {
                // The looping sound is stopped before removal so no instance keeps playing.
                // soundId -1 marks that nothing is playing.
                if (springs.get(0).sound != null) {
                    springs.get(0).sound.stop(springs.get(0).soundId);
                    springs.get(0).soundId = -1;
                    springs.get(0).sound = null;
                }

                // A hazard's attached tile is removed together with the hazard so that no orphaned
                // tile remains in boomBoxes.
                if (springs.get(0).tile != null) {
                    boomBoxes.remove(springs.get(0).tile);
                }
                springs.remove(0);
            }
        }

        if (boomBoxes != null) {
            // Tiles whose hazard was just removed are already gone; this clears the remaining low
            // tiles.
            while (boomBoxes.size() > 0 && boomBoxes.get(0).position.y < cutoff) {
                boomBoxes.remove(0);
            }
        }
        if (aliens != null) {
            // Aliens get the same sound shutdown as hazards before removal.
            while (aliens.size() > 0 && aliens.get(0).position.y < cutoff) {
                if (aliens.get(0).sound != null) {
                    aliens.get(0).sound.stop(aliens.get(0).soundId);
                    aliens.get(0).soundId = -1;
                    aliens.get(0).sound = null;
                }
                aliens.remove(0);
            }
        }

        if (coins != null) {
            while (coins.size() > 0 && coins.get(0).position.y < cutoff) {
                coins.remove(0);
            }
        }
        if (pickups != null) {
            while (pickups.size() > 0 && pickups.get(0).position.y < cutoff) {
                pickups.remove(0);
            }
        }

        // The counters step once per call that will spawn. For example, 176 such calls give level
        // 1, and after 880 calls level wraps back to 0.
        if (spawnCursor < spawnLimit) {
            ++tickCounter;
            if (tickCounter >= 8) {
                ++stepCounter;
                tickCounter = 0;
                if (22 <= stepCounter) {
                    stepCounter = 0;
                    ++level;
                    if (level >= 5) {
                        stepCounter = 0;
                        level = 0;
                        tickCounter = 0;
                    }
                }
            }
        }

        // Each pass emits one band. A layout whose processed items leave height at 0 does not move
        // the cursor.
        while (spawnCursor < spawnLimit) {
            // Cloud x values fall in [1, 9).
            final float leftPosition = random.nextFloat() * 8 + 1;
            final float rightPosition = random.nextFloat() * 8 + 1;

            clouds.add(new Obstacle(leftPosition, spawnCursor, pickCloudVariant(), random.nextBoolean()));
            // The second cloud sits between spawnCursor and twice its value; at a cursor of 100
            // with a draw of 0.5 it is placed at y = 150.
            clouds.add(new Obstacle(rightPosition, spawnCursor * (1 + random.nextFloat()), pickCloudVariant(), random.nextBoolean()));

            ItemGroup rawGroup = null;
            // Draws until the table yields a non-null layout, since some [index][kind] slots may
            // be empty. This never ends if every slot of every kind drawn were null.
            while (rawGroup == null) {
                // The table row is chosen uniformly from 0 to 21.
                int index = random.nextInt(22);
                int kind = -1;

                // every few seconds shift spawn weight towards the harder layouts
                if (elapsedTime > 6) {
                    elapsedTime = 0;
                    if (plainWeight > 5) {
                        plainWeight -= 5;
                        springWeight += 5;
                    } else {
                        if (springWeight > 5) {
                            springWeight -= 5;
                            boostWeight += 5;
                        } else {
                            if (boostWeight > 5) {
                                boostWeight -= 5;
                                spikeWeight += 5;
                            } else {
                                if (spikeWeight > 5) {
                                    spikeWeight -= 5;
                                    rareWeight += 5;
                                }
                            }
                        }
                    }
                }

                // The kinds are tried from rarest to plainest, each with its own roll out of 100,
                // and the first success wins. Kind 4 is skipped here while
                // GameSettings.tutorialCount is 1.
                if (rareWeight > 0 && random.nextInt(100) < rareWeight && GameSettings.tutorialCount != 1) {
                    kind = 4;
                }

                if (spikeWeight > 0 && kind == -1 && random.nextInt(100) < spikeWeight) {
                    kind = 3;
                }

                if (boostWeight > 0 && kind == -1 && random.nextInt(100) < boostWeight) {
                    kind = 2;
                }

                if (springWeight > 0 && kind == -1 && random.nextInt(100) < springWeight) {
                    kind = 1;
                }

                if (plainWeight > 0 && kind == -1 && random.nextInt(100) < plainWeight) {
                    kind = 0;
                }

                // If every roll fails, kind 3 or 4 is chosen evenly. This fallback does not check
                // tutorialCount.
                if (kind == -1) {
                    if (random.nextFloat() > 0.5f) {
                        kind = 3;
                    } else {
                        kind = 4;
                    }
                }
                // A null slot sends the loop round again with a fresh index and kind.
                rawGroup = patternTable.layouts[index][kind];
            }

            ItemGroup group = rawGroup;
            // When invert is true, columns are mirrored, so column c is placed as 12 - c.
            boolean invert = random.nextBoolean();
            // Holds the offset of the last item handled, which becomes the cursor's step for this
            // band.
            float height = 0f;

            for (int i = 0, len = group.list.items.size(); i < len; ++i) {
                // Kind 0 items place nothing and only set the band height.
                if (group.list.items.get(i).kind == 0) {
                    height = 1f * group.list.items.get(i).heightOffset;
                } else {
                    // Kinds 1 to 8 become coins unless a special item turns into a pickup below.
                    if (group.list.items.get(i).kind > 0 && group.list.items.get(i).kind <= 8) {
                        int type = group.list.items.get(i).kind;

                        // A special item becomes a pickup of type 17 to 26 one time in six. Types
                        // 25 and 26 survive only one draw in five; otherwise the item reverts to
                        // its own kind of 8 or less and falls through to the coin path.
                        if (group.list.items.get(i).special && random.nextInt(6) == 2) {
                            type = random.nextInt(10) + 17;
                            if ((type == 26 || type == 25) && random.nextInt(5) != 2) {
                                type = group.list.items.get(i).kind;
                            }

                            if (type >= 17) {
                                // Column to world x: column 11 gives 11 * 0.90909094 - 1 = 9.0,
                                // and column 1 gives about -0.09.
                                float x = invert ? 11 - group.list.items.get(i).column + 1 : group.list.items.get(i).column;
                                x *= 0.90909094f;
                                x -= 1f;
                                float y = spawnCursor + group.list.items.get(i).heightOffset * 1f;
                                // continue skips the coin creation below, so this item yields only
                                // a pickup.
                                pickups.add(new Enemy(x, y, type));
                                height = group.list.items.get(i).heightOffset * 1f;
                                continue;
                            }

                        } else {
                            // A random-kind coin is re-rolled one time in seven, with even odds of
                            // types 1 to 3 or 5 to 8; type 4 never comes from this re-roll.
                            if (group.list.items.get(i).randomKind && random.nextInt(7) == 2) {
                                if (random.nextInt(2) == 1) {
                                    type = random.nextInt(3) + 1;
                                } else {
                                    type = random.nextInt(4) + 5;
                                }
                            }
                        }

                        float x = invert ? 11 - group.list.items.get(i).column + 1 : group.list.items.get(i).column;
                        x *= 0.90909094f;
                        x -= 1f;
                        final float y = spawnCursor + group.list.items.get(i).heightOffset * 1f;
                        final Explosion coin = new Explosion(x, y, type);
                        coins.add(coin);
                        height = group.list.items.get(i).heightOffset * 1f;
                    } else {
                        // Kinds 9 to 15 become hazards. This local kind is the hazard type, and it
                        // is 1 with 40% chance.
                        if (group.list.items.get(i).kind >= 9 && group.list.items.get(i).kind <= 15) {
                            int kind;
                            if (random.nextFloat() > 0.6f) {
                                kind = 1;
                            } else {
                                kind = 0;
                            }
                            float x = invert ? 11 - group.list.items.get(i).column + 1 : group.list.items.get(i).column;
                            x *= 0.90909094f;
                            x -= 1f;

                            // Hazards use 0.9 times the offset, so a hazard sits lower than a coin
                            // with the same offset.
                            final float y = spawnCursor + 0.9f * group.list.items.get(i).heightOffset;
                            // Kind 9 maps to variant 0, 11 to 1, 10 to 2 and 12 to 3; kinds 13 to
                            // 15 keep variant 0.
                            int variant = 0;
                            if (group.list.items.get(i).kind == 9) {
                                variant = 0;
                            } else if (group.list.items.get(i).kind == 11) {
                                variant = 1;
                            } else if (group.list.items.get(i).kind == 10) {
                                variant = 2;
                            } else if (group.list.items.get(i).kind == 12) {
                                variant = 3;
                            }

                            boolean variation = false;
                            // Kinds 13 to 15, or random-kind items other than 11 and 12, get an
                            // effect. Random-kind items pick effectId 13 to 15 and set variation
                            // 25% of the time; fixed kinds always set variation and use their own
                            // kind as effectId.
                            if ((group.list.items.get(i).kind >= 13 && group.list.items.get(i).kind <= 15)
                                    || (group.list.items.get(i).kind != 11 && group.list.items.get(i).kind != 12 && group.list.items.get(i).randomKind)) {
                                if (group.list.items.get(i).randomKind) {
                                    variation = random.nextFloat() > 0.75f;
                                    effectId = random.nextInt(3) + 13;
                                } else {
                                    variation = true;
                                    effectId = group.list.items.get(i).kind;
                                }
                            }

                            // Hazards that skip the block above take whatever effectId is current,
                            // which is 13 at the start of each call.
                            final Hazard plat = new Hazard(kind, x, y, variation, variant, effectId);
                            springs.add(plat);
                            // A tile is attached only to plain, still, variant-0 hazards, and then
                            // 35% of the time. It sits just above the hazard and is registered in
                            // boomBoxes.
                            if (random.nextFloat() > 0.65f && kind != 1 && variant == 0 && !variation) {
                                final float tx = plat.position.x;
                                final float ty = plat.position.y + 0.45f + (Tile.defaultHeight / 6f);
                                plat.tile = new Tile(tx, ty, plat);
                                boomBoxes.add(plat.tile);
                            }

                            // Every hazard item sets the band step to about 3.10, whatever its own
                            // offset.
                            height = spacing / 1.5f;

                            // No alien spawns while the last one is less than 10 units below the
                            // cursor; continue skips only the alien roll for this item.
                            if (lastAlien != null && lastAlien.position.y >= spawnCursor - 10) {
                                continue;
                            }

                            // Above 300 the chance is 5%; above 600 a failed first roll gets a
                            // second 15% roll, so the total is 1 - 0.95 * 0.85 = 19.25%.
                            if ((spawnCursor > 300 && random.nextFloat() > 0.95f) || (spawnCursor > 600 && random.nextFloat() > 0.85f)) {
                                // The alien appears up to 1 unit right of the hazard centre and 2
                                // to 4 units above it.
                                final float cx = plat.position.x + random.nextFloat();
                                final float cy = plat.position.y + 2 + random.nextFloat() * 2f;
                                lastAlien = new Projectile(cx, cy);
                                aliens.add(lastAlien);
                            }
                        }
                    }
                }
            }

            spawnCursor += height;
        }
    }

    /**
     * Runs one frame: spawning, player motion, entity motion and sound, then contact checks, then
     * the rocket and fall checks. tilt steers the player horizontally.
     */
    public final void update(final float delta, float tilt) {
        if (!paused) {
            advance(delta);
        }

        // The ground at y <= 0.5 boosts a living player back up.
        if (player.state != 2) {
            if (player.position.y <= 0.5f) {
                player.boost();
            }
        }
        if (player.state != 2) {
            // Steering is -tilt * 2; a tilt of 3 gives x velocity -6.
            player.velocity.x = -tilt / 10f * 20f;
        }

        // While charging, vertical speed is held at 11 * launchSpeed until age reaches
        // launchDuration. Every 0.1 seconds charging stops if charge is no longer positive.
        if (player.charging && player.state != 2 && player.world.state == 0) {
            player.age += delta;
            player.chargeTick += delta;
            if (player.age < player.launchDuration) {
                player.velocity.y = 11f * player.launchSpeed;
                player.state = 0;
                player.stateTime = 0;

                if (player.chargeTick > 0.1f) {
                    player.chargeTick = 0f;
                    if (!(player.charge > 0)) {
                        player.charging = false;
                    }
                    player.clampCharge();
                }
            } else {
                player.charging = false;
            }
        }

        // queued extra jumps, released one per interval
        if (player.bounceCount > 0) {
            // With a bounceInterval of 0.2 and three queued bounces, the three launches happen
            // roughly 0.2 seconds apart.
            player.bounceTimer += delta;
            if (player.bounceTimer > player.bounceInterval) {
                player.bounceCount--;
                player.bounceTimer = 0f;
                player.velocity.y = 11f * player.bouncePower;
                player.state = 0;
                player.stateTime = 0;
            }
        }

        // Velocity is updated before position. At delta 1/60, vertical speed drops by about 0.217
        // each frame.
        player.velocity.add(GRAVITY.x * delta, GRAVITY.y * delta);
        player.position.add(player.velocity.x * delta, player.velocity.y * delta);
        // The bounds are kept centred on the position.
        player.bounds.x = player.position.x - player.bounds.width / 2;
        player.bounds.y = player.position.y - player.bounds.height / 2;

        // A pickup's deferred launch fires when vertical speed drops below launchThreshold while
        // launchTimer is still positive, and plays the pickup's stored sound.
        if (player.launchTimer > 0) {
            player.launchTimer -= delta;
            if (player.velocity.y < player.launchThreshold) {
                player.launch(player.pendingLaunchDuration, player.pendingLaunchSpeed, true, player.effectPath);
                Assets.playSound(player.popSound);
            }
        }

        // State 0 is rising and state 1 is falling; state 2, set by fatal alien contact, is never
        // overwritten here.
        if (player.velocity.y > 0 && player.state != 2
                && player.state != 0) {
            player.state = 0;
            player.stateTime = 0;
        }
        if (player.velocity.y < 0 && player.state != 2
                && player.state != 1) {
            player.state = 1;
            player.stateTime = 0;
        }

        // The player wraps horizontally: leaving past 0 puts it at 10, and leaving past 10 puts it
        // at 0.
        if (player.position.x < 0) {
            player.position.x = 10;
        }
        if (player.position.x > 10) {
            player.position.x = 0;
        }

        // Once the player is not rising fast or not charging, the overlay is dropped after
        // launchTimer runs out, and a non-charging player lets the active effect finish.
        if (player.activeEffect != null
                && (player.state != 0 || player.velocity.y < 4.4f || !player.charging)) {
            if (player.launchTimer <= 0) {
                player.overlayRegion = null;
                player.overlayAnimation = null;
                player.canRelaunch = false;
            }
            if (!player.charging) {
                player.activeEffect.allowCompletion();
            }
        }

        if (player.activeEffect != null) {
            player.activeEffect.setPosition(player.position.x, player.position.y);
        }

        player.stateTime += delta;
        // maxHeight only grows, so the fall checks below compare against the best height reached.
        maxHeight = Math.max(player.position.y, maxHeight);

        // The electrified state lasts 5 seconds. At the end, coins being pulled have their bounds
        // snapped to the player and a launch of (2, 1.5) follows.
        if (player.electrified) {
            player.electricTimer += delta;
            if (player.electricTimer > 5) {
                player.electrified = false;
                player.electricTimer = 0f;
                Assets.electricSound.stop();
                for (int i = 0, len = coins.size(); i < len; ++i) {
                    if (coins.get(i).action != null) {
                        coins.get(i).bounds.setX(player.position.x);
                        coins.get(i).bounds.setY(player.position.y);
                    }
                }
                player.launch(2f, 1.5f, true, "data/blobpluft.p");
            } else {
                // pull nearby coins towards the player
                for (int i = 0, len = coins.size(); i < len; ++i) {
                    // The pull radius is five player widths. A new action replaces the old one
                    // each frame, and delayTime only grows for coins that already had one,
                    // snapping their bounds to the player after 5 seconds.
                    if (coins.get(i).position.dst(player.position) < player.bounds.width * 5) {
                        if (coins.get(i).action != null) {
                            coins.get(i).delayTime += delta;
                        }
                        coins.get(i).action = (a.a.i) a.a.i.a(coins.get(i), 2, 0.1f).a(player.position.x, player.position.y + player.bounds.height * 1.9f).a(screen.tweenManager);
                        if (coins.get(i).delayTime > 5) {
                            coins.get(i).bounds.setX(player.position.x);
                            coins.get(i).bounds.setY(player.position.y);
                        }
                    }
                }
            }
        }

        for (int i = 0, len = clouds.size(); i < len; ++i) {
            // Moving clouds reverse at x = -2 and x = 12, slightly beyond the player's 0 to 10
            // range.
            if (clouds.get(i).movement == 1) {
                clouds.get(i).position.add(clouds.get(i).velocity.x * delta, 0);
                clouds.get(i).bounds.x = clouds.get(i).position.x - 1;
                clouds.get(i).bounds.y = clouds.get(i).position.y - 0.45f;
                if (clouds.get(i).position.x < -2) {
                    clouds.get(i).velocity.x = -clouds.get(i).velocity.x;
                    clouds.get(i).position.x = -2;
                }
                if (clouds.get(i).position.x > 12) {
                    clouds.get(i).velocity.x = -clouds.get(i).velocity.x;
                    clouds.get(i).position.x = 12;
                }
            }
            clouds.get(i).age += delta;
        }

        for (int i = 0, len = springs.size(); i < len; ++i) {
            // Moving hazards reverse so that their bounds stay inside 0 to 10.
            if (springs.get(i).mode == 1) {
                springs.get(i).position.add(springs.get(i).velocity.x * delta, 0);
                springs.get(i).bounds.x = springs.get(i).position.x - springs.get(i).bounds.width / 2;
                springs.get(i).bounds.y = springs.get(i).position.y - springs.get(i).bounds.height / 2;
                if (springs.get(i).position.x < springs.get(i).bounds.width / 2) {
                    springs.get(i).velocity.x = -springs.get(i).velocity.x;
                    springs.get(i).position.x = springs.get(i).bounds.width / 2;
                }
                if (springs.get(i).position.x > 10 - springs.get(i).bounds.width / 2) {
                    springs.get(i).velocity.x = -springs.get(i).velocity.x;
                    springs.get(i).position.x = 10 - springs.get(i).bounds.width / 2;
                }
            }

            // The three push boxes follow the hazard's bounds in x only.
            if (springs.get(i).hasParticles) {
                springs.get(i).particles.setPosition(springs.get(i).position.x, springs.get(i).position.y);
                springs.get(i).hitBoxLow.x = springs.get(i).bounds.x;
                springs.get(i).hitBoxMid.x = springs.get(i).bounds.x;
                springs.get(i).hitBoxHigh.x = springs.get(i).bounds.x;
                // effectId 15 cycles: particles restart when delay passes duration and are allowed
                // to finish during the last 2 seconds. For duration 5 they restart at 5 and fade
                // from 3 onward.
                if (springs.get(i).effectId == 15) {
                    springs.get(i).delay += delta;
                    if (springs.get(i).delay > springs.get(i).duration) {
                        springs.get(i).particles.start();
                        springs.get(i).delay = 0f;
                    } else {
                        if (springs.get(i).delay > springs.get(i).duration - 2f) {
                            springs.get(i).particles.allowCompletion();
                        }
                    }
                }
            }
            springs.get(i).stateTime += delta;

            // looped sound whose volume follows the vertical distance to the player
            if (springs.get(i).sound != null) {
                // Volume is 1.3 - dist / max, floored at 0.1, with max equal to 20 player heights.
                // For height 1 and dist 5 it is 1.05. The loop starts once and afterwards only its
                // volume changes.
                float dist = player.position.y - springs.get(i).position.y;
                float max = player.bounds.height * 20f;
                if (dist < 0) {
                    dist = dist * -1;
                }
                if (dist < max) {
                    float ratio = 1.3f - (dist / max);
                    if (ratio < 0.1f) {
                        ratio = 0.1f;
                    }
                    if (!springs.get(i).soundLooping) {
                        springs.get(i).soundLooping = true;
                        springs.get(i).soundId = Assets.loopSound(springs.get(i).sound, ratio);
                    }
                    springs.get(i).sound.setVolume(springs.get(i).soundId, ratio);
                } else {
                    // Out of range, the loop is stopped and soundLooping is cleared, so it
                    // restarts when the player comes back within range.
                    if (springs.get(i).sound != null) {
                        if (springs.get(i).soundLooping && springs.get(i).soundId != -1) {
                            springs.get(i).soundLooping = false;
                        }
                    }
                    springs.get(i).sound.stop(springs.get(i).soundId);
                    springs.get(i).soundId = -1;
                }
            }
            // A hazard broken on landing (frame 1) is removed after 0.8 seconds. len and i are
            // refreshed because removal shifts the remaining entries down.
            if (springs.get(i).frame == 1 && springs.get(i).stateTime > 0.8f) {
                final Hazard expired = springs.get(i);
                // The removed hazard's sound is stopped through the held reference after it leaves
                // the list.
                springs.remove(expired);
                len = springs.size();
                --i;
                if (expired.sound != null) {
                    expired.sound.stop(expired.soundId);
                    expired.soundId = -1;
                    expired.sound = null;
                }
            }
        }

        for (int i = 0, len = aliens.size(); i < len; ++i) {
            // Aliens move freely and bounce between x = 1 and x = 9, where their speed is set to
            // 1.5 units per second.
            aliens.get(i).position.add(aliens.get(i).velocity.x * delta, aliens.get(i).velocity.y * delta);
            aliens.get(i).bounds.x = aliens.get(i).position.x - 1;
            aliens.get(i).bounds.y = aliens.get(i).position.y - 1;
            if (aliens.get(i).position.x < 1) {
                aliens.get(i).position.x = 1;
                aliens.get(i).velocity.x = 1.5f;
            }

            if (aliens.get(i).position.x > 9) {
                aliens.get(i).position.x = 9;
                aliens.get(i).velocity.x = -1.5f;
            }

            aliens.get(i).elapsed += delta;

            if (aliens.get(i).sound != null) {
                float dist = player.position.y - aliens.get(i).position.y;
                float max = player.bounds.height * 20f;
                if (dist < 0) {
                    dist = dist * -1;
                }
                if (dist < max) {
                    // Same falloff as for hazards but starting from 1, so alien volume peaks at
                    // 1.0.
                    float ratio = 1 - (dist / max);
                    if (ratio < 0.1f) {
                        ratio = 0.1f;
                    }
                    if (!aliens.get(i).soundLooping) {
                        aliens.get(i).soundLooping = true;
                        aliens.get(i).soundId = Assets.loopSound(aliens.get(i).sound, ratio);
                    }
                    aliens.get(i).sound.setVolume(aliens.get(i).soundId, ratio);
                } else {
                    if (aliens.get(i).sound != null) {
                        if (aliens.get(i).soundLooping && aliens.get(i).soundId != -1) {
                            aliens.get(i).soundLooping = false;
                        }
                    }
                    aliens.get(i).sound.stop(aliens.get(i).soundId);
                    aliens.get(i).soundId = -1;
                }
            }
        }

        for (Explosion s : coins) {
            s.age += delta;
        }

        // Contacts are checked only while the player is alive, and landings only while it is not
        // rising.
        if (player.state != 2) {
            if (!(player.velocity.y > 0)) {
                for (int i = 0, len = springs.size(); i < len; ++i) {
                    // A landing needs the player's centre above the hazard's centre and the bounds
                    // overlapping. Only the first such hazard counts each frame.
                    if (player.position.y > springs.get(i).position.y) {
                        if (Geometry.overlaps(springs.get(i).bounds, player.bounds)) {
                            // Types 0 and 1 boost and call onShow, types 2 and 3 bounce and call
                            // onHide, and any type adds one point.
                            if (springs.get(i).type == 0) {
                                player.boost();
                                listener.onShow();
                            }
                            if (springs.get(i).type == 1) {
                                player.boost();
                                listener.onShow();
                            }
                            if (springs.get(i).type == 2) {
                                player.bounce();
                                listener.onHide();
                            }
                            if (springs.get(i).type == 3) {
                                player.bounce();
                                listener.onHide();
                            }

                            ++score;

                            // Hazards without particles break on 25% of landings: they stop
                            // moving, lose their tile, and are removed 0.8 seconds later by the
                            // loop above.
                            if (!springs.get(i).hasParticles) {
                                if (random.nextFloat() > 0.75f) {
                                    springs.get(i).frame = 1;
                                    springs.get(i).stateTime = 0;
                                    springs.get(i).velocity.x = 0;

                                    boomBoxes.remove(springs.get(i).tile);
                                }
                            }

                            break;
                        }
                    }
                }

                // The low box adds 27.5 to vertical speed (33 for effectId 14), the mid box 0.099
                // (0.132), and the high box 0.055 (0.088). Only the first box overlapped counts
                // each frame.
                for (int i = 0, len = springs.size(); i < len; ++i) {
                    if (springs.get(i).hasParticles) {
                        // periodic effects only push while they are not fading out
                        if (springs.get(i).effectId != 15 ||
                                (springs.get(i).effectId == 15 && (springs.get(i).delay < (springs.get(i).duration - 2f) + 0.5f
                                        || springs.get(i).delay > (springs.get(i).duration - 0.5f)))) {
                            if (Geometry.overlaps(player.bounds, springs.get(i).hitBoxLow)) {
                                player.velocity.y = player.velocity.y + (11 * (springs.get(i).effectId == 14 ? 3 : 2.5f));
                                if (player.velocity.y > 0) {
                                    player.state = 0;
                                    player.stateTime = 0;
                                }
                                break;
                            }

                            if (Geometry.overlaps(player.bounds, springs.get(i).hitBoxMid)) {
                                player.velocity.y = player.velocity.y + (11 * (springs.get(i).effectId == 14 ? 0.012f : 0.009f));
                                if (player.velocity.y > 0) {
                                    player.state = 0;
                                    player.stateTime = 0;
                                }
                                break;
                            }

                            if (Geometry.overlaps(player.bounds, springs.get(i).hitBoxHigh)) {
                                player.velocity.y = player.velocity.y + (11 * (springs.get(i).effectId == 14 ? 0.008f : 0.005f));
                                if (player.velocity.y > 0) {
                                    player.state = 0;
                                    player.stateTime = 0;
                                    ++score;
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // Unprotected contact is fatal. Protected contact destroys at most one alien per
            // frame.
            for (int i = 0, len = aliens.size(); i < len; ++i) {
                if (Geometry.overlaps(aliens.get(i).bounds, player.bounds)) {
                    // Contact with an alien is survivable with armor or while a pickup skin is
                    // active. lastHitAlien stops the same alien from being counted twice.
                    if ((GameSettings.armorActive && GameSettings.armorCount > 0) || (player.overlayRegion != null || player.overlayAnimation != null)) {
                        if (lastHitAlien != aliens.get(i)) {
                            lastHitAlien = aliens.get(i);

                            // Armor is spent only when no overlay skin is active; an overlay alone
                            // protects without using armor.
                            if (player.overlayRegion == null && player.overlayAnimation == null) {
                                if (GameSettings.armorCount > 0) {
                                    // These scale and duration values feed the chained calls
                                    // below, all handed to screen.tweenManager.
                                    final Float scale = 0.65f;
                                    final Float duration = 1.7f;
                                    GameSettings.armorCount--;
                                    screen.refreshToggles();
                                    // Starts the chained sequence only if it is not already
                                    // running; otherwise only the digit text is refreshed.
                                    if (!screen.armourAnimated) {
                                        screen.armourAnimated = true;
                                        a.a.d.k()
                                                .a((a.a.i) a.a.i.a(screen.armourItem.sprite, 3).a(0.1f, 0.1f).a(screen.tweenManager))
                                                .a((a.a.i) a.a.i.a(screen.armourItem.sprite, 1).a(screen.armourButtonSprite.getX() - 10, screen.armourButtonSprite.getY() - 10).a(screen.tweenManager))
                                                .a((a.a.i) a.a.i.a(screen.armourTextItem.sprite, 3).a(0.1f, 0.1f).a(screen.tweenManager))
                                                .a((a.a.i) a.a.i.a(screen.armourTextItem.sprite, 1).a(screen.armourButtonSprite.getX() - 10, screen.armourButtonSprite.getY() - 10).a(screen.tweenManager));

                                        a.a.d.l()
                                                .a((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(0), 3, scale.floatValue()).a(duration.floatValue(), duration.floatValue()).a(screen.tweenManager))
                                                .a((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(1), 3, scale.floatValue()).a(duration.floatValue(), duration.floatValue()).a(screen.tweenManager))
                                                .a((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(2), 3, scale.floatValue()).a(duration.floatValue(), duration.floatValue()).a(screen.tweenManager))
                                                .a(screen.tweenManager);
                                        a.a.d.l()
                                                .a(a.a.i.a(new ScoreLabelUpdater(screen)))
                                                .a(screen.tweenManager);
                                        a.a.d.l()
                                                .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(0), 3, scale.floatValue()).a(1f, 1f).a(scale.floatValue())).a(screen.tweenManager))
                                                .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(1), 3, scale.floatValue()).a(1f, 1f).a(scale.floatValue())).a(screen.tweenManager))
                                                .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(2), 3, scale.floatValue()).a(1f, 1f).a(scale.floatValue())).a(screen.tweenManager))
                                                .a(screen.tweenManager);

                                        a.a.d.l()
                                                .a((a.a.i) a.a.i.a(screen.armourItem.sprite, 3, scale.floatValue()).a(1f, 1f).a(screen.tweenManager))
                                                .a((a.a.i) a.a.i.a(screen.armourItem.sprite, 1, scale.floatValue()).a(screen.armourX, screen.armourY).a(screen.tweenManager))
                                                .a(screen.tweenManager);

                                        a.a.d.l()
                                                .a((a.a.i) a.a.i.a(screen.armourTextItem.sprite, 3, scale.floatValue()).a(1f, 1f).a(screen.tweenManager))
                                                .a((a.a.i) a.a.i.a(screen.armourTextItem.sprite, 1, scale.floatValue()).a(screen.armourTextX, screen.armourTextY).a(screen.tweenManager))
                                                .a(screen.tweenManager);
                                        ((a.a.d) a.a.d.l()
                                                .a(a.a.i.a(new ArmorAnimationEndOne(screen)))
                                                .a(screen.tweenManager))
                                                .a(screen.tweenManager);
                                    } else {
                                        screen.armourDigits.setText(Integer.toString(GameSettings.armorCount), "0");
                                    }
                                    // Saves right after the decrement so the spent armor persists.
                                    GameSettings.save();
                                    screen.effects.addEffect(screen.armourItem.sprite, scale * 2f);
                                    screen.effects.addEffect(screen.armourTextItem.sprite, scale * 3f);
                                }
                            }

                            // The kill burst is loaded fresh each time, not cached. It is limited
                            // to 10 to 20 particles, with scale and velocity multiplied by
                            // 0.03525.
                            ParticleEffect particles = new ParticleEffect();
                            particles.load(Gdx.files.internal("data/explosao_d_vermelho_claro.p"), Gdx.files.internal("data"));
                            particles.getEmitters().get(0).setMinParticleCount(10);
                            particles.getEmitters().get(0).setMaxParticleCount(20);
                            particles.start();
                            particles.getEmitters().get(0).setContinuous(false);
                            final float scaleHigh = particles.getEmitters().get(0).getXScale().getHighMax();
                            particles.getEmitters().get(0).getXScale().setHigh(scaleHigh * 0.03525f);
                            final float scaleLow = particles.getEmitters().get(0).getXScale().getLowMax();
                            particles.getEmitters().get(0).getXScale().setLow(scaleLow * 0.03525f);

                            final float velocityHigh = particles.getEmitters().get(0).getVelocity().getHighMax();
                            particles.getEmitters().get(0).getVelocity().setHigh(velocityHigh * 0.03525f);
                            final float velocityLow = particles.getEmitters().get(0).getVelocity().getLowMax();
                            particles.getEmitters().get(0).getVelocity().setLow(velocityLow * 0.03525f);
                            particles.setPosition(aliens.get(i).position.x, aliens.get(i).position.y);
                            effects.add(particles);

                            // One point per kill. The alien is removed by reference and the loop
                            // breaks, so the shifted indexes are never read.
                            ++score;

                            if (aliens.get(i).sound != null) {
                                aliens.get(i).sound.stop(aliens.get(i).soundId);
                                aliens.get(i).soundId = -1;
                                aliens.get(i).sound = null;
                            }
                            aliens.remove(aliens.get(i));

                            Assets.playSoundPitched(Assets.dropSound1, 2f, 0.7f);

                            // Either win sound plays with even odds, stopped first so it restarts
                            // from the beginning.
                            if (random.nextFloat() < 0.5f) {
                                Assets.ufoWinSound1.stop();
                                Assets.playSound(Assets.ufoWinSound1);
                            } else {
                                Assets.ufoWinSound2.stop();
                                Assets.playSound(Assets.ufoWinSound2);
                            }
                            // only one destroyed alien per frame
                            break;
                        }
                    } else if (lastHitAlien != aliens.get(i)) {
                        // Fatal contact: velocity is zeroed, state becomes 2 and onPause is
                        // called.
                        player.velocity.set(0f, 0f);
                        player.state = 2;
                        player.stateTime = 0;
                        listener.onPause();
                    }
                }
            }

            // a collected coin or pickup ends the remaining checks for this frame
            collectChecks:
            {
                for (int i = 0, len = coins.size(); i < len; ++i) {
                    if (Geometry.overlaps(player.bounds, coins.get(i).bounds)) {
                        // Collected amount is the coin's scale, doubled when
                        // GameSettings.doubleDrops is set.
                        screen.dropletsCollected += coins.get(i).scale * (GameSettings.doubleDrops ? 2f : 1f);
                        // The coin's pull action is detached so it no longer follows the player.
                        if (coins.get(i).action != null) {
                            coins.get(i).action.f = true;
                            coins.get(i).action = null;
                        }
                        boolean cached = false;

                        // Templates are cached by effect path. A cache hit copies the template; a
                        // miss loads and scales a new effect and stores it. Halving the particle
                        // count at SpriteFactory.textureQuality 1 happens only in the uncached path,
                        // and the cached template is stored already halved.
                        for (ParticleEntry entry : particleEffects) {
                            // A path is added only on a miss, so each path has one entry and a hit
                            // spawns one copy.
                            if (entry.name.equals(coins.get(i).effectPath)) {
                                cached = true;
                                // The copy plays, while the cached template stays as it was first
                                // set up.
                                ParticleEffect newEffect = new ParticleEffect(entry.effect);
                                newEffect.start();
                                newEffect.getEmitters().get(0).setContinuous(false);
                                newEffect.setPosition(coins.get(i).position.x, coins.get(i).position.y);
                                effects.add(newEffect);
                            }
                        }

                        if (!cached) {
                            ParticleEffect newEffect = new ParticleEffect();
                            // On a miss, the effect that plays is the same instance stored in the
                            // cache.
                            newEffect.load(Gdx.files.internal(coins.get(i).effectPath), Gdx.files.internal("data"));
                            newEffect.start();
                            newEffect.getEmitters().get(0).setContinuous(false);

                            // Scale and velocity are multiplied by 0.035, close to the 0.03525
                            // used for alien bursts.
                            float max = newEffect.getEmitters().get(0).getXScale().getHighMax();
                            newEffect.getEmitters().get(0).getXScale().setHigh(max * 0.035f);

                            max = newEffect.getEmitters().get(0).getXScale().getLowMax();
                            newEffect.getEmitters().get(0).getXScale().setLow(max * 0.035f);

                            max = newEffect.getEmitters().get(0).getVelocity().getHighMax();
                            newEffect.getEmitters().get(0).getVelocity().setHigh(max * 0.035f);

                            max = newEffect.getEmitters().get(0).getVelocity().getLowMax();
                            newEffect.getEmitters().get(0).getVelocity().setLow(max * 0.035f);

                            if (SpriteFactory.textureQuality == 1) {
                                newEffect.getEmitters().get(0).setMinParticleCount(newEffect.getEmitters().get(0).getMinParticleCount() / 2);
                                newEffect.getEmitters().get(0).setMaxParticleCount(newEffect.getEmitters().get(0).getMaxParticleCount() / 2);
                            }
                            newEffect.setPosition(coins.get(i).position.x, coins.get(i).position.y);
                            particleEffects.add(new ParticleEntry(newEffect, coins.get(i).effectPath));
                            effects.add(newEffect);
                        }

                        final Explosion coin = coins.get(i);
                        // The coin is removed before its effects are applied; its scale is added
                        // to charge and clamped.
                        coins.remove(coin);
                        listener.onResume();
                        player.charge += coin.scale * (GameSettings.doubleDrops ? 2f : 1f);

                        player.clampCharge();

                        // The spark effect starts only when the player is not charging.
                        if (!player.charging) {
                            player.activeEffect = player.sparkEffect;
                            player.activeEffect.start();
                        }
                        if (coin.type != 5) {
                            // Vertical speed is raised to 11 * speed * frames if it is lower. For
                            // speed 1 and frames 1.5 it becomes 16.5, which falls in the middle
                            // sound tier.
                            if (player.velocity.y < 11f * (coin.speed * coin.frames)) {
                                player.velocity.y = (coin.speed * coin.frames) * 11f;
                                player.state = 0;
                                player.stateTime = 0;

                                // From 18.7 up a random pop plays. From 14.3 one of four sounds
                                // plays at 20% each, with 20% silence. From 11, when neither
                                // electrified nor charging, a sound plays 0.55 * 0.7 = 38.5% of
                                // the time.
                                if (player.velocity.y >= 18.7f) {
                                    player.playRandomPop();
                                } else if (player.velocity.y >= 14.299999f) {
                                    float roll = player.random.nextFloat();
                                    if (roll < 0.2f) {
                                        Assets.slSound1.stop();
                                        Assets.playSound(Assets.slSound1);
                                    } else if (roll < 0.4f) {
                                        Assets.slSound2.stop();
                                        Assets.playSound(Assets.slSound2);
                                    } else if (roll < 0.6f) {
                                        Assets.slIaiiiiSound.stop();
                                        Assets.playSound(Assets.slIaiiiiSound);
                                    } else if (roll < 0.8f) {
                                        Assets.slRisolongoSound.stop();
                                        Assets.playSound(Assets.slRisolongoSound);
                                    }
                                } else if (player.velocity.y >= 11f && !player.electrified && !player.charging) {
                                    if (player.random.nextFloat() < 0.55f) {
                                        float roll = player.random.nextFloat();
                                        if (roll < 0.1f) {
                                            Assets.scSound1.stop();
                                            Assets.playSound(Assets.scSound1);
                                        } else if (roll < 0.2f) {
                                            Assets.scSound2.stop();
                                            Assets.playSound(Assets.scSound2);
                                        } else if (roll < 0.3f) {
                                            Assets.scSound3.stop();
                                            Assets.playSound(Assets.scSound3);
                                        } else if (roll < 0.4f) {
                                            Assets.scSound4.stop();
                                            Assets.playSound(Assets.scSound4);
                                        } else if (roll < 0.5f) {
                                            Assets.scSound5.stop();
                                            Assets.playSound(Assets.scSound5);
                                        } else if (roll < 0.6f) {
                                            Assets.scSound6.stop();
                                            Assets.playSound(Assets.scSound6);
                                        } else if (roll < 0.7f) {
                                            Assets.scOpaSound.stop();
                                            Assets.playSound(Assets.scOpaSound);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Type 5 never sets vertical speed directly; it electrifies the player
                            // for the 5-second pull and launches at (4, 0.6).
                            player.electrified = true;
                            player.launch(4f, 0.6f, true, null);
                            Assets.playSound(Assets.electricSound);
                        }

                        player.charge = player.charge;
                        // Each coin adds its particleCount to the score.
                        score += coin.particleCount;

                        // A collected coin skips the pickup and tile checks for this frame.
                        break collectChecks;
                    }
                }

                for (int i = 0, len = pickups.size(); i < len; ++i) {
                    if (Geometry.overlaps(player.bounds, pickups.get(i).bounds)) {
                        // The pickup's health is added to the score before its type is handled.
                        score += pickups.get(i).health;
                        // Type 26 adds a saved armor charge and refreshes the digits; the chained
                        // sequence starts only if none is running.
                        if (pickups.get(i).type == 26) {
                            GameSettings.armorCount++;
                            GameSettings.save();

                            screen.armourDigits.setText(Integer.toString(GameSettings.armorCount), "0");

                            if (!screen.armourAnimated) {
                                final Float scale = 0.85f;
                                final Float duration = 1.7f;
                                screen.armourAnimated = true;
                                a.a.d.k()
                                        .a((a.a.i) a.a.i.a(screen.armourItem.sprite, 3).a(1f, 1f).a(screen.tweenManager))
                                        .a((a.a.i) a.a.i.a(screen.armourItem.sprite, 1).a(screen.armourX, screen.armourY).a(screen.tweenManager));
                                a.a.d.l()
                                        .a((a.a.i) a.a.i.a(screen.armourItem.sprite, 1, scale.floatValue()).a(screen.armourButtonSprite.getX() - 10, screen.armourButtonSprite.getY() - 10).a(screen.tweenManager))
                                        .a((a.a.i) a.a.i.a(screen.armourItem.sprite, 3, scale.floatValue()).a(0.1f, 0.1f).a(screen.tweenManager))
                                        .a(screen.tweenManager);
                                a.a.d.l()
                                        .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(0), 3).a(duration.floatValue(), duration.floatValue()).a(scale.floatValue())).a(screen.tweenManager))
                                        .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(1), 3).a(duration.floatValue(), duration.floatValue()).a(scale.floatValue())).a(screen.tweenManager))
                                        .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(2), 3).a(duration.floatValue(), duration.floatValue()).a(scale.floatValue())).a(screen.tweenManager))
                                        .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(0), 3, scale.floatValue()).a(1f, 1f).a(scale.floatValue())).a(screen.tweenManager))
                                        .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(1), 3, scale.floatValue()).a(1f, 1f).a(scale.floatValue())).a(screen.tweenManager))
                                        .a((a.a.i) ((a.a.i) a.a.i.a(screen.armourDigits.sprites.get(2), 3, scale.floatValue()).a(1f, 1f).a(scale.floatValue())).a(screen.tweenManager))
                                        .a(screen.tweenManager);
                                ((a.a.d) a.a.d.l()
                                        .a(a.a.i.a(new ArmorAnimationEndTwo(screen)))
                                        .a(screen.tweenManager))
                                        .a(screen.tweenManager);

                                screen.effects.addEffect(screen.armourItem.sprite, scale);

                                Assets.playSound(Assets.ufoWinSound1);
                            }
                        } else if (pickups.get(i).type == 25) {
                            // Type 25 adds a saved rocket and plays the emergency intro.
                            GameSettings.rocketCount++;
                            GameSettings.save();

                            screen.emergencyDigits.setText(Integer.toString(GameSettings.rocketCount), "0");
                            screen.playEmergencyIntro();
                        } else if (!player.charging || player.charging && player.overlayRegion == null
                                || player.electrified && player.overlayRegion == null) {
                            // A charging player loses the charge so the pickup's launch takes
                            // over.
                            if (player.charging && player.overlayRegion == null) {
                                player.charging = false;
                            }

                            player.overlayRegion = pickups.get(i).idleRegion;
                            player.overlayAnimation = pickups.get(i).action;
                            player.canRelaunch = pickups.get(i).hasParticles;
                            screen.topIconSprite.setRegion(player.overlayRegion);
                            player.overlayOffsetX = pickups.get(i).offsetX1;
                            player.overlayOffsetY = pickups.get(i).offsetY1;
                            player.overlayShrinkX = pickups.get(i).offsetX2;
                            player.overlayShrinkY = pickups.get(i).offsetY2;
                            player.overlayBehind = pickups.get(i).flipped;

                            // The launch settings are stored for the deferred launch checked near
                            // the top of update.
                            player.launchTimer = pickups.get(i).launchSpeed;
                            player.launchThreshold = pickups.get(i).launchHeight;
                            player.pendingLaunchDuration = pickups.get(i).wobble;
                            player.pendingLaunchSpeed = pickups.get(i).wobbleSpeed;
                            player.effectPath = pickups.get(i).effectPath;
                            player.popSound = pickups.get(i).sound;

                            // With a threshold of 0 the launch happens at once, using the pickup's
                            // scale and speed.
                            if (player.launchThreshold == 0) {
                                player.launch(pickups.get(i).scale, pickups.get(i).speed, true, pickups.get(i).effectPath);
                                listener.onShow();

                                player.charge = player.charge;
                                score += pickups.get(i).health;

                                if (pickups.get(i).sound != null) {
                                    Assets.playSound(pickups.get(i).sound);
                                }
                            }
                        }

                        // Removed by reference, then the remaining checks end for this frame.
                        pickups.remove(pickups.get(i));
                        break collectChecks;
                    }
                }

                if (!(player.velocity.y > 0)) {
                    // Landing on a tile, falling and with the player's centre above it, calls
                    // explode on the owning hazard and removes the tile, at most once per frame.
                    for (int i = 0, len = boomBoxes.size(); i < len; ++i) {
                        if (player.position.y > boomBoxes.get(i).position.y) {
                            if (Geometry.overlaps(player.bounds, boomBoxes.get(i).bounds)) {
                                boomBoxes.get(i).owner.explode(this);
                                boomBoxes.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (player.state != 2 && !paused && state == 0) {
            if (GameSettings.emergencyRocketActive && GameSettings.rocketCount > 0) {
                // With an armed rocket in stock, dropping more than 16.4 below maxHeight calls
                // useEmergencyRocket on every frame the condition holds.
                if (maxHeight - emergencyMargin > player.position.y) {
                    screen.useEmergencyRocket();
                }
            }
        }
        // This check runs even when paused or dead. The first frame of the fall picks one of three
        // sounds, and state 2 plus player state 1 are set again on every later frame.
        if (maxHeight - fallMargin > player.position.y) {
            state = 2;
            if (!fellOff) {
                float roll = random.nextFloat();
                if (roll < 0.33f) {
                    Assets.playSound(Assets.fallSound1);
                } else if (roll < 0.66f) {
                    Assets.playSound(Assets.fallSound2);
                } else {
                    Assets.playSound(Assets.fallSound3);
                }
            }
            fellOff = true;

            player.state = 1;
        }
    }
}
