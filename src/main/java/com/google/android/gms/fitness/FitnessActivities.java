/*
 * Defines the string identifiers that the Fitness APIs use for activity types, as public static
 * final constants on a class that cannot be instantiated. Most values are lowercase words joined
 * by underscores, and a dot separates a parent activity from a variant, so "skiing.kite" and
 * "skiing.roller" both sit under "skiing". Several constants are deprecated but keep their values,
 * and the three action-status constants do not follow the lowercase pattern. The only behavior is
 * normalizeActivity, which passes its input to an internal helper and returns that helper's result
 * unchanged.
 */
package com.google.android.gms.fitness;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.fitness.t9;

/**
 * Activity names used by the Fitness APIs.
 */
public class FitnessActivities {
  /**
   * Java inlines compile-time String constants into the code that uses them, so changing any value
   * here only takes effect in code recompiled against this class.
   */
  @RecentlyNonNull
  public static final String STILL = "still";

  @RecentlyNonNull
  public static final String UNKNOWN = "unknown";

  @RecentlyNonNull
  public static final String IN_VEHICLE = "in_vehicle";

  /**
   * Deprecation does not change the value, so strings already stored as "on_foot" still compare
   * equal to this constant.
   */
  @Deprecated
  @RecentlyNonNull
  public static final String ON_FOOT = "on_foot";

  /**
   * Deprecated bare name; the treadmill variants WALKING_TREADMILL and RUNNING_TREADMILL below
   * carry a parent prefix instead.
   */
  @Deprecated
  @RecentlyNonNull
  public static final String TREADMILL = "treadmill";

  /**
   * Parent of the four deprecated stage values that follow, each of which is "sleep." plus a stage
   * word.
   */
  @RecentlyNonNull
  public static final String SLEEP = "sleep";

  @Deprecated
  @RecentlyNonNull
  public static final String SLEEP_LIGHT = "sleep.light";

  @Deprecated
  @RecentlyNonNull
  public static final String SLEEP_DEEP = "sleep.deep";

  @Deprecated
  @RecentlyNonNull
  public static final String SLEEP_REM = "sleep.rem";

  @Deprecated
  @RecentlyNonNull
  public static final String SLEEP_AWAKE = "sleep.awake";

  @RecentlyNonNull
  public static final String WEIGHTLIFTING = "weightlifting";

  @RecentlyNonNull
  public static final String CALISTHENICS = "calisthenics";

  @RecentlyNonNull
  public static final String JUMP_ROPE = "jump_rope";

  @RecentlyNonNull
  public static final String AEROBICS = "aerobics";

  /** Elliptical machine. */
  @RecentlyNonNull
  public static final String ELLIPTICAL = "elliptical";

  /**
   * Parent of the five skiing variants below; a startsWith check on "skiing." matches all five but
   * not "skiing" itself, because the parent has no trailing dot.
   */
  @RecentlyNonNull
  public static final String SKIING = "skiing";

  @RecentlyNonNull
  public static final String SKIING_BACK_COUNTRY = "skiing.back_country";

  @RecentlyNonNull
  public static final String SKIING_CROSS_COUNTRY = "skiing.cross_country";

  @RecentlyNonNull
  public static final String SKIING_DOWNHILL = "skiing.downhill";

  @RecentlyNonNull
  public static final String SKIING_KITE = "skiing.kite";

  @RecentlyNonNull
  public static final String SKIING_ROLLER = "skiing.roller";

  @RecentlyNonNull
  public static final String INTERVAL_TRAINING = "interval_training";

  /**
   * Parent of walking.stroller, walking.treadmill, walking.fitness and walking.nordic, which are
   * spread across the file rather than grouped together.
   */
  @RecentlyNonNull
  public static final String WALKING = "walking";

  /** Walking with a stroller. */
  @RecentlyNonNull
  public static final String WALKING_STROLLER = "walking.stroller";

  /** Walking on a treadmill. */
  @RecentlyNonNull
  public static final String WALKING_TREADMILL = "walking.treadmill";

  @RecentlyNonNull
  public static final String HIKING = "hiking";

  /**
   * Parent of running.treadmill, running.jogging and running.sand.
   */
  @RecentlyNonNull
  public static final String RUNNING = "running";

  /** Running on a treadmill. */
  @RecentlyNonNull
  public static final String RUNNING_TREADMILL = "running.treadmill";

  /**
   * Parent of stationary, spinning, mountain, utility and road biking, and also of biking.hand,
   * which is declared later under the cycling heading.
   */
  @RecentlyNonNull
  public static final String BIKING = "biking";

  @RecentlyNonNull
  public static final String BIKING_STATIONARY = "biking.stationary";

  /** Riding a spinning bike. */
  @RecentlyNonNull
  public static final String BIKING_SPINNING = "biking.spinning";

  /** Mountain biking */
  @RecentlyNonNull
  public static final String BIKING_MOUNTAIN = "biking.mountain";

  @RecentlyNonNull
  public static final String BIKING_UTILITY = "biking.utility";

