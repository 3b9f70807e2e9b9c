/*
 * Status constants with wire numbers 1 to 4; findByValue turns a number back into its constant and
 * returns null for any other number, including 0.
 */
package org.valrivik.plugin.food.thrift;

public enum SubmitStatus {
  VALID(1),

  ALREADY_VOTED(2),

  TOO_EARLY(3),

  MEAL_IN_DISTANT_PAST(4);

  public final int value;

  SubmitStatus(int value) {
    this.value = value;
  }

  public static SubmitStatus findByValue(int value) {
    switch (value) {
      case 1: return VALID;
      case 2: return ALREADY_VOTED;
      case 3: return TOO_EARLY;
      case 4: return MEAL_IN_DISTANT_PAST;
      default: return null;
    }
  }
}
