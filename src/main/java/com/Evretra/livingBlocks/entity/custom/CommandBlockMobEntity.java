/*
 * Defines a GeckoLib-animated mob, extending class_1588, that stays near the closest class_1657
 * and runs server commands with itself as the command source on randomized countdowns. Each update
 * counts down two cooldowns. The longer one applies one of 46 weighted world, mob or terrain
 * actions, sets a styled label, and starts a 30-update command animation during which a particle
 * beam is drawn at the nearest living target. The shorter one runs one of 20 lighter particle,
 * sound, effect or summon commands. Small per-update odds fire further selector commands, two
 * nested goal classes handle movement, and damage is accepted only from class_1657 attackers.
 */
package com.Evretra.livingBlocks.entity.custom;

import com.Evretra.livingBlocks.util.LivingBlocksUtils;

import java.util.EnumSet;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1331;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CommandBlockMobEntity extends class_1588 implements GeoEntity {

	/**
	 * Used both as an attribute value in createAttributes and as the navigation speed given to
	 * FollowingGoal, so changing it alters both.
	 */
	public static final float SPEED = 0.5f;
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Updates left in the command animation, 0 meaning idle; commandAnimation sets it to 30 and
	 * will not restart while it is positive, and method_5773 draws the beam during the positive
	 * span and undoes the held item and label when it reaches 0.
	 */
	private int animationFinishTimer = 0;

	/**
	 * Updates until the next executeGodPower; starts at 60, then is reset to 35 plus a random draw
	 * below 90 after each firing.
	 */
	private int commandCooldown = 60;
	/**
	 * Updates until the next executeVisualChaos; starts at 40, then is reset to 15 plus a random
	 * draw below 45.
	 */
	private int visualCooldown = 40;


	/**
	 * Besides the superclass setup, switches method_5875 on and replaces field_6207 with a
	 * class_1331 built with 20 and false; both goals also call method_5875(true) on every tick.
	 */
	public CommandBlockMobEntity(class_1299<? extends class_1588> type, class_1937 world) {
		super(type, world);
		this.field_6194 = 0;
		this.method_5875(true);
		this.method_5971();
		this.field_6207 = new class_1331(this, 20, false);
	}

	/**
	 * Starts from class_1588.method_26918 and overrides five attributes; the third takes SPEED so
	 * the attribute and FollowingGoal's speed stay equal.
	 */
	public static class_5132.class_5133 createAttributes() {
		return class_1588.method_26918()
				.method_26868(class_5134.field_23716, 200.0)
				.method_26868(class_5134.field_23721, 15.0)
				.method_26868(class_5134.field_23719, SPEED)
				.method_26868(class_5134.field_23720, 0.6)
				.method_26868(class_5134.field_23717, 64.0);
	}

	@Override
	public boolean method_24828() {
		return false;
	}

	/**
	 * Supplies a class_1407 with method_70687 enabled; FollowingGoal and GodFlyGoal steer through
	 * it via method_5942, aiming at points above the ground.
	 */
	@Override
	protected class_1408 method_5965(class_1937 world) {
		class_1407 navigation = new class_1407(this, world);
		navigation.method_70687(true);
		return navigation;
	}

	/**
	 * FollowingGoal claims flags field_18405 and field_18406 while GodFlyGoal claims only
	 * field_18405, so the two share that flag.
	 */
	@Override
	protected void method_5959() {
		this.field_6201.method_6277(0, new FollowingGoal(this, SPEED));
		this.field_6201.method_6277(1, new GodFlyGoal(this, 1.5));
		this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 16f));
		this.field_6201.method_6277(4, new class_1376(this));
	}

	@Override
	public void method_5773() {
		super.method_5773();

		// Returning here when method_8608 is true keeps the timers, the commands and the
		// regeneration from advancing in that case.
		if (method_73183().method_8608()) return;

		// Decrement comes before the branch: after commandAnimation sets 30, updates 1 to 29 each
		// draw a beam and the 30th puts class_1799.field_8037 in the main hand and clears the
		// label and flag that displayCommand set, so a label lasts one animation.
		if (animationFinishTimer > 0) {
			animationFinishTimer--;
			if (animationFinishTimer == 0) {
				this.method_6122(class_1268.field_5808, class_1799.field_8037);
				this.method_5665(null);
				this.method_5880(false);
			} else {
				// Looked up again on every update, so the beam follows whichever qualifying entity
				// is closest at that moment.
				class_1309 target = getNearestLivingTarget();
				if (target != null) {
					shootLaserBeam(target);
				}
			}
		}

		// The reset below happens even when executeGodPower returns early for lack of a player, so
		// the next attempt waits a full gap.
		commandCooldown--;
		if (commandCooldown <= 0) {
			executeGodPower();
			// A draw of 20 gives a 55-update gap. With a draw of 0 the gap is 35, still longer
			// than the 30-update animation, so the animation timer has run out before the next god
			// power starts.
			commandCooldown = 35 + field_5974.method_43048(90);
		}

		visualCooldown--;
		if (visualCooldown <= 0) {
			executeVisualChaos();
			// A draw of 10 gives 25 updates until the next visual effect.
			visualCooldown = 15 + field_5974.method_43048(45);
		}

		// Frequent random visible commands
		if (field_5974.method_43048(150) == 0) {
			// type=!player also matches this mob, so it can be one of the three entities made
			// invulnerable.
			runCommand("execute as @e[type=!player,limit=3,sort=random] run data merge entity @s {Invulnerable:1b}");
		}

		// Each of these checks is its own 1-in-n draw per update (150, 180, 220, 260, 320), so
		// several can fire in the same update.
		if (field_5974.method_43048(180) == 0) {
			runCommand("execute as @e[type=!player,limit=1,sort=random] run attribute @s minecraft:scale base set 10.0");
		}

		if (field_5974.method_43048(220) == 0) {
			runCommand("execute as @e[type=!player,limit=2,sort=random] run effect give @s minecraft:glowing 60 0 true");
		}

		if (field_5974.method_43048(260) == 0) {
			// @p is resolved from the mob's position, because runCommand gives the source that
			// position.
			runCommand("execute at @p run particle minecraft:reverse_portal ~ ~1 ~ 1 1 1 0.06 80 force");
		}

		if (field_5974.method_43048(320) == 0) {
			runCommand("execute at @p run title @a actionbar {\"text\":\"THE COMMAND BLOCK IS WATCHING\",\"color\":\"dark_purple\",\"bold\":true}");
		}

		// Every twentieth count of field_6012, adds 2.0 through method_6025 while method_6032 is
		// below method_6063, independent of all cooldowns.
		if (this.field_6012 % 20 == 0 && this.method_6032() < this.method_6063()) {
			this.method_6025(2.0F);
		}
	}

	/**
	 * Returns without any player in the world. Otherwise it plays two sounds at the mob's position
	 * (~ ~ ~ resolves to the source) for all players, applies one chosen action, and starts the
	 * animation with a new class_1802.field_8866 stack.
	 */
	private void executeGodPower() {
		class_1657 player = getNearestPlayer();
		if (player == null) return;

		runCommand("playsound minecraft:block.end_portal.spawn master @a ~ ~ ~ 2 0.6");
		runCommand("playsound minecraft:entity.ender_dragon.growl master @a ~ ~ ~ 1 0.8");

		performGodReality(player);
		commandAnimation(new class_1799(class_1802.field_8866));
	}

	private void performGodReality(class_1657 player) {
		int choice = pickVisibleRealityChoice();

		// Cases fall into the three bands of pickVisibleRealityChoice: 0 to 12, 13 to 25 and 26 to
		// 45. If a band produces a number with no case, no action or label follows, but
		// executeGodPower still starts the animation.
		switch (choice) {
			// =====================
			// DIRECT VISIBLE POWER
			// =====================
			case 0 -> {
				// Nesting execute at @p before execute as means distance=..25 is measured from the
				// nearest player, not from the mob.
				runCommand("execute at @p run execute as @e[type=!player,distance=..25,limit=1,sort=random] run attribute @s minecraft:scale base set 8.0");
				displayCommand("Making a mob gigantic");
			}

			case 1 -> {
				runCommand("execute at @p run execute as @e[type=!player,distance=..25,limit=1,sort=random] run attribute @s minecraft:scale base set 0.3");
				displayCommand("Shrinking a mob");
			}

			case 2 -> {
				runCommand("execute at @p run execute as @e[type=!player,distance=..25,limit=3,sort=random] run attribute @s minecraft:scale base set 5.0");
				displayCommand("Scaling mobs up");
			}

			case 3 -> {
				runCommand("execute at @p run execute as @e[type=!player,distance=..25,limit=3,sort=random] run attribute @s minecraft:scale base set 0.5");
				displayCommand("Scaling mobs down");
			}
			
			case 4 -> {
				// Copies the whole chunk column under the player from the world registered under
				// this key, at the same coordinates.
				corruptToRealDimensionChunk(player, class_1937.field_25180);
				displayCommand("Nether chunk corruption");
			}
			
			case 5 -> {
				corruptToRealDimensionChunk(player, class_1937.field_25181);
				displayCommand("End chunk corruption");
			}
			
			case 6 -> {
				destroyFullChunk(player);
				displayCommand("Deleting a chunk");
			}

			// =====================
			// STABLE VISIBLE TERRAIN / WORLD
			// =====================
			case 7 -> {
				// replace water changes only water blocks inside the 17 by 10 by 17 box from
				// -8..8, -3..6, -8..8 around the player.
				runCommand("execute at @p run fill ~-8 ~-3 ~-8 ~8 ~6 ~8 minecraft:ice replace water");
				displayCommand("Freezing the area");
			}

			case 8 -> {
				// Fills only air blocks inside a 13 by 7 by 13 box (-6..6, -2..4, -6..6) around
				// the player.
				runCommand("execute at @p run fill ~-6 ~-2 ~-6 ~6 ~4 ~6 minecraft:lava replace air");
				displayCommand("Lava surge");
			}

			case 9 -> {
				runCommand("execute at @p run place template minecraft:igloo/top ~ ~ ~");
				displayCommand("Summoning an igloo");
			}

			case 10 -> {
				runCommand("execute at @p run place structure minecraft:pillager_outpost ~ ~ ~");
				displayCommand("Summoning an outpost");
			}

			case 11 -> {
				runCommand("execute at @p run place template minecraft:ancient_city/city_center/city_center_2 ~ ~ ~");
				displayCommand("Summoning an ancient city piece");
			}

			case 12 -> {
				runCommand("execute at @p run place structure minecraft:shipwreck ~ ~ ~");
				displayCommand("Summoning a shipwreck");
			}

			// =====================
			// VISIBLE MOB EFFECTS
			// =====================
			case 13 -> {
				runCommand("execute at @p run execute as @e[type=!player,distance=..25,limit=1,sort=random] run data merge entity @s {CustomName:{text:\"Chosen One\",color:\"gold\",bold:true},CustomNameVisible:1b}");
				displayCommand("Naming a mob Chosen One");
			}

			case 14 -> {
				runCommand("execute at @p run execute as @e[type=!player,distance=..25,limit=1,sort=random] run effect give @s minecraft:strength 15 3 true");
				displayCommand("Empowering a mob");
			}

			case 15 -> {
				runCommand("execute at @p run execute as @e[type=!player,distance=..25,limit=1,sort=random] run data merge entity @s {Invulnerable:1b}");
				displayCommand("Making a mob invulnerable");
			}

			case 16 -> {
				// The cow stays where it is; with no cow within 25 of the player nothing is
				// summoned, but the label is still set.
				runCommand("execute at @p run execute as @e[type=cow,distance=..25,limit=1] at @s run summon minecraft:zombie ~ ~ ~ {PersistenceRequired:1b}");
				displayCommand("Turning cows into danger");
			}

			case 17 -> {
				runCommand("execute at @p run execute as @e[type=sheep,distance=..25,limit=1] at @s run summon minecraft:skeleton ~ ~ ~ {PersistenceRequired:1b}");
				displayCommand("Turning sheep into danger");
			}

			case 18 -> {
				runCommand("execute at @p run execute as @e[type=!player,distance=..25,limit=1,sort=random] run effect give @s minecraft:glowing 120 0 true");
				displayCommand("Marking a mob");
			}

			// =====================
			// VISIBLE WORLD EVENTS
			// =====================
			case 19 -> {
				runCommand("execute at @p run summon minecraft:lightning_bolt ~ ~ ~");
				displayCommand("Calling lightning");
			}

			case 20 -> {
				// Sets 18000 directly through method_29199 rather than through a command; if the
				// world is not a class_3218, only the label changes.
				if (method_73183() instanceof class_3218 serverWorld) {
					serverWorld.method_29199(18000L);
				}
				displayCommand("Setting midnight");
			}

			case 21 -> {
				runCommand("weather thunder 1200");
				displayCommand("Calling thunder");
			}

			case 22 -> {
				// Moves the nearest player to a random spot within 25 of its own position; the
				// spacing of 10 between targets has no effect with a single target.
				runCommand("execute at @p run spreadplayers ~ ~ 10 25 false @p");
				displayCommand("Scatter");
			}

			// =====================
			// VISIBLE CHAOS / SCREEN EVENTS
			// =====================
			case 23 -> {
				// Lifts every non-player entity within 30 of the nearest player by 35, and this
				// includes the mob itself when it is in range.
				runCommand("execute at @p run execute as @e[distance=..30,type=!player] run tp @s ~ ~35 ~");
				displayCommand("Launching nearby mobs");
			}

			case 24 -> {
				// Handled in code with a 35-block box around the player rather than a command
				// selector.
				applyGodGlowing(player);
				displayCommand("Activating god glowing");
			}

			case 25 -> {
				runCommand("execute at @p run particle minecraft:reverse_portal ~ ~1 ~ 2 2 2 0.08 160 force");
				displayCommand("Reality warping");
			}

			case 26 -> {
				runCommand("execute at @p run particle minecraft:portal ~ ~1 ~ 2 2 2 0.2 150 force");
				displayCommand("Portal bloom");
			}

			case 27 -> {
				runCommand("execute at @p run particle minecraft:end_rod ~ ~1 ~ 1 1 1 0.15 100 force");
				displayCommand("Holy sparkles");
			}

			case 28 -> {
				runCommand("execute at @p run effect give @a[distance=..20] minecraft:darkness 4 0 true");
				displayCommand("Darkness pulse");
			}

			case 29 -> {
				runCommand("execute at @p run effect give @a[distance=..20] minecraft:nausea 6 1 true");
				displayCommand("Reality nausea");
			}

			case 30 -> {
				runCommand("execute at @p run effect give @a[distance=..20] minecraft:levitation 2 0 true");
				displayCommand("Air lift");
			}

			// =====================
			// CLOUDS / SUMMONS
			// =====================
			case 31 -> {
				runCommand("execute at @p run summon minecraft:area_effect_cloud ~ ~1 ~ {Radius:5f,Duration:120,Particle:\"portal\"}");
				displayCommand("Portal cloud");
			}

			case 32 -> {
				runCommand("execute at @p run summon minecraft:area_effect_cloud ~ ~1 ~ {Radius:4f,Duration:80,Particle:\"dragon_breath\"}");
				displayCommand("Dragon breath cloud");
			}

			case 33 -> {
				runCommand("execute at @p run summon minecraft:allay ~ ~2 ~ {NoAI:1b,Silent:1b,PersistenceRequired:1b}");
				displayCommand("A weird spirit appears");
			}

			case 34 -> {
				runCommand("execute at @p run summon minecraft:armor_stand ~ ~0 ~ {Invisible:1b,Marker:1b,NoGravity:1b,CustomName:'{\"text\":\"\"}'}");
				displayCommand("Ghost marker");
			}

			case 35 -> {
				runCommand("execute at @p run particle minecraft:electric_spark ~ ~1 ~ 1 1 1 0.25 120 force");
				displayCommand("Electric fracture");
			}

			case 36 -> {
				runCommand("execute at @p run summon minecraft:giant ~ ~ ~ {PersistenceRequired:1b}");
				displayCommand("Summoning a giant");
			}

			case 37 -> {
				runCommand("execute at @p run summon minecraft:warden ~ ~ ~");
				displayCommand("Summoning a warden");
			}

			case 38 -> {
				runCommand("execute at @p run summon minecraft:slime ~ ~ ~ {Size:12}");
				displayCommand("Summoning a giant slime");
			}

			case 39 -> {
				runCommand("execute at @p run summon minecraft:creeper ~ ~ ~ {powered:1b,PersistenceRequired:1b}");
				displayCommand("Summoning a charged creeper");
			}

			// =====================
			// MESSED UP SIGHTINGS
			// =====================
			case 40 -> {
				runCommand("execute at @p run summon minecraft:zombie ~ ~ ~ {IsBaby:1b,PersistenceRequired:1b,Passengers:[{id:\"minecraft:chicken\"}]}");
				displayCommand("Summoning a baby rider");
			}

			case 41 -> {
				runCommand("execute at @p run summon minecraft:skeleton ~ ~ ~ {PersistenceRequired:1b,Passengers:[{id:\"minecraft:spider\"}]}");
				displayCommand("Summoning an impossible rider");
			}

			case 42 -> {
				runCommand("execute at @p run summon minecraft:slime ~ ~ ~ {Size:6,Passengers:[{id:\"minecraft:armor_stand\",Invisible:1b,Marker:1b,NoGravity:1b}]}");
				displayCommand("Weird slime stack");
			}

			case 43 -> {
				runCommand("execute at @p run summon minecraft:bat ~ ~2 ~ {NoAI:1b,Silent:1b,Passengers:[{id:\"minecraft:allay\",NoAI:1b,Silent:1b}]}");
				displayCommand("Floating entity cluster");
			}

			case 44 -> {
				runCommand("execute at @p run summon minecraft:enderman ~ ~ ~ {PersistenceRequired:1b,CustomName:'{\"text\":\"BROKEN\"}',CustomNameVisible:1b}");
				displayCommand("Broken enderman");
			}

			case 45 -> {
				runCommand("execute at @p run summon minecraft:strider ~ ~ ~ {NoAI:1b,PersistenceRequired:1b}");
				displayCommand("Strange lava creature");
			}
		}
	}

	/**
	 * Rolls once to pick a band and once inside it. A roll of 39 gives case 0 to 12, a roll of 40
	 * gives 13 plus a draw below 13, and a roll of 75 or more gives 26 plus a draw below 20. The
	 * bands therefore take 40, 35 and 25 percent of picks, about 3.1 percent per first-band case
	 * against 1.25 percent per last-band case.
	 */
	private int pickVisibleRealityChoice() {
		int roll = field_5974.method_43048(100);

		// Most common:
		// scaling / chunks / terrain / structures
		if (roll < 40) {
			return field_5974.method_43048(13); // first 13 choices
		}

		// Medium:
		// mob effects / world events
		if (roll < 75) {
			return 13 + field_5974.method_43048(13); // next 13 choices
		}

		// Rare/chaotic:
		// messed up sightings and event clouds
		return 26 + field_5974.method_43048(20); // last 20 choices
	}

	/**
	 * Same no-player guard as executeGodPower, then one of 20 cases. It sets no label and starts
	 * no animation, so animationFinishTimer is never touched here.
	 */
	private void executeVisualChaos() {
		class_1657 player = getNearestPlayer();
		if (player == null) return;

		int choice = field_5974.method_43048(20);

		switch (choice) {
			case 0 -> runCommand("execute at @p run particle minecraft:reverse_portal ~ ~1 ~ 1 1 1 0.08 120 force");
			case 1 -> runCommand("execute at @p run particle minecraft:portal ~ ~1 ~ 1.5 1.5 1.5 0.18 100 force");
			case 2 -> runCommand("execute at @p run particle minecraft:end_rod ~ ~1 ~ 1 1 1 0.10 80 force");
			case 3 -> runCommand("execute at @p run particle minecraft:ash ~ ~1 ~ 2 2 2 0.02 100 force");
			case 4 -> runCommand("execute at @p run particle minecraft:electric_spark ~ ~1 ~ 1 1 1 0.20 90 force");

			case 5 -> runCommand("execute at @p run title @p actionbar {\"text\":\"THE BLOCK WHISPERS...\",\"color\":\"dark_red\",\"italic\":true}");
			case 6 -> runCommand("execute at @p run title @p actionbar {\"text\":\"COMMAND ACCEPTED\",\"color\":\"light_purple\",\"bold\":true}");
			case 7 -> runCommand("execute at @p run title @a actionbar {\"text\":\"REALITY SHIFT\",\"color\":\"dark_purple\",\"bold\":true}");

			case 8 -> runCommand("execute at @p run effect give @a[distance=..12] minecraft:blindness 2 0 true");
			case 9 -> runCommand("execute at @p run effect give @a[distance=..12] minecraft:nausea 3 0 true");
			case 10 -> runCommand("execute at @p run effect give @a[distance=..12] minecraft:glowing 4 0 true");
			case 11 -> runCommand("execute at @p run effect give @a[distance=..12] minecraft:levitation 1 0 true");

			case 12 -> runCommand("execute at @p run summon minecraft:area_effect_cloud ~ ~1 ~ {Radius:3f,Duration:60,Particle:\"happy_villager\"}");
			case 13 -> runCommand("execute at @p run summon minecraft:area_effect_cloud ~ ~1 ~ {Radius:3f,Duration:60,Particle:\"portal\"}");

			case 14 -> runCommand("execute at @p run playsound minecraft:block.beacon.power_select master @a ~ ~ ~ 1 2");
			case 15 -> runCommand("execute at @p run playsound minecraft:block.end_portal_frame.fill master @a ~ ~ ~ 1 0.7");

			case 16 -> runCommand("execute at @p run particle minecraft:dragon_breath ~ ~1 ~ 1 1 1 0.08 100 force");
			case 17 -> runCommand("execute at @p run particle minecraft:totem_of_undying ~ ~1 ~ 1 1 1 0.08 60 force");

			// Unlike case 40 of performGodReality, these two summons carry no PersistenceRequired
			// tag.
			case 18 -> runCommand("execute at @p run summon minecraft:zombie ~ ~ ~ {IsBaby:1b,Passengers:[{id:\"minecraft:chicken\"}]}");
			case 19 -> runCommand("execute at @p run summon minecraft:slime ~ ~ ~ {Size:8}");
		}
	}

	/**
	 * Returns unless the current world is a class_3218. Writes every position in the player's
	 * chunk column, reading each block state from the source world at the same coordinates and
	 * setting it here with flag 3. The y range is the current world's, from method_31607 to
	 * method_31600 inclusive, so one call handles 256 times that height in a single update.
	 */
	private void corruptToRealDimensionChunk(class_1657 player, class_5321<class_1937> targetDimension) {
		if (!(method_73183() instanceof class_3218 currentWorld)) return;

		MinecraftServer server = currentWorld.method_8503();
		// method_3847 may give null for a key with no world on this server, and then no block is
		// touched.
		class_3218 sourceWorld = server.method_3847(targetDimension);
		if (sourceWorld == null) return;

		class_2338 center = player.method_24515();
		// The shift floors toward negative infinity: block x -5 gives chunk -1, so the loop covers
		// x -16 to -1, while x 20 gives chunk 1 and x 16 to 31.
		int chunkX = center.method_10263() >> 4;
		int chunkZ = center.method_10260() >> 4;

		int minY = currentWorld.method_31607();
		int maxY = currentWorld.method_31600();

		for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
			for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
				for (int y = minY; y <= maxY; y++) {
					class_2338 pos = new class_2338(x, y, z);

					class_2680 state = sourceWorld.method_8320(pos);
					currentWorld.method_8652(pos, state, 3);
				}
			}
		}
	}

	/**
	 * Covers the same column and height range as corruptToRealDimensionChunk, but sets every
	 * position to the method_9564 state of class_2246.field_10124 with flag 3.
	 */
	private void destroyFullChunk(class_1657 player) {
		if (!(method_73183() instanceof class_3218 serverWorld)) return;

		class_2338 center = player.method_24515();
		int chunkX = center.method_10263() >> 4;
		int chunkZ = center.method_10260() >> 4;

		int minY = serverWorld.method_31607();
		int maxY = serverWorld.method_31600();

		for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
			for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
				for (int y = minY; y <= maxY; y++) {
					class_2338 pos = new class_2338(x, y, z);
					serverWorld.method_8652(pos, class_2246.field_10124.method_9564(), 3);
				}
			}
		}
	}

	/**
	 * Collects class_1309 entities in the player's block box grown by 35 on each side, skips
	 * class_1657 instances, and calls method_5834(true) on each one; this mob is included when it
	 * is inside the box.
	 */
	private void applyGodGlowing(class_1657 player) {
		if (!(method_73183() instanceof class_3218 serverWorld)) return;

		serverWorld.method_8390(
				class_1309.class,
				new class_238(player.method_24515()).method_1014(35),
				entity -> !(entity instanceof class_1657)
		).forEach(entity -> entity.method_5834(true));
	}

	private void runCommand(String command) {
		if (!(method_73183() instanceof class_3218 serverWorld)) return;

		MinecraftServer server = serverWorld.method_8503();

		class_2168 source = server.method_3739()
				.method_9232(this)
				.method_9208(method_73189())
				.method_9216(new class_241(method_36454(), method_36455()))
				.method_9206(4);

		class_2170 manager = server.method_3734();
		manager.method_44252(source, command);
	}

	/**
	 * Ignores null or empty text. Otherwise styles the text with class_124.field_1076 and
	 * method_10978(true), then sets it with method_5665 and method_5880(true); method_5773 clears
	 * both when animationFinishTimer reaches 0.
	 */
	private void displayCommand(String command) {
		if (command == null || command.isEmpty()) return;

		class_2561 displayText = class_2561.method_43470(command)
				.method_27694(style -> style.method_10977(class_124.field_1076).method_10978(true));

		this.method_5665(displayText);
		this.method_5880(true);
	}

	/**
	 * Linear scan of method_18456 by method_5858, where the first of equally distant players wins.
	 * It returns null on an empty list, which all three callers check.
	 */
	private class_1657 getNearestPlayer() {
		class_1657 closest = null;
		double minDist = Double.MAX_VALUE;

		for (class_1657 p : method_73183().method_18456()) {
			double dist = p.method_5858(this);
			if (dist < minDist) {
				minDist = dist;
				closest = p;
			}
		}
		return closest;
	}

	/**
	 * The box reaches 64 from the mob's block on each axis, so corner candidates can be farther
	 * than 64 in straight distance. Only this mob and entities LivingBlocksUtils.isLivingBlock
	 * accepts are excluded, so class_1657 instances remain eligible. Returns null when none
	 * qualify.
	 */
	private class_1309 getNearestLivingTarget() {
		class_1309 closest = null;
		double minDist = Double.MAX_VALUE;

		class_238 searchBox = new class_238(method_24515()).method_1014(64);
		for (class_1309 entity : method_73183().method_8390(
				class_1309.class,
				searchBox,
				e -> e != this && !LivingBlocksUtils.isLivingBlock(e))) {
			double dist = entity.method_5858(this);
			if (dist < minDist) {
				minDist = dist;
				closest = entity;
			}
		}
		return closest;
	}

	/**
	 * The beam starts at the mob's method_33571 point, moved 0.6 toward the target, 0.4 along the
	 * side vector and 0.3 down, and ends at the target's method_33571 point.
	 */
	private void shootLaserBeam(class_1309 target) {
		if (target == null) return;
		if (!(method_73183() instanceof class_3218 serverWorld)) return;

		class_243 start = this.method_33571();
		class_243 targetEye = target.method_33571();
		class_243 direction = targetEye.method_1020(start).method_1029();
		class_243 side = direction.method_1036(new class_243(0, 1, 0)).method_1029();
		double sideOffset = 0.4;
		class_243 beamStart = start.method_1019(direction.method_1021(0.6))
				.method_1019(side.method_1021(sideOffset))
				.method_1031(0, -0.3, 0);
		// Skip when the target is too close (squared distance)
		if (start.method_1025(targetEye) < 4) return;
		// t runs 0, 0.025, … 1, so 41 particles are placed including both ends; over about 20
		// blocks they sit roughly 0.5 apart.
		int steps = 40;
		class_2390 laserParticle = new class_2390(0x222222, 0.5f);
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            class_243 pos = beamStart.method_35590(targetEye, t);
            serverWorld.method_65096(laserParticle, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
        }
    }

	/**
	 * Damage goes to the superclass only when method_5529 yields a class_1657 that
	 * LivingBlocksUtils.isLivingBlock rejects. Every other source, including one without an
	 * attacker, returns false without reaching the superclass.
	 */
	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		class_1297 attacker = source.method_5529();
		if (attacker instanceof class_1657) {
			if (LivingBlocksUtils.isLivingBlock(attacker)) {
				return false;
			}
			return super.method_64397(world, source, amount);
		}
		return false;
	}


	/**
	 * A single controller named "controller" with transition 0 loops walk while moving and idle
	 * otherwise. Its triggerable "command" plays run_command then done_command once each, and
	 * commandAnimation triggers it by these two names.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>("controller", 0, state -> {
			if (state.isMoving()) {
				state.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
				return PlayState.CONTINUE;
			}
			state.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
			return PlayState.CONTINUE;
		}).triggerableAnim("command", RawAnimation.begin().then("run_command", Animation.LoopType.PLAY_ONCE).then("done_command", Animation.LoopType.PLAY_ONCE)));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Supplies field_6012 to GeckoLib as the animation clock; the argument is not used.
	 */
	@Override
	public double getTick(Object object) {
		return this.field_6012;
	}

	/**
	 * Does nothing while a previous animation runs. Otherwise it places item.method_7972() rather
	 * than item itself in class_1268.field_5808, triggers the animation, and arms the 30-update
	 * timer that also limits the beam and the label.
	 */
	public void commandAnimation(class_1799 item) {
		if (animationFinishTimer > 0) return;
		this.method_6122(class_1268.field_5808, item.method_7972());
		this.triggerAnim("controller", "command");
		animationFinishTimer = 30;
	}

	/**
	 * After the superclass drops, always adds one class_1802.field_8866 stack through method_5775,
	 * the same item held during the command animation.
	 */
	@Override
	protected void method_16077(class_3218 world, class_1282 damageSource, boolean causedByPlayer) {
		super.method_16077(world, damageSource, causedByPlayer);
		this.method_5775(world, new class_1799(class_1802.field_8866));
	}
	
	/**
	 * Follows a class_1657 within 128, aiming at random points on a ring around a spot 6 above it.
	 * Within 12 blocks it keeps its own x and z and targets only that height. Distances are
	 * compared squared, so the limits are stored squared.
	 */
	private static class FollowingGoal extends class_1352 {
		private final CommandBlockMobEntity mob;
		private final double speed;
		/**
		 * Kept across runs: method_6264 reuses it while it is alive and in range, and method_6270
		 * clears it.
		 */
		private class_1657 followedPlayer;
		/**
		 * Counts down on every method_6268 call, including while hovering, so leaving the 12-block
		 * zone usually triggers a new ring point at once.
		 */
		private int recalculateTimer = 0;

		/**
		 * 128 squared, matching the 128.0 radius in method_6264's lookup; GodFlyGoal reads it too.
		 */
		private static final double MAX_FOLLOW_SQ = 128.0 * 128.0;
		private static final double MIN_STOP_DISTANCE_SQ = 12.0 * 12.0;
		private static final double IDEAL_RADIUS = 12.0;

		private static final double HOVER_Y_OFFSET = 6.0;

		public FollowingGoal(CommandBlockMobEntity mob, double speed) {
			this.mob = mob;
			this.speed = speed;
			this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
		}

		@Override
		public boolean method_6264() {
			// The current player keeps precedence over a newly closer one as long as it is alive
			// and in range.
			if (followedPlayer != null && followedPlayer.method_5805() && mob.method_5858(followedPlayer) < MAX_FOLLOW_SQ) {
				return true;
			}
			class_1657 closest = mob.method_73183().method_18459(mob.method_23317(), mob.method_23318(), mob.method_23321(), 128.0, false);
			if (closest != null) {
				followedPlayer = closest;
				return true;
			}
			return false;
		}

		@Override
		public boolean method_6266() {
			// Adds a same-world check on top of the conditions method_6264 uses to reuse the
			// player.
			return followedPlayer != null && followedPlayer.method_5805() && mob.method_5858(followedPlayer) < MAX_FOLLOW_SQ
					&& followedPlayer.method_73183() == mob.method_73183();
		}

		@Override
		public void method_6270() {
			followedPlayer = null;
			// method_6340 on navigation keeps the mob from pathing on toward the last ring point
			// after the goal ends.
			mob.method_5942().method_6340();
		}

		@Override
		public void method_6268() {
			if (followedPlayer == null) return;

			mob.method_5875(true);

			double distSq = mob.method_5858(followedPlayer);
			recalculateTimer--;

			// Inside 144 squared, vertical velocity under 0.02 is raised to 0.03, and the path
			// target is the mob's own x and z at the player's y plus 6.
			if (distSq <= MIN_STOP_DISTANCE_SQ) {
				double hoverY = followedPlayer.method_73189().method_10214() + HOVER_Y_OFFSET;

				class_243 vel = mob.method_18798();
				if (vel.field_1351 < 0.02D) {
					mob.method_18800(vel.field_1352, 0.03D, vel.field_1350);
				}

				mob.method_5942().method_6337(mob.method_23317(), hoverY, mob.method_23321(), speed);
				return;
			}

			// Also repaths when method_6357 on navigation is true; the next interval is 10 plus a
			// draw below 15 updates.
			if (recalculateTimer <= 0 || mob.method_5942().method_6357()) {
				recalculateTimer = 10 + mob.method_59922().method_43048(15);

				class_243 playerPos = followedPlayer.method_73189();

				// The radius is 12 plus (r - 0.5) times 6, between 9 and 15 for r from 0 to 1.
				// With r = 0.25 and angle 0, the target is the player's x plus 10.5, the same z,
				// and 6 higher.
				double radius = IDEAL_RADIUS + (mob.method_59922().method_43058() - 0.5D) * 6.0D;
				double angle = mob.method_59922().method_43058() * Math.PI * 2.0D;

				double targetX = playerPos.method_10216() + Math.cos(angle) * radius;
				double targetZ = playerPos.method_10215() + Math.sin(angle) * radius;
				double targetY = playerPos.method_10214() + HOVER_Y_OFFSET;

				mob.method_5942().method_6337(targetX, targetY, targetZ, speed);
			}
		}
	}
	
	/**
	 * Always starts and never ends on its own. With any player inside 128, it only raises vertical
	 * velocity under 0.02 to 0.03 and does no steering; otherwise it paths toward random open
	 * points around the mob.
	 */
	private static class GodFlyGoal extends class_1352 {
		private final CommandBlockMobEntity mob;
		private final double speed;
		/**
		 * The wander point is replaced when it is null or when method_5707 puts the mob within
		 * squared distance 4 of it.
		 */
		private class_243 targetPos;

		public GodFlyGoal(CommandBlockMobEntity mob, double speed) {
			this.mob = mob;
			this.speed = speed;
			this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
		}

		@Override
		public boolean method_6264() {
			return true;
		}

		@Override
		public boolean method_6266() {
			return true;
		}

		@Override
		public void method_6268() {
			mob.method_5875(true);

			class_1657 player = this.mob.getNearestPlayer();

			if (player != null && mob.method_5858(player) < FollowingGoal.MAX_FOLLOW_SQ) {
				class_243 vel = mob.method_18798();
				if (vel.field_1351 < 0.02D) {
					mob.method_18800(vel.field_1352, 0.03D, vel.field_1350);
				}
				return;
			}

			if (targetPos == null || mob.method_5707(targetPos) < 4.0) {
				targetPos = findRandomAirTarget();
			}

			if (targetPos != null) {
				mob.method_5942().method_6337(
						targetPos.field_1352,
						targetPos.field_1351,
						targetPos.field_1350,
						speed
				);
			}
		}

		/**
		 * Tries 20 offsets of up to 24 horizontally and 18 vertically and returns the first whose
		 * block position passes method_22347. If none passes, it returns 5 above the mob without
		 * checking, so the result is never null.
		 */
		private class_243 findRandomAirTarget() {
			class_5819 random = mob.method_59922();

			for (int i = 0; i < 20; i++) {
				double dx = (random.method_43058() * 2.0D - 1.0D) * 24.0D;
				double dy = (random.method_43058() * 2.0D - 1.0D) * 18.0D;
				double dz = (random.method_43058() * 2.0D - 1.0D) * 24.0D;

				class_243 pos = mob.method_73189().method_1031(dx, dy, dz);

				if (mob.method_73183().method_22347(class_2338.method_49638(pos))) {
					return pos;
				}
			}

			return mob.method_73189().method_1031(0, 5, 0);
		}
	}




}