  /** Road biking. */
  @RecentlyNonNull
  public static final String BIKING_ROAD = "biking.road";

  /** Jogging. */
  @RecentlyNonNull
  public static final String RUNNING_JOGGING = "running.jogging";

  @RecentlyNonNull
  public static final String RUNNING_SAND = "running.sand";

  /** A general form of strength training. */
  @RecentlyNonNull
  public static final String STRENGTH_TRAINING = "strength_training";

  @RecentlyNonNull
  public static final String WALKING_FITNESS = "walking.fitness";

  @RecentlyNonNull
  public static final String BADMINTON = "badminton";

  @RecentlyNonNull
  public static final String GYMNASTICS = "gymnastics";

  // ------ Sports ------

  /** American football */
  @RecentlyNonNull
  public static final String FOOTBALL_AMERICAN = "football.american";

  /** Australian football */
  @RecentlyNonNull
  public static final String FOOTBALL_AUSTRALIAN = "football.australian";

  /** Soccer */
  @RecentlyNonNull
  public static final String FOOTBALL_SOCCER = "football.soccer";

  /** Basketball */
  @RecentlyNonNull
  public static final String BASKETBALL = "basketball";

  /**
   * Parent of martial_arts.mixed, which is declared further down.
   */
  @RecentlyNonNull
  public static final String MARTIAL_ARTS = "martial_arts";

  /** Baseball */
  @RecentlyNonNull
  public static final String BASEBALL = "baseball";

  @RecentlyNonNull
  public static final String SOFTBALL = "softball";

  @RecentlyNonNull
  public static final String ICE_SKATING = "ice_skating";

  @RecentlyNonNull
  public static final String HOCKEY = "hockey";

  @RecentlyNonNull
  public static final String WHEELCHAIR = "wheelchair";

  @RecentlyNonNull
  public static final String CRICKET = "cricket";

  @RecentlyNonNull
  public static final String ERGOMETER = "ergometer";
  /**
   * Parent of rowing.machine, which is declared under the individual heading.
   */
  @RecentlyNonNull
  public static final String ROWING = "rowing";
  @RecentlyNonNull
  public static final String ROCK_CLIMBING = "rock_climbing";
  @RecentlyNonNull
  public static final String DANCING = "dancing";
  @RecentlyNonNull
  public static final String SNOWMOBILE = "snowmobile";
  @RecentlyNonNull
  public static final String FENCING = "fencing";
  @RecentlyNonNull
  public static final String MARTIAL_ARTS_MIXED = "martial_arts.mixed";
  /**
   * This constant and ACTIVE_ACTION_STATUS use camel case with a leading capital, unlike the
   * activity names, so they never collide with any lowercase activity value.
   */
  @RecentlyNonNull
  public static final String COMPLETED_ACTION_STATUS =
      "CompletedActionStatus";
  @RecentlyNonNull
  public static final String ACTIVE_ACTION_STATUS =
      "ActiveActionStatus";

  /**
   * A bare name with no dot; the specific team sports in this file are separate bare names, not
   * variants of it.
   */
  @RecentlyNonNull
  public static final String TEAM_SPORTS = "team_sports";

  // ------ Fitness ------

  @RecentlyNonNull
  public static final String PILATES = "pilates";

  @RecentlyNonNull
  public static final String GARDENING = "gardening";

  @RecentlyNonNull
  public static final String YOGA = "yoga";

  @RecentlyNonNull
  public static final String KICKBOXING = "kickboxing";

  @RecentlyNonNull
  public static final String P90X = "p90x";

  @RecentlyNonNull
  public static final String ZUMBA = "zumba";

  @RecentlyNonNull
  public static final String BOXING = "boxing";

  /**
   * A catch-all kept separate from UNKNOWN; neither has dotted variants here.
   */
  @RecentlyNonNull
  public static final String OTHER = "other";

  @RecentlyNonNull
  public static final String CROSSFIT = "crossfit";

  @RecentlyNonNull
  public static final String KETTLEBELL_TRAINING = "kettlebell_training";

  /** Hiit */
  @RecentlyNonNull
  public static final String INTERVAL_TRAINING_HIGH_INTENSITY =
      "interval_training.high_intensity";

  @RecentlyNonNull
  public static final String CIRCUIT_TRAINING = "circuit_training";

  @RecentlyNonNull
  public static final String TILTING = "tilting";

  /**
   * Uses lower camel case, so String.equals treats "actionStatus" as different from both
   * "ActiveActionStatus" and "CompletedActionStatus".
   */
  @RecentlyNonNull
  public static final String ACTION_STATUS = "actionStatus";

  // ------ Cycling ------
  @RecentlyNonNull
  public static final String BIKING_HAND = "biking.hand";

  // ------ Skating ------
  @RecentlyNonNull
  public static final String SKATING_INDOOR = "skating.indoor";
  @RecentlyNonNull
  public static final String SKATING_INLINE = "skating.inline";
  @RecentlyNonNull
  public static final String SKATING_CROSS = "skating.cross";
  /**
   * Parent of skating.indoor, skating.inline and skating.cross, which are declared before it.
   */
  @RecentlyNonNull
  public static final String SKATING = "skating";
  @RecentlyNonNull
  public static final String SKATEBOARDING = "skateboarding";

