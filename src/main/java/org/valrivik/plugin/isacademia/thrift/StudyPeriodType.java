/*
 * Names the kinds of study period, numbered 1 to 5 on the wire.
 */
package org.valrivik.plugin.isacademia.thrift;

public enum StudyPeriodType {
  LECTURE(1),
  EXERCISES(2),
  LAB(3),
  PROJECT(4),
  EXAM(5);

  public final int value;

  private StudyPeriodType(int value) {
    this.value = value;
  }

  public static StudyPeriodType findByValue(int value) {
    switch (value) {
      case 1: return LECTURE;
      case 2: return EXERCISES;
      case 3: return LAB;
      case 4: return PROJECT;
      case 5: return EXAM;
      // Numbers outside 1 to 5, such as 0, give null.
      default: return null;
    }
  }
}
