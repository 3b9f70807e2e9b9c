/*
 * Lists the IS-Academia status codes with their wire numbers; findByValue maps a number back.
 */
package org.valrivik.plugin.isacademia.thrift;

public enum IsaStatusCode {
  OK(200),
  AUTHENTICATION_ERROR(407),
  NO_PUSH_TOKEN(410);

  public final int value;

  private IsaStatusCode(int value) {
    this.value = value;
  }

  public static IsaStatusCode findByValue(int value) {
    switch (value) {
      case 200: return OK;
      case 407: return AUTHENTICATION_ERROR;
      case 410: return NO_PUSH_TOKEN;
      // Any other number gives null.
      default: return null;
    }
  }
}