  // ------ Water ------

  @RecentlyNonNull
  public static final String DIVING = "diving";

  /** Scuba diving */
  @RecentlyNonNull
  public static final String SCUBA_DIVING = "scuba_diving";

  /** Sailing */
  @RecentlyNonNull
  public static final String SAILING = "sailing";

  // ------ Individual ------
  @RecentlyNonNull
  public static final String ARCHERY = "archery";
  @RecentlyNonNull
  public static final String GOLF = "golf";
  @RecentlyNonNull
  public static final String TENNIS = "tennis";
  @RecentlyNonNull
  public static final String SQUASH = "squash";
  @RecentlyNonNull
  public static final String POLO = "polo";
  @RecentlyNonNull
  public static final String ROWING_MACHINE = "rowing.machine";

  // ------ Team ------
  @RecentlyNonNull public static final String VOLLEYBALL = "volleyball";
  /**
   * Beach and indoor are variants of VOLLEYBALL; for example,
   * "volleyball.beach".startsWith("volleyball.") is true.
   */
  @RecentlyNonNull public static final String VOLLEYBALL_BEACH = "volleyball.beach";
  @RecentlyNonNull public static final String VOLLEYBALL_INDOOR = "volleyball.indoor";
  @RecentlyNonNull public static final String RUGBY = "rugby";
  // ------ Walking ------
  @RecentlyNonNull public static final String WALKING_NORDIC = "walking.nordic";
  @RecentlyNonNull
  public static final String WATER_POLO = "water_polo";
  @RecentlyNonNull
  public static final String KAYAKING = "kayaking";
  @RecentlyNonNull
  public static final String CURLING = "curling";
  @RecentlyNonNull
  public static final String HORSEBACK_RIDING = "horseback_riding";
  @RecentlyNonNull public static final String MEDITATION = "meditation";
  @RecentlyNonNull public static final String GUIDED_BREATHING = "guided_breathing";
  @RecentlyNonNull public static final String TABLE_TENNIS = "table_tennis";
  @RecentlyNonNull public static final String RACQUETBALL = "racquetball";
  @RecentlyNonNull public static final String HANDBALL = "handball";
  @RecentlyNonNull
  public static final String WINDSURFING = "windsurfing";
  @RecentlyNonNull
  public static final String WAKEBOARDING = "wakeboarding";
  @RecentlyNonNull
  public static final String STAIR_CLIMBING = "stair_climbing";
  /**
   * The underscore belongs to the parent name stair_climbing; only the dot marks the machine
   * variant.
   */
  @RecentlyNonNull
  public static final String STAIR_CLIMBING_MACHINE = "stair_climbing.machine";
  @RecentlyNonNull
  public static final String STANDUP_PADDLEBOARDING = "standup_paddleboarding";
  @RecentlyNonNull
  public static final String HOUSEWORK = "housework";
  @RecentlyNonNull public static final String SNOWBOARDING = "snowboarding";
  @RecentlyNonNull public static final String BIATHLON = "biathlon";
  @RecentlyNonNull
  public static final String SURFING = "surfing";
  @RecentlyNonNull
  public static final String SNOWSHOEING = "snowshoeing";
  @RecentlyNonNull
  public static final String SLEDDING = "sledding";
  @RecentlyNonNull
  public static final String KICK_SCOOTER = "kick_scooter";
  @RecentlyNonNull
  public static final String KITESURFING = "kitesurfing";
  @RecentlyNonNull
  public static final String PARAGLIDING = "paragliding";

  /**
   * Parent of swimming.pool and swimming.open_water.
   */
  @RecentlyNonNull
  public static final String SWIMMING = "swimming";

  /** Swimming in a pool. */
  @RecentlyNonNull
  public static final String SWIMMING_POOL = "swimming.pool";

  /** Swimming in open water. */
  @RecentlyNonNull
  public static final String SWIMMING_OPEN_WATER = "swimming.open_water";

  /** An elevator. */
  @RecentlyNonNull
  public static final String ELEVATOR = "elevator";

  /** An escalator. */
  @RecentlyNonNull
  public static final String ESCALATOR = "escalator";

  /** Frisbee. */
  @RecentlyNonNull
  public static final String FRISBEE_DISC = "frisbee_disc";

  /** MIME type prefix for activities. */
  @RecentlyNonNull
  public static final String ACTIVITY_MIME_PREFIX = "vnd.google.fitness.activity/";

  /** Prevent default constructor from creation. */
  private FitnessActivities() {}

  /**
   * Maps the given activity string through the internal fitness helper.
   *
   * @param activity A string used to represent an activity.
   * @return The mapped activity string.
   */
  @RecentlyNonNull
  public static String normalizeActivity(@RecentlyNonNull final String activity) {
    // The result is whatever t9.a returns for the argument; this method adds no check and no
    // fallback to UNKNOWN.
    return t9.a(activity);
  }
}
