/*
 * Meal categories with fixed wire numbers 1 to 5; findByValue returns the matching constant, and
 * null for any number outside that range.
 */
package org.valrivik.plugin.food.thrift;

public enum MealType {
  UNKNOWN(1),

  MEAT(2),

  FISH(3),

  VEGETARIAN(4),

  PASTA(5);

  public final int value;

  MealType(int value) {
    this.value = value;
  }

  public static MealType findByValue(int value) {
    switch (value) {
      case 1: return UNKNOWN;
      case 2: return MEAT;
      case 3: return FISH;
      case 4: return VEGETARIAN;
      case 5: return PASTA;
      default: return null;
    }
  }
}
