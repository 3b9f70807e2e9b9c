/*
 * Price groups with wire numbers 1 to 4; findByValue maps each number back to its constant and
 * returns null for any other.
 */
package org.valrivik.plugin.food.thrift;

public enum PriceTarget {
  ALL(1),

  STUDENT(2),

  STAFF(3),

  VISITOR(4);

  public final int value;

  PriceTarget(int value) {
    this.value = value;
  }

  public static PriceTarget findByValue(int value) {
    switch (value) {
      case 1: return ALL;
      case 2: return STUDENT;
      case 3: return STAFF;
      case 4: return VISITOR;
      default: return null;
    }
  }
}
