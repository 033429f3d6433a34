/*
 * The three sports told apart: football, baseball and nba.
 */
package me

enum class SportType { FOOTBALL, BASEBALL, NBA }
