/*
 * Three ranking time spans; name() returns these exact lowercase, underscore-joined strings.
 */
package com.module.model;

public enum RankingPeriod {
    weekly_best,month_best, all_time_best
}
