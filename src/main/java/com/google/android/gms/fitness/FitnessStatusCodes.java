/*
 * Adds Fitness-specific integer status codes to the ones inherited from CommonStatusCodes, so a
 * single class covers both common and fitness results; each constant is named after its own value.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.CommonStatusCodes;

/** Contains status codes specific to the Fitness API. */
public class FitnessStatusCodes extends CommonStatusCodes {
  /**
   * Four negative codes, -5000 through -5003, form a separate block from the positive 5000 range
   * below.
   */
  public static final int STATUS_CODE_MINUS_5000 = -5000;

  public static final int STATUS_CODE_MINUS_5001 = -5001;

  public static final int STATUS_CODE_MINUS_5002 = -5002;

  public static final int STATUS_CODE_MINUS_5003 = -5003;

  /**
   * Positive codes run from 5000 to 5027, but no constants are defined for 5016 or 5017.
   */
  public static final int STATUS_CODE_5000 = 5000;

  public static final int STATUS_CODE_5001 = 5001;

  public static final int STATUS_CODE_5002 = 5002;

  public static final int STATUS_CODE_5003 = 5003;

  public static final int STATUS_CODE_5004 = 5004;

  public static final int STATUS_CODE_5005 = 5005;

  /**
   * Deprecated, but the value is still 5006, so a status carrying that code still compares equal
   * to this constant.
   */
  @Deprecated
  public static final int STATUS_CODE_5006 = 5006;

  public static final int STATUS_CODE_5007 = 5007;

  public static final int STATUS_CODE_5008 = 5008;

  public static final int STATUS_CODE_5009 = 5009;

  public static final int STATUS_CODE_5010 = 5010;

  public static final int STATUS_CODE_5011 = 5011;

  public static final int STATUS_CODE_5012 = 5012;

  public static final int STATUS_CODE_5013 = 5013;

  public static final int STATUS_CODE_5014 = 5014;

  public static final int STATUS_CODE_5015 = 5015;

  /**
   * The sequence resumes here after 5015.
   */
  public static final int STATUS_CODE_5018 = 5018;

  public static final int STATUS_CODE_5019 = 5019;

  public static final int STATUS_CODE_5020 = 5020;

  public static final int STATUS_CODE_5021 = 5021;

  public static final int STATUS_CODE_5022 = 5022;

  public static final int STATUS_CODE_5023 = 5023;

  public static final int STATUS_CODE_5024 = 5024;

  public static final int STATUS_CODE_5025 = 5025;

  public static final int STATUS_CODE_5026 = 5026;

  public static final int STATUS_CODE_5027 = 5027;
}
