/*
 * Status constants tied to wire numbers; findByValue knows only 200, mapping to OK, else null.
 */
package org.valrivik.plugin.food.thrift;

public enum FoodStatusCode {
  OK(200);

  public final int value;

  FoodStatusCode(int value) {
    this.value = value;
  }

  public static FoodStatusCode findByValue(int value) {
    switch (value) {
      case 200: return OK;
      default: return null;
    }
  }
}
