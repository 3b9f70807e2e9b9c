/*
 * Meal time constants with wire numbers; findByValue returns LUNCH for 1, otherwise null.
 */
package org.valrivik.plugin.food.thrift;

public enum MealTime {
  LUNCH(1);

  public final int value;

  MealTime(int value) {
    this.value = value;
  }

  public static MealTime findByValue(int value) {
    switch (value) {
      case 1: return LUNCH;
      default: return null;
    }
  }
}
